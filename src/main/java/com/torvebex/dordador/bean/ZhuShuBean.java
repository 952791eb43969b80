/*
 * Holds two public strings, name and state, and has no methods.
 */
package com.torvebex.dordador.bean;

public class ZhuShuBean {

	public String name;
	public String state;
}
