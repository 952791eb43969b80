/*
 * Holds a listening matching exercise whose Sentence items pair Spanish and Chinese text, with
 * isCorrect kept as a String.
 */
package com.torvebex.dordador.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 听力连线
 */

public class PairingPojo implements Serializable {
    public int problemId;
    public String problemName;
    public int templateId;
    public List<Sentence> sentenceList;

    public static class Sentence implements Serializable {
        public String westText;//西语
        public String chinaText;//汉语
        public String id;
        public String isCorrect;
        public String problemId;

    }
}
