package com.torvebex.dordador;

import android.content.Context;

/**
 * A failed request, told to the user by its HTTP status (-1: no answer or an unreadable one).
 */
public class AppException {

	private final int code;

	private AppException(int code) {
		this.code = code;
	}

	public static AppException http(int code) {
		return new AppException(code);
	}

	public void makeToast(Context context) {
		int msg;
		if (code == -1) {
			msg = R.string.http_exception_error;
		} else if (code >= 500) {
			msg = R.string.http_status_code_error;
		} else {
			msg = R.string.network_not_connected;
		}
		UIUtil.ToastMessage(context, context.getString(msg) + (code == -1 ? "" : " (" + code + ")"));
	}
}
