package com.torvebex.dordador.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain dialog for content the caller builds: the caller sets the view, the window size and the
 * animation; the theme gives the frameless look.
 */
public class CommDialog extends Dialog {

	public CommDialog(Context context, int theme) {
		super(context, theme);
	}
}
