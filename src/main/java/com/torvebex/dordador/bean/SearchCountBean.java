/*
 * Holds three int search result counts; the key names, including shcoolCount, must match the
 * server's spelling.
 */
package com.torvebex.dordador.bean;

public class SearchCountBean {
    /**
     * {"shcoolCount":"搜索院校总数"
     * "majorCount":"搜索专业总数"
     * "collegeCount":"搜索资讯总数"
     */
    public int shcoolCount;
    public int majorCount;
    public int collegeCount;
}
