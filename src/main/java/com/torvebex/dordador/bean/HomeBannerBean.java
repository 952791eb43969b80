/*
 * Maps the bannerList array; each banner holds a channel id and name, a link, an image URL and a
 * Spanish name.
 */
package com.torvebex.dordador.bean;

import java.util.List;

/**
 * 轮播图实体类
 */
public class HomeBannerBean {

    public List<Banner> bannerList;

    public static class Banner{
        public int channelId;//频道id
        public String url;//链接地址
        public String channelName;//频道名称
        public String imgUrl;//图片链接
        public String westName;//西语名称
    }
}
