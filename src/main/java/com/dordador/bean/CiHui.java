/*
 * Holds one vocabulary entry as plain strings, stored and returned unchanged. Being Serializable
 * with only String fields, it can travel in an Intent or Bundle, and so can its subclass YuFa.
 */
package com.dordador.bean;

import java.io.Serializable;

/**
 * One vocabulary item of a unit (act=get_kc_cihui, type 1).
 */
public class CiHui implements Serializable {

	/**
	 * audio_src and images are kept as the raw strings given; nothing here resolves or checks
	 * them.
	 */
	private String audio_src;
	private String en_title;
	private String cn_title;
	private String images;
	private String big_class;
	private String middle_class_id;

	public String getAudio_src() {
		return audio_src;
	}

	public void setAudio_src(String audio_src) {
		this.audio_src = audio_src;
	}

	public String getEn_title() {
		return en_title;
	}

	public void setEn_title(String en_title) {
		this.en_title = en_title;
	}

	public String getCn_title() {
		return cn_title;
	}

	public void setCn_title(String cn_title) {
		this.cn_title = cn_title;
	}

	public String getImages() {
		return images;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public void setBig_class(String big_class) {
		this.big_class = big_class;
	}

	public void setMiddle_class_id(String middle_class_id) {
		this.middle_class_id = middle_class_id;
	}
}
