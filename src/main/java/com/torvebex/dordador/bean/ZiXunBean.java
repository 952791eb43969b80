/*
 * Wraps one AdvInfomation record holding contents, a title, create time, type, images, a URL and
 * ext1, plus int counters and flags for collection and isZan/zanNumber.
 */
package com.torvebex.dordador.bean;

public class ZiXunBean {



    public AdvInfomation advInfomationPojo;

    public static class AdvInfomation {

        public String contents;
        public String title;
        public String createTime;
        public String infoType;
        public String infoImage;
        public int collectNumber;
        public int infoId;
        public int isCollection;
        public String image;
        public String ext1;
        public int isZan;
        public int zanNumber;
        public String url;
    }
}
