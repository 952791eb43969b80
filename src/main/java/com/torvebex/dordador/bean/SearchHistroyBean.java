package com.torvebex.dordador.bean;

/**
 * A search kept in the local history: its word and the category it was searched in.
 */
public class SearchHistroyBean {

	private String id;
	private String name;
	private int type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
