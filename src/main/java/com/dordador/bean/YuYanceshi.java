/*
 * Holds one page of the language test as strings. Only select_val, titles and title_all can be
 * read back; the other fields have setters only.
 */
package com.dordador.bean;

/**
 * One page of the language test (act=get_yuyan): title_all heads the page, titles holds one question a line and select_val the right option ("1" or "2") a line.
 */
public class YuYanceshi {

	private String id;
	private String userid;
	private String sortid;
	private String title;
	private String title_style;
	private String thumb;
	private String addtime;
	private String isshow;
	private String big_class;
	private String select_val;
	private String types;
	private String titles;
	private String title_all;
	private String big_class_id;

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

	public void setBig_class(String big_class) {
		this.big_class = big_class;
	}

	public String getSelect_val() {
		return select_val;
	}

	public void setSelect_val(String select_val) {
		this.select_val = select_val;
	}

	public void setTypes(String types) {
		this.types = types;
	}

	public String getTitles() {
		return titles;
	}

	public void setTitles(String titles) {
		this.titles = titles;
	}

	public String getTitle_all() {
		return title_all;
	}

	public void setTitle_all(String title_all) {
		this.title_all = title_all;
	}

	public void setBig_class_id(String big_class_id) {
		this.big_class_id = big_class_id;
	}
}
