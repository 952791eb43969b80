// Stand-in for the Umeng share SDK (not served): the stand-in stores no platform login, so every share first goes through doOauthVerify, which grants it.
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class OauthHelper {

	public static boolean isAuthenticated(Context context, SHARE_MEDIA platform) {
		return false;
	}
}
