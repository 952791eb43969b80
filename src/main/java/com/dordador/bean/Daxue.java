package com.dordador.bean;

/**
 * A region with its universities; data is the JSON array text of {id, logo, title}.
 */
public class Daxue {

	private String title;
	private String data;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
