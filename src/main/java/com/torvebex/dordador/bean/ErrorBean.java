/*
 * Groups the wrong answers: a total count, then per-level MyError groups that each hold a record
 * size and the StudyErrorProblem entries, each with its unit, template, problem name and creation
 * time.
 */
package com.torvebex.dordador.bean;

import java.util.List;

/**
 * 错题实体类
 */

public class ErrorBean{

    /**
     * The count is kept as a String, while the ids nested below are ints.
     */
    public String errorCount ;//问题个数
    public int id ;
    public List<MyError> errorList;


    public static class MyError{
        public String recordSize ;//记录数
        public String levelId ;
        public List<StudyErrorProblem> studyErrorProblemList;
    }

    public static class StudyErrorProblem{
        public int id ;
        public int levelId ;
        public String unitName ;//单元名
        public int templateId ;//模板id
        public String problemName ;//问题名
        public String studyDesc ;//学习描述
        public String createTime ;//创建时间

    }


}
