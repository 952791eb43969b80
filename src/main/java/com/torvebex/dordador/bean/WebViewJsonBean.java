/*
 * Holds five public string fields: url, an isShowShare flag kept as a string, imageUrl, titel and
 * content.
 */
package com.torvebex.dordador.bean;

public class WebViewJsonBean {


    public String url;
    public String isShowShare;
    public String imageUrl;
    public String titel;
    public String content;
}
