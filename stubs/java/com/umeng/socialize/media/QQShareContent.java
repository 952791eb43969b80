// Stand-in for the Umeng share SDK (not served): content to share to QQ.
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
}
