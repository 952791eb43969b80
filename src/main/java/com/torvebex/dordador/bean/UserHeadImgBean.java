/*
 * Carries a single string in its public img field and has no methods.
 */
package com.torvebex.dordador.bean;

public class UserHeadImgBean {


    public String img;
}
