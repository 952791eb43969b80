/*
 * Lists study progress per problemType, with the progress stored as a String.
 */
package com.torvebex.dordador.bean;

import java.util.List;

public class StudentProgress {

    public List<TemplateType> templateTypeList;

    public static class TemplateType{
        public String studyProcess;
        public int problemType;
    }

}
