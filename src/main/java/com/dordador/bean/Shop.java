/*
 * Holds one place entry as id, image and title strings, set and returned without checks; a field
 * never set reads null.
 */
package com.dordador.bean;

/**
 * A place of the city guide list (act=mx_list).
 */
public class Shop {

	private String id;
	private String image;
	private String title;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
