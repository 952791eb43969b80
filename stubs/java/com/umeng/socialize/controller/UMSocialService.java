// Stand-in for the Umeng share SDK (not served): holds the content to share and "posts" it locally, with no network and no real sharing; every post and authorisation succeeds.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;

public class UMSocialService {

	/** The status code the SDK reports for a share that went through. */
	private static final int STATUS_OK = 200;

	private final SocializeConfig config = new SocializeConfig();
	private BaseShareContent shareMedia;

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareMedia(BaseShareContent media) {
		shareMedia = media;
	}

	/** Reports the held content as shared to platform at once. */
	public void postShare(Activity activity, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
		listener.onStart();
		listener.onComplete(platform, STATUS_OK, null);
	}

	/** Grants the authorisation at once, for a local user id. */
	public void doOauthVerify(Activity activity, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
		listener.onStart(platform);
		Bundle value = new Bundle();
		value.putString("uid", "local");
		listener.onComplete(value, platform);
	}
}
