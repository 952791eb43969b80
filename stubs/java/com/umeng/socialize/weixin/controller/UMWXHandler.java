// Stand-in for the Umeng share SDK (not served): the WeChat handler, for friends or, with setToCircle, Moments; nothing is contacted.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

	private final String appId;
	private final String appSecret;
	private boolean showCompressToast = true;
	private boolean toCircle;

	public UMWXHandler(Context context, String appId, String appSecret) {
		this.appId = appId;
		this.appSecret = appSecret;
	}

	public void showCompressToast(boolean show) {
		showCompressToast = show;
	}

	public void setToCircle(boolean toCircle) {
		this.toCircle = toCircle;
	}
}
