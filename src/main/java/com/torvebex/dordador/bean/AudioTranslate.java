/*
 * Holds a listening exercise that translates a sentence, with its audio, ids and the Chinese-text
 * Sentence options, each carrying an int isCorrect flag.
 */
package com.torvebex.dordador.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 听力，看图翻译句子
 */
public class AudioTranslate implements Serializable {
    public int problemId;
    public String problemName;
    public String audioUrl;//音频路径
    public int templateId;
    public List<Sentence> sentenceList;

    public static class Sentence implements Serializable {
        public String chinaText;//汉语
        public String id;
        public int isCorrect;
        public String problemId;

    }
}
