// Stand-in for the Umeng share SDK (not served): content to share to Sina Weibo.
package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {
}
