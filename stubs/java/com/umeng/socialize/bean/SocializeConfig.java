// Stand-in for the Umeng share SDK (not served): share settings; the stand-in shows no toasts, keeps no listeners and starts no other app, so no handler ever waits for an activity result.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

	public void closeToast() {
	}

	public void cleanListeners() {
	}

	public void setSsoHandler(UMSsoHandler handler) {
	}

	/** No stand-in handler starts an activity for a result, so none matches requestCode. */
	public UMSsoHandler getSsoHandler(int requestCode) {
		return null;
	}
}
