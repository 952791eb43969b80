/*
 * Mutable holder of eighteen String fields for one practice item: identifiers, display flags,
 * category names with their ids, audio paths, and question and answer texts. Each field is reached
 * only through its own getter and setter. Nothing links related fields, and no value is parsed or
 * checked. toString reports fifteen of the fields.
 */
package com.dordador.bean;

/**
 * 此实体类有类型、大类 中类、题目
 */
public class LianXi {
	/**
	 * The ids are strings, so they must be compared with equals, and any ordering is by character
	 * rather than by numeric value.
	 */
	private String id;
	private String userid;
	private String sortid;
	private String title;
	private String title_style;
	private String thumb;
	private String addtime;
	private String isshow;
	/**
	 * Category names and their ids are separate fields, so setting a name leaves its id unchanged,
	 * and callers must keep each pair consistent.
	 */
	private String big_class;//大类
	private String middle_class;	//中类
	
	private String big_class_id;//大类id
	private String middle_class_id;	//中类id
	
	/**
	 * Eorror4 names its similar field audio_sic_man, and no shared type links the two classes, so
	 * copying values between them takes explicit getter-to-setter calls.
	 */
	private String audio_src_man;
	private String audio_src;
	
	private String title_true;
	
	/**
	 * title, titles and title_true are three independent fields, and none is derived from another.
	 */
	private String titles;
	private String select_val;
	private String types;
	public String getAudio_src() {
		return audio_src;
	}
	public void setAudio_src(String audio_src) {
		this.audio_src = audio_src;
	}
	public String getAudio_src_man() {
		return audio_src_man;
	}
	public void setAudio_src_man(String audio_src_man) {
		this.audio_src_man = audio_src_man;
	}
	public String getTitle_true() {
		return title_true;
	}
	public void setTitle_true(String title_true) {
		this.title_true = title_true;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getSortid() {
		return sortid;
	}
	public void setSortid(String sortid) {
		this.sortid = sortid;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle_style() {
		return title_style;
	}
	public void setTitle_style(String title_style) {
		this.title_style = title_style;
	}
	public String getThumb() {
		return thumb;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public String getIsshow() {
		return isshow;
	}
	public void setIsshow(String isshow) {
		this.isshow = isshow;
	}
	public String getBig_class() {
		return big_class;
	}
	public void setBig_class(String big_class) {
		this.big_class = big_class;
	}
	public String getMiddle_class() {
		return middle_class;
	}
	public void setMiddle_class(String middle_class) {
		this.middle_class = middle_class;
	}
	public String getTitles() {
		return titles;
	}
	public void setTitles(String titles) {
		this.titles = titles;
	}
	public String getSelect_val() {
		return select_val;
	}
	public void setSelect_val(String select_val) {
		this.select_val = select_val;
	}
	public String getTypes() {
		return types;
	}
	public void setTypes(String types) {
		this.types = types;
	}
	
	public String getBig_class_id() {
		return big_class_id;
	}
	public void setBig_class_id(String big_class_id) {
		this.big_class_id = big_class_id;
	}
	public String getMiddle_class_id() {
		return middle_class_id;
	}
	public void setMiddle_class_id(String middle_class_id) {
		this.middle_class_id = middle_class_id;
	}
	
	/**
	 * Leaves out audio_src_man, audio_src and title_true, so those three never appear in the
	 * printed text.
	 */
	@Override
	public String toString() {
		return "LianXi [id=" + id + ", userid=" + userid + ", sortid="
				+ sortid + ", title=" + title + ", title_style=" + title_style
				+ ", thumb=" + thumb + ", addtime=" + addtime + ", isshow="
				+ isshow + ", big_class=" + big_class + ", middle_class="
				+ middle_class + ", titles=" + titles + ", select_val="
				+ select_val + ", types=" + types + ", big_class_id="
				+ big_class_id + ", middle_class_id=" + middle_class_id + "]";
	}
	
	
}
