package com.torvebex.dordador;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Loads pictures from the network into image views in the background (Universal Image Loader), set up
 * on first use.
 */
public class ImageLoaderUtils {

	public static void disPlayImage(String url, ImageView imageView) {
		getImageLoader().displayImage(url, imageView);
	}

	public static void disPlayImage(String url, ImageView imageView, DisplayImageOptions options) {
		getImageLoader().displayImage(url, imageView, options);
	}

	/**
	 * Options showing defaultResId while loading and when the picture can't be had (0: none); with
	 * cache the pictures are kept in memory and on disk.
	 */
	public static DisplayImageOptions setImageOptiaons(int defaultResId, boolean cache) {
		return new DisplayImageOptions.Builder().showImageOnLoading(defaultResId).showImageForEmptyUri(defaultResId)
				.showImageOnFail(defaultResId).cacheInMemory(cache).cacheOnDisk(cache).build();
	}

	private static synchronized ImageLoader getImageLoader() {
		ImageLoader imageLoader = ImageLoader.getInstance();
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(AppContext.getInstance()));
		}
		return imageLoader;
	}
}
