// Stand-in for the Umeng share SDK (not served): a platform handler; the stand-in plays the part of an installed client app, so registering and result routing have nothing to do.
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {

	public void addToSocialSDK() {
	}

	public boolean isClientInstalled() {
		return true;
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
