/*
 * Mutable holder for one application record: two times and three fields describing the major. All
 * are plain Strings that are never parsed, so each time keeps whatever format the caller supplied.
 */
package com.dordador.bean;

/**
 * 我的申请实体类
 */
public class WoDeShenqing {
	//申请时间
	private String addtime;
	//审核时间
	private String shenhe_time;
	//专业id
	private String zhuanye_id;
	//专业英文
	private String en_title;
	//专业中文
	private String title;
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public String getShenhe_time() {
		return shenhe_time;
	}
	public void setShenhe_time(String shenhe_time) {
		this.shenhe_time = shenhe_time;
	}
	public String getZhuanye_id() {
		return zhuanye_id;
	}
	public void setZhuanye_id(String zhuanye_id) {
		this.zhuanye_id = zhuanye_id;
	}
	public String getEn_title() {
		return en_title;
	}
	public void setEn_title(String en_title) {
		this.en_title = en_title;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * Prints all five fields in declaration order, and a field that was never set shows as "null".
	 */
	@Override
	public String toString() {
		return "WoDeShenqing [addtime=" + addtime + ", shenhe_time="
				+ shenhe_time + ", zhuanye_id=" + zhuanye_id + ", en_title="
				+ en_title + ", title=" + title + "]";
	}
	
}
