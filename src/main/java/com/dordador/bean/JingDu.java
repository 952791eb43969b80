/*
 * Holds one study-progress row: its text fields as Strings, and its class ids, types and per as
 * ints.
 */
package com.dordador.bean;

/**
 * One row of study progress from the login answer (data.xuexi).
 */
public class JingDu {

	private String id;
	private String userid;
	private String sortid;
	private String title;
	private String title_style;
	private String thumb;
	private String addtime;
	private String isshow;
	private String member_id;
	/**
	 * per_num is text while per is an int. The two are set separately, and nothing here keeps them
	 * in step.
	 */
	private String per_num;
	/**
	 * The int fields default to 0 until set, so a row whose value was never filled in cannot be
	 * told apart from one whose value is 0.
	 */
	private int big_class_id;
	private int middle_class_id;
	private int types;
	private int per;

	public void setId(String id) {
		this.id = id;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setSortid(String sortid) {
		this.sortid = sortid;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitle_style(String title_style) {
		this.title_style = title_style;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setIsshow(String isshow) {
		this.isshow = isshow;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	public void setPer_num(String per_num) {
		this.per_num = per_num;
	}

	public int getBig_class_id() {
		return big_class_id;
	}

	public void setBig_class_id(int big_class_id) {
		this.big_class_id = big_class_id;
	}

	public int getMiddle_class_id() {
		return middle_class_id;
	}

	public void setMiddle_class_id(int middle_class_id) {
		this.middle_class_id = middle_class_id;
	}

	public int getTypes() {
		return types;
	}

	public void setTypes(int types) {
		this.types = types;
	}

	public int getPer() {
		return per;
	}

	public void setPer(int per) {
		this.per = per;
	}
}
