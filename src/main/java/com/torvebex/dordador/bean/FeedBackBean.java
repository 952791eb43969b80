package com.torvebex.dordador.bean;

/**
 * 意见反馈类
 */
public class FeedBackBean {
}
