/*
 * Carries only the new password field.
 */
package com.torvebex.dordador.bean;

/**
 * 忘记密码界面参数
 */
public class FindPassWordBean {
    public String newPsd;//新密码
}
