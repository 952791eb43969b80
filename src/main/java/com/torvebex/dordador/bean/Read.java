package com.torvebex.dordador.bean;

import java.util.List;

/**
 * 听力第八个问题实体类
 */
public class Read {
    public int templateId;
    public String  descName;
    /**
     * problemId is a String here but an int on Read.Sentence.
     */
    public String problemId;
    public String problemName;
    public List<Sentence> sentenceList;

    public static class Sentence{
        public int id;
        public String westText;
        public int isCorrect;
        public int problemId;
    }
}
