package com.torvebex.dordador;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Head image helpers: shrink a photo before cropping, and save the cropped bitmap for upload.
 * Files go to dordador/images on the external storage.
 */
public class ImageUtiles {

	private static final int MAX_SIDE = 800;

	private static File imageDir() {
		File dir = new File(Environment.getExternalStorageDirectory(), "dordador/images");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/** Writes a copy of the photo at path scaled down to at most 800 px a side; returns its path. */
	public static String compressUserPic(Context context, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (options.outWidth > MAX_SIDE * sample || options.outHeight > MAX_SIDE * sample) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return path;
		}
		String out = write(bitmap, "compress_" + System.currentTimeMillis() + ".jpg");
		return out == null ? path : out;
	}

	/** Saves the bitmap as a JPEG named with random digits of the given length; returns its path, or null. */
	public static String saveBitmap(Bitmap bitmap, int random) {
		if (bitmap == null) {
			return null;
		}
		StringBuilder name = new StringBuilder("head_");
		for (int i = 0; i < random; i++) {
			name.append((int) (Math.random() * 10));
		}
		return write(bitmap, name.append(".jpg").toString());
	}

	private static String write(Bitmap bitmap, String name) {
		File file = new File(imageDir(), name);
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
