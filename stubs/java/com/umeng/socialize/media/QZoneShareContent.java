// Stand-in for the Umeng share SDK (not served): content to share to QQ Zone.
package com.umeng.socialize.media;

public class QZoneShareContent extends BaseShareContent {
}
