package com.android.tedcoder.wkvideoplayer.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the video player library's control bar (com.android.tedcoder.wkvideoplayer, not on
 * Maven Central): a full-screen toggle and a close button under the video.
 */
public class MediaController extends LinearLayout {

	public enum PageType {
		EXPAND, SHRINK
	}

	final TextView switchButton;
	final TextView closeButton;

	public MediaController(Context context) {
		super(context);
		switchButton = button("全屏");
		closeButton = button("关闭");
	}

	private TextView button(String text) {
		TextView button = new TextView(getContext());
		button.setText(text);
		button.setPadding(24, 12, 24, 12);
		addView(button);
		return button;
	}

	public void setPageType(PageType pageType) {
		switchButton.setText(pageType == PageType.EXPAND ? "退出全屏" : "全屏");
	}
}
