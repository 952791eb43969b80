package com.torvebex.dordador.bean;

/**
 * 点赞
 */
public class LikesBean {
}
