/*
 * A single-choice problem: Chinese prompt text and Spanish Sentence options, with an int isCorrect
 * on each option.
 */
package com.torvebex.dordador.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 听力第一个问题实体类
 */
public class Radio implements Serializable {
    public int templateId;
    public int problemId;
    public String chinaText;
    public List<Sentence> sentenceList;

    public static class Sentence implements Serializable {
        public String id;
        public String westText;
        public int isCorrect;
        public String problemId;
    }
}
