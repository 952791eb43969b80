package com.torvebex.dordador;

import android.widget.ImageView;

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

	private static synchronized ImageLoader getImageLoader() {
		ImageLoader imageLoader = ImageLoader.getInstance();
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(AppContext.getInstance()));
		}
		return imageLoader;
	}
}
