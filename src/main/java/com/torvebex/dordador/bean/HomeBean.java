package com.torvebex.dordador.bean;

import java.util.List;

/**
 * 首页实体类
 */
public class HomeBean {
    public int total;

    /**
     * Field names must equal the JSON keys, including the spelling "infomationList".
     */
    public List<Active> channelList;//活动实体类
    public List<Home> infomationList;

    /**
     *   {"channelId":"频道Id",
     *   "channelName":"频道名称",
     *   "imgUrl":"首页频道导航图片",
     *   "url":"频道链接",
     * 	 "Sort":"排序",
     */
    public static class Active{
        public int channelId ;//频道Id
        public String channelName ;//频道名称
        public String imgUrl ;//首页频道导航图片
        public String url ;//频道链接
        /**
         * Capital S matches the "Sort" key. It is a String, so sorting on it compares text: "10"
         * comes before "9".
         */
        public String Sort ;//排序
    }


    /**
     * {"infoId":"资讯Id",
     * “title":"标题",
     * "subTitle":"副标题",
     * "image":"图片",
     * "readNumber":"阅读数量",
     * "url":"链接",
     * "createTime":"创建时间"
     */

    //首页
    public static class Home{
        public int infoId ;//id
        public String title ;//标题
        public String subTitle ;//详情
        public String image ;//图片
        public int readNumber ;//阅读量
        public String url ;//链接
        public String createTime ;//创建时间
    }
}
