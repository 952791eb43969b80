/*
 * Holds a Chinese and a Spanish name pair.
 */
package com.torvebex.dordador.bean;

/**
 * 听力第一页第二种请求
 *
 */
public class PritaceTwoBean {
    public String china_name;
    public String xiyu_name;
}
