package com.torvebex.dordador.bean;

/**
 *语言院校申请参数
 */
public class ApplyForBean {
}
