package com.dordador.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;
import com.dordador.basis.MainApplication;

/**
 * The ImageLoader of the university screens: like VolleyUtils, but the logos it fetches are kept on
 * the SD card (SDCardUtils, by file name), so they show again without a download.
 */
public class VolleyUtils1 {

	private static ImageLoader loader;

	public static ImageLoader getLoader(Context context) {
		if (loader == null) {
			loader = new ImageLoader(MainApplication.getJsonQueue(context.getApplicationContext()), new ImageLoader.ImageCache() {
				@Override
				public Bitmap getBitmap(String url) {
					return SDCardUtils.readImage(url);
				}

				@Override
				public void putBitmap(String url, Bitmap bitmap) {
					SDCardUtils.saveImage(url, bitmap);
				}
			});
		}
		return loader;
	}
}
