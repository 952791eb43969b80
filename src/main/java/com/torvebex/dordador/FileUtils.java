package com.torvebex.dordador;

import android.os.Environment;

/**
 * File helpers for the head image.
 */
public class FileUtils {

	/** Whether the external storage (SD card) is mounted and writable. */
	public static boolean isExternalStorageMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
