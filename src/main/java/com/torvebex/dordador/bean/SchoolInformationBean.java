/*
 * Maps a list of id and URL pairs, matching the JSON shape shown below.
 */
package com.torvebex.dordador.bean;

import java.util.List;

public class SchoolInformationBean {
    /**
     * {"list":[{"id":"背景图id"，
     * "url":"隧道图片路径地址"
     * }]
     */
    public List<SchoolInformation> list;

    public static class SchoolInformation{
        public String id;
        public String url;
    }
}
