/*
 * Holds a listening exercise that completes a sentence: an image, the audio, Chinese and Spanish
 * names, and the candidate Sentence items, all serializable.
 */
package com.torvebex.dordador.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 听力，补全句子
 */
public class AudioSupplySentence implements Serializable {

    public int problemId;
    public String imageUrl;
    public String audioUrl;//音频路径
    public String chinaName;//汉语名字
    public String westName;//西班牙语名字
    public int templateId;
    public List<Sentence> sentenceList;

    public static class Sentence implements Serializable {
        public String westText;//西语
        public String id;
        /**
         * Here isCorrect is an int, whereas the Sentence id and problemId are Strings.
         */
        public int isCorrect;
        public String problemId;

    }
}
