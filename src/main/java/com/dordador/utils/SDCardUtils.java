/*
 * Saves and loads bitmaps as PNG files in an images folder on external storage. Each file is named
 * after the last path segment of its key, so saving and reading with the same key reach the same
 * file.
 */
package com.dordador.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 此类描述的是：sd卡工具类
 */
public class SDCardUtils {
	
	/**
	 * SDCard上的图片目录
	 */
	public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "images";

	
	/**
	 * 保存图片
	 */
	public static boolean saveImage(String key, Bitmap bitmap) {
		boolean save = false;
		try {
			File dir = new File(IMAGE_DIR);
			if (!dir.exists()) {
				// mkdir creates only the last directory level; if it fails, opening the stream
				// throws and the method returns false.
				dir.mkdir();
			}
			File imgFile = new File(IMAGE_DIR, getFileName(key));
			// An existing file is kept unchanged and still counts as saved, so the first bitmap
			// stored under a name stays.
			if (!imgFile.exists()) {
				try (FileOutputStream out = new FileOutputStream(imgFile)) {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
			}
			save = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return save;
	}

	/**
	 * 获取图片
	 */
	public static Bitmap readImage(String key) {
		Bitmap bitmap = null;
		try {
			String fileName = getFileName(key);
			File imgFile = new File(IMAGE_DIR, fileName);
			if (imgFile.exists()) {
				// Returns null when the file is missing or cannot be decoded.
				bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 
	 * 获取文件名
	 *
	 * @param urlString 如http://img.example/5/f0/2a/11db6052a0867f20fm.jpg
	 * @return 11db6052a0867f20fm.jpg
	 */
	public static String getFileName(String urlString) {
		// With no '/', lastIndexOf returns -1 and the whole string is returned; a key ending in
		// '/' gives an empty name.
		return urlString.substring(urlString.lastIndexOf("/") + 1);
	}
}
