package com.torvebex.dordador.bean;

/**
 * 登录实体类
 */
public class LoginBean {

    /**
     * userCode is a String id. The fields are the same as RegisterBean's.
     */
    public String userCode;//用户ID
    public String headImage;//头像
}
