package com.android.tedcoder.wkvideoplayer.util;

import android.content.Context;

/**
 * Stand-in for the video player library's DensityUtil (com.android.tedcoder.wkvideoplayer, not on
 * Maven Central): the screen size in pixels and dp to pixels.
 */
public class DensityUtil {

	public static float getWidthInPx(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static float getHeightInPx(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
