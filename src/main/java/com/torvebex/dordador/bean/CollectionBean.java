package com.torvebex.dordador.bean;

/**
 * 收藏实体类
 */
public class CollectionBean {
}
