package com.dordador.bean;

/**
 * One grammar page of a unit (act=get_kc_cihui, type 2): the fields of a vocabulary item, and show_type
 * ("1" is text with audio, any other a picture).
 */
public class YuFa extends CiHui {

	private String show_type;

	public String getShow_type() {
		return show_type;
	}

	public void setShow_type(String show_type) {
		this.show_type = show_type;
	}
}
