package com.torvebex.dordador.bean;

/**
 * 发送验证码回调参数
 */
public class GetCodeBean {
}
