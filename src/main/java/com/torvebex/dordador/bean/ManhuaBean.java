/*
 * Maps a page of articles: the infomationList entries, each holding an id, a title, an image and a
 * collect count, plus the total count.
 */
package com.torvebex.dordador.bean;

import java.io.Serializable;
import java.util.List;

public class ManhuaBean {

    /**   "infomationList":[
                  {
                          "infoId":"资讯id",
                          "title":"标题",
                          "image":"列表图针对app",
                    		"collectNumber":"收藏数量"}
    								],
    								"total":"资讯总条数",
     */
    public List<Information> infomationList;
    /**
     * This is the total across all pages, not the size of infomationList.
     */
    public int total;

    public static class Information implements Serializable {
        public int infoId;
        public String title;
        public String image;
        public int collectNumber;
    }
}
