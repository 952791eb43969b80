/*
 * Plain holder for one university's detail record: each field is a String that is set and returned
 * unchanged, with no checks, so null or empty values pass straight through to whatever displays
 * them. Unlike CiHui it is not Serializable, so it cannot be put into an Intent as a Serializable
 * extra as it stands.
 */
package com.dordador.bean;

/**
 * University detail (act=lx_daxue_text_content).
 */
public class DaXiang {

	/**
	 * Of the fields from id to city_id, only title can be read back through this class. From
	 * china_title on, every field has both a getter and a setter.
	 */
	private String id;
	private String userid;
	private String sortid;
	private String title;
	private String title_style;
	private String thumb;
	private String addtime;
	private String isshow;
	private String logo;
	private String city_id;
	/**
	 * Every value is kept as text exactly as received; a field whose setter was never called reads
	 * back as null.
	 */
	private String china_title;
	private String web_url;
	private String phone;
	private String bianhao;
	private String c_type;
	private String is_money;
	private String erasmus;
	private String jigou;
	private String gonggaoleixing;
	private String fabunianfen;
	private String shenpileixing;
	private String shenpiriqi;
	private String shenqingrenshu;
	private String benke;
	private String shuoshi;
	private String luqulv;

	public void setId(String id) {
		this.id = id;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setSortid(String sortid) {
		this.sortid = sortid;
	}

	/**
	 * Returns the stored reference as is, or null if setTitle was never called.
	 */
	public String getTitle() {
		return title;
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

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	/**
	 * A later call to any setter replaces the earlier value; nothing is merged or trimmed.
	 */
	public String getChina_title() {
		return china_title;
	}

	public void setChina_title(String china_title) {
		this.china_title = china_title;
	}

	/**
	 * Returned unchanged; this class does not check its format, so callers that open or dial it
	 * get whatever the record held.
	 */
	public String getWeb_url() {
		return web_url;
	}

	public void setWeb_url(String web_url) {
		this.web_url = web_url;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getBianhao() {
		return bianhao;
	}

	public void setBianhao(String bianhao) {
		this.bianhao = bianhao;
	}

	public String getC_type() {
		return c_type;
	}

	public void setC_type(String c_type) {
		this.c_type = c_type;
	}

	public String getIs_money() {
		return is_money;
	}

	public void setIs_money(String is_money) {
		this.is_money = is_money;
	}

	public String getErasmus() {
		return erasmus;
	}

	public void setErasmus(String erasmus) {
		this.erasmus = erasmus;
	}

	public String getJigou() {
		return jigou;
	}

	public void setJigou(String jigou) {
		this.jigou = jigou;
	}

	public String getGonggaoleixing() {
		return gonggaoleixing;
	}

	public void setGonggaoleixing(String gonggaoleixing) {
		this.gonggaoleixing = gonggaoleixing;
	}

	public String getFabunianfen() {
		return fabunianfen;
	}

	public void setFabunianfen(String fabunianfen) {
		this.fabunianfen = fabunianfen;
	}

	public String getShenpileixing() {
		return shenpileixing;
	}

	public void setShenpileixing(String shenpileixing) {
		this.shenpileixing = shenpileixing;
	}

	public String getShenpiriqi() {
		return shenpiriqi;
	}

	public void setShenpiriqi(String shenpiriqi) {
		this.shenpiriqi = shenpiriqi;
	}

	public String getShenqingrenshu() {
		return shenqingrenshu;
	}

	public void setShenqingrenshu(String shenqingrenshu) {
		this.shenqingrenshu = shenqingrenshu;
	}

	public String getBenke() {
		return benke;
	}

	public void setBenke(String benke) {
		this.benke = benke;
	}

	public String getShuoshi() {
		return shuoshi;
	}

	public void setShuoshi(String shuoshi) {
		this.shuoshi = shuoshi;
	}

	/**
	 * Kept as a String like the rest, so any arithmetic or comparison needs parsing by the caller.
	 */
	public String getLuqulv() {
		return luqulv;
	}

	public void setLuqulv(String luqulv) {
		this.luqulv = luqulv;
	}
}
