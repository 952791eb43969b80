/*
 * Groups an int total with two lists: Channel entries (id, names, image and link URL) and
 * Infomation entries (id, titles, image, create time and a readNumber string).
 */
package com.torvebex.dordador.bean;

import java.util.List;

public class XiyouBean {



    /**
     * total is stored on its own; nothing here ties it to the sizes of the two lists.
     */
    public int total;
    public List<Channel> channelList;
    public List<Infomation> infomationList;

    public static class Channel {
        public String westName;
        public String imgUrl;
        public int channelId;
        public String channelName;
        public String url;
    }

    public static class Infomation {

        public String westTitle;
        public String subTitle;
        public int infoId;
        public String title;
        public String image;
        public String createTime;
        public String readNumber;
    }
}
