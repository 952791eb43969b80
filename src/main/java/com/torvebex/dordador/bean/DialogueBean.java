/*
 * Maps the dialoguePojoList array of dialogue lines, each with unit, problem and template ids, an
 * audio link and Spanish text.
 */
package com.torvebex.dordador.bean;

import java.util.List;

/**
 * 情景对话实体类
 */
public class DialogueBean {

    public List<Sentence> dialoguePojoList;

    public static class Sentence{
        public String unitId ;//单元id
        public int problemId;
        public String problemName ;//问题名称
        public String templateId ;//问题模板id
        public String audioUrl ;//音频链接
        public String westName ;//西语对话
    }
}
