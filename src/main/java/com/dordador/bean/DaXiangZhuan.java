/*
 * Holds one major of a university as three plain strings, stored and returned unchanged. It is not
 * Serializable, so it cannot be passed as a Serializable Intent extra.
 */
package com.dordador.bean;

/**
 * One major of a university (act=lx_daxue_text_content, row_zy).
 */
public class DaXiangZhuan {

	private String id;
	private String bianhao;
	private String en_title;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBianhao() {
		return bianhao;
	}

	public void setBianhao(String bianhao) {
		this.bianhao = bianhao;
	}

	public String getEn_title() {
		return en_title;
	}

	public void setEn_title(String en_title) {
		this.en_title = en_title;
	}
}
