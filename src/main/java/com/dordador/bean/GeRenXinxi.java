/*
 * Holds a user's profile as plain strings, set and returned unchanged. Because it is Serializable
 * and has only String fields, the whole object can be passed in an Intent; a field of a
 * non-serializable type would make that fail at run time.
 */
package com.dordador.bean;

import java.io.Serializable;

/**
 * 个人信息实体类: the profile of act=get_me, edited in GeRenXinxiActivity and handed to
 * GeRenXinxiActivity2 under the "user" key.
 */
public class GeRenXinxi implements Serializable {

	/**
	 * Uses default Java serialization with no declared version id, so adding, removing or retyping
	 * a field changes the computed id, and copies serialized before the change will no longer
	 * load.
	 */
	private String realname;
	private String email;
	private String qq;
	private String weixin;
	private String birthday;
	private String rand_code;
	private String userid;
	// 头像
	private String pin;
	private String title;

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getWeixin() {
		return weixin;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getRand_code() {
		return rand_code;
	}

	public void setRand_code(String rand_code) {
		this.rand_code = rand_code;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
