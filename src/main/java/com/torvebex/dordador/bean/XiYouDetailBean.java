/*
 * Holds eight public string fields, including id, names, content, count and time, so even count
 * and time are strings.
 */
package com.torvebex.dordador.bean;

public class XiYouDetailBean {

	public String id;
	public String name;
	public String chinaName;
	public String imag;
	public String content;
	public String store;
	public String count;
	public String time;
}
