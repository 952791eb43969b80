/*
 * Holds a name, a Chinese name and a URL as plain strings.
 */
package com.torvebex.dordador.bean;

public class LessionDialog {
    public String name;
    public String china_name;
    public String url;

}
