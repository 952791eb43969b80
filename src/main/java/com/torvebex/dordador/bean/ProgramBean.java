/*
 * Groups the grammar image problems and the grammar audio problems, each with its own problem id;
 * audio items also carry texts and an image.
 */
package com.torvebex.dordador.bean;

import java.util.List;

public class ProgramBean {
    //单词短句
    public List<Image> grammarImagePojoList;
    //语法听力
    public List<Audio> grammarAudioPojoList;

    public static class Audio{
        public int problemId;
        public String chinaText;//汉语
        public String westText;//西语
        public String audioUrl;//音频路径
        public String imageUrl;//图片路径
    }

    public static class Image{
        public int problemId ;
        public String imageUrl ;
    }
}
