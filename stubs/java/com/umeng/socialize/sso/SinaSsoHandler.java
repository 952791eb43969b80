// Stand-in for the Umeng share SDK (not served): the Sina Weibo handler, doing nothing of its own.
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
}
