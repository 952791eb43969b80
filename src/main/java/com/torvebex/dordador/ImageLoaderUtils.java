package com.torvebex.dordador;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Loads pictures from the network into image views (Universal Image Loader), set up on first use.
 */
public class ImageLoaderUtils {

	private static ImageLoader loader() {
		ImageLoader loader = ImageLoader.getInstance();
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(AppContext.getInstance()));
		}
		return loader;
	}

	public static void disPlayImage(String url, ImageView imageView) {
		loader().displayImage(url, imageView);
	}

	public static void disPlayImage(String url, ImageView imageView, DisplayImageOptions options) {
		loader().displayImage(url, imageView, options);
	}

	/**
	 * Options that show the given picture while loading and when loading fails (0 for none), kept
	 * in the memory and disk caches when cache is set.
	 */
	public static DisplayImageOptions setImageOptiaons(int defaultResId, boolean cache) {
		return new DisplayImageOptions.Builder().showImageOnLoading(defaultResId).showImageForEmptyUri(defaultResId)
				.showImageOnFail(defaultResId).cacheInMemory(cache).cacheOnDisk(cache).build();
	}
}
