/*
 * Maps a list of id and image URL pairs.
 */
package com.torvebex.dordador.bean;

import java.util.List;

public class LiuXueInformationBean {
    public List<LiuXueInformation> list;

    public static class LiuXueInformation{

        public String id ;//背景图id
        public String url ;//隧道图片路径地址
    }
}
