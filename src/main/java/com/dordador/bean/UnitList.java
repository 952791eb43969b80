/*
 * Holds one unit tile as id, images and title strings. id has only a setter, while images and
 * title are returned unchanged.
 */
package com.dordador.bean;

/**
 * One unit tile of a grade (act=xuexi_kc_list).
 */
public class UnitList {

	private String id;
	private String images;
	private String title;

	public void setId(String id) {
		this.id = id;
	}

	public String getImages() {
		return images;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
