package com.dordador.bean;

/**
 * A university row: its id (or, in search results, the major's id), logo and name.
 */
public class Daxue2 {

	private String id;
	private String logo;
	private String title;
	private String college_id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setCollege_id(String college_id) {
		this.college_id = college_id;
	}
}
