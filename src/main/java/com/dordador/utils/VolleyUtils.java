package com.dordador.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.dordador.basis.MainApplication;

/**
 * One ImageLoader for every NetworkImageView of the study screens, on the application's request
 * queue, with the decoded pictures kept in memory.
 */
public class VolleyUtils {

	private static ImageLoader loader;

	public static ImageLoader getLoader(Context context) {
		if (loader == null) {
			final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
				@Override
				protected int sizeOf(String key, Bitmap value) {
					return value.getByteCount();
				}
			};
			loader = new ImageLoader(MainApplication.getJsonQueue(context.getApplicationContext()), new ImageLoader.ImageCache() {
				@Override
				public Bitmap getBitmap(String url) {
					return cache.get(url);
				}

				@Override
				public void putBitmap(String url, Bitmap bitmap) {
					cache.put(url, bitmap);
				}
			});
		}
		return loader;
	}
}
