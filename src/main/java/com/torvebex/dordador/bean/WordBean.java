/*
 * Holds five public string fields for a word entry (id, url, name, china_name, imag) and has no
 * methods.
 */
package com.torvebex.dordador.bean;

public class WordBean {
    public String id;
    public String url;
    public String name;
    public String china_name;
    public String imag;
}
