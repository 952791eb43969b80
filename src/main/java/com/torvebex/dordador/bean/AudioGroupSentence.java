/*
 * Holds a listening exercise that builds a sentence from chosen words: the audio URL, problem and
 * template ids, the answer, and the word options as Sentence items.
 */
package com.torvebex.dordador.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 听力练习，选词成句
 */
public class AudioGroupSentence implements Serializable {
    public String audioUrl;//音频路径
    public int problemId;
    public String problemName;
    public int templateId;
    //选词题
    public String answer;//答案
    public List<Sentence> sentenceList;

    /**
     * This class must also be Serializable, because the outer object holds a list of it and cannot
     * serialize otherwise.
     */
    public static class Sentence implements Serializable {
        public String westText;//西语
        public int id;
        /**
         * isCorrect is a String here, while it is an int in several of the other exercise beans.
         */
        public String isCorrect;
        public String problemId;

    }
}
