/*
 * Plain holder for one place's detail record: each field is a String stored and returned
 * unchanged, with no checks, so null or empty values reach the screen as they are. It is not
 * Serializable, so it cannot travel as a Serializable Intent extra as declared.
 */
package com.dordador.bean;

/**
 * Detail of a place of the city guide (act=mx_text).
 */
public class ShopXiang {

	/**
	 * Only title, phone, address, map, web_url, menpiao, open_time and luxian can be read through
	 * getters; every other field has a setter only.
	 */
	private String id;
	private String userid;
	private String title;
	private String score;
	private String title_style;
	private String thumb;
	private String addtime;
	private String isshow;
	private String price;
	private String tese;
	private String phone;
	private String address;
	private String price_note;
	/**
	 * map, like every field, is raw text returned as given; this class neither parses nor checks
	 * it, so any caller that turns it into a location must handle bad input itself.
	 */
	private String map;
	private String image;
	private String web_url;
	private String menpiao;
	private String fangjian;
	private String taofang;
	private String open_time;
	private String luxian;
	private String city_id;
	private String class_name;

	public void setId(String id) {
		this.id = id;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setScore(String score) {
		this.score = score;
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

	public void setPrice(String price) {
		this.price = price;
	}

	public void setTese(String tese) {
		this.tese = tese;
	}

	/**
	 * A later call to a setter replaces the earlier value; a never-set field reads null.
	 */
	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setPrice_note(String price_note) {
		this.price_note = price_note;
	}

	public String getMap() {
		return map;
	}

	public void setMap(String map) {
		this.map = map;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getWeb_url() {
		return web_url;
	}

	public void setWeb_url(String web_url) {
		this.web_url = web_url;
	}

	public String getMenpiao() {
		return menpiao;
	}

	public void setMenpiao(String menpiao) {
		this.menpiao = menpiao;
	}

	public void setFangjian(String fangjian) {
		this.fangjian = fangjian;
	}

	public void setTaofang(String taofang) {
		this.taofang = taofang;
	}

	public String getOpen_time() {
		return open_time;
	}

	public void setOpen_time(String open_time) {
		this.open_time = open_time;
	}

	public String getLuxian() {
		return luxian;
	}

	public void setLuxian(String luxian) {
		this.luxian = luxian;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}
}
