/*
 * An exercise with a description and a problem name whose Sentence options use int ids, while the
 * outer problemId is a String.
 */
package com.torvebex.dordador.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 听力第八个问题实体类
 */
public class Read implements Serializable {
    public int templateId;
    public String  descName;
    public String problemId;
    public String problemName;
    public List<Sentence> sentenceList;

    public static class Sentence implements Serializable {
        public int id;
        public String westText;
        public int isCorrect;
        public int problemId;
    }
}
