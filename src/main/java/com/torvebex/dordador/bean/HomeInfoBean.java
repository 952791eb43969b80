/*
 * Wraps a single advInfomation object holding an article's title, contents, image, type, read and
 * collect counts, link and creation time, all as strings.
 */
package com.torvebex.dordador.bean;

public class HomeInfoBean {
    public AdvInfomation advInfomation;

    public static class AdvInfomation {
        public String advInfomation;
        public String title;//标题
        public String contents;//内容
        public String infoImage;//图片
        public String infoType;//资讯类型
        public String readNumber;//阅读量
        public String collectNumber;//收藏数量
        public String url;//链接
        public String createTime;//创建时间
    }
}
