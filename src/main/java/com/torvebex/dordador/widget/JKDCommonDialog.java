package com.torvebex.dordador.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain dialog for the tip, confirm and bottom-sheet layouts; the caller sets the view and the
 * window, the theme gives the frameless look.
 */
public class JKDCommonDialog extends Dialog {

	public JKDCommonDialog(Context context, int theme) {
		super(context, theme);
	}
}
