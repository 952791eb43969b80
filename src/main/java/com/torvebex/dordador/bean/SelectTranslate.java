/*
 * A translation exercise whose options hold Chinese text, each with an int isCorrect flag.
 */
package com.torvebex.dordador.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 听力第二种题型实体类
 */
public class SelectTranslate implements Serializable {


    public int templateId;
    public int problemId;
    public String problemName;
    public List<SelectTranslateSentence> sentenceList;

    public static class SelectTranslateSentence implements Serializable {
        public String id;
        public String chinaText;
        public int isCorrect;
        public String problemId;

    }
}
