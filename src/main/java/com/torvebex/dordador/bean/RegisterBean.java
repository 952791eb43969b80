package com.torvebex.dordador.bean;

public class RegisterBean {
/**
 * 0:注册成功 1：手机号已存在，2：手机号或密码为空，3：验证码错误，4：手机号格式错误
 */

    public String userCode;//用户ID
    /**
     * The status codes listed above are not fields of this class.
     */
    public String headImage;//头像
}
