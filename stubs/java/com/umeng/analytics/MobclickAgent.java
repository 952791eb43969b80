// Stand-in for the Umeng analytics SDK (not served): page statistics are accepted and dropped, nothing is sent.
package com.umeng.analytics;

public class MobclickAgent {

	public static void onPageStart(String pageName) {
	}

	public static void onPageEnd(String pageName) {
	}
}
