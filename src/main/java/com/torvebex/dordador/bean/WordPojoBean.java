/*
 * Wraps a list of WordPojo items, each pairing chinaText with westText and adding image and audio
 * URLs, an int problemId and string template and unit ids.
 */
package com.torvebex.dordador.bean;

import java.util.List;

public class WordPojoBean {


    public List<WordPojo> wordPojoList;

    public static class WordPojo {
        public String imageUrl;
        public String chinaText;
        public int problemId;
        public String audioUrl;
        public String templateId;
        public String unitId;
        public String westText;
    }
}
