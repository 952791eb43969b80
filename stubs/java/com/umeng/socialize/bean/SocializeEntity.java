// Stand-in for the Umeng share SDK (not served): the share record type handed to post listeners; the stand-in keeps none.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
