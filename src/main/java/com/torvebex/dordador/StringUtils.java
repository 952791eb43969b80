/*
 * Text helpers: an input filter that drops surrogate and other-symbol characters, and a random
 * UUID without dashes.
 */
package com.torvebex.dordador;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.UUID;

public class StringUtils {

	/** An input filter that drops emoji and other characters outside the basic plane. */
	public static InputFilter emojiFilter() {
		return new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				StringBuilder kept = new StringBuilder();
				for (int i = start; i < end; i++) {
					char c = source.charAt(i);
					if (!Character.isSurrogate(c) && Character.getType(c) != Character.OTHER_SYMBOL) {
						kept.append(c);
					}
				}
				// Null keeps the input as typed; only when a character was dropped is the shorter
				// text returned in its place.
				return kept.length() == end - start ? null : kept;
			}
		};
	}

	public static String getUUID() {
		// The 36-character UUID text loses its four dashes, leaving 32 hex digits.
		return UUID.randomUUID().toString().replace("-", "");
	}
}
