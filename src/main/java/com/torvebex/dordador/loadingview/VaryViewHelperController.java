/*
 * Builds the loading, empty and error overlays and swaps them in for one target view through
 * VaryViewHelper; each public method passes a layout and a message, and toggle false just puts the
 * target back.
 */
package com.torvebex.dordador.loadingview;

import android.view.View;
import android.widget.TextView;

import com.torvebex.dordador.R;

/**
 * The loading, empty and error overlays that the base screens toggle on their loading target.
 */
public class VaryViewHelperController {

	private final IVaryViewHelper helper;

	public VaryViewHelperController(View view) {
		helper = new VaryViewHelper(view);
	}

	private void show(boolean toggle, int layout, String msg, View.OnClickListener onClickListener) {
		if (!toggle) {
			helper.restoreView();
			return;
		}
		// A new layout is inflated on every call, and it must contain R.id.message_info.
		View layoutView = helper.inflate(layout);
		TextView text = (TextView) layoutView.findViewById(R.id.message_info);
		// A null or empty message keeps the text the layout already has.
		if (msg != null && msg.length() > 0) {
			text.setText(msg);
		}
		if (onClickListener != null) {
			layoutView.setOnClickListener(onClickListener);
		}
		helper.showLayout(layoutView);
	}

	public void showLoading(boolean toggle, String msg) {
		show(toggle, R.layout.loading, msg, null);
	}

	public void showEmpty(boolean toggle, String msg, View.OnClickListener onClickListener) {
		show(toggle, R.layout.message, msg, onClickListener);
	}

	public void showError(boolean toggle, View.OnClickListener onClickListener) {
		// Error and network-error messages come from fixed string resources.
		show(toggle, R.layout.message, helper.getContext().getString(R.string.common_error_msg), onClickListener);
	}

	public void showNetworkError(boolean toggle, View.OnClickListener onClickListener) {
		show(toggle, R.layout.message, helper.getContext().getString(R.string.no_network_msg), onClickListener);
	}
}
