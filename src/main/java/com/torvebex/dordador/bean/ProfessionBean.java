package com.torvebex.dordador.bean;

import java.util.List;

/**
 *专业实体类
 */
public class ProfessionBean {
//    "list":[{"id":"主键",
//    "nubmer":"专业数",
//    "name":"西班牙语"}],
//    "chinaName":"阶段名称",
//    "westName":"阶段名称（西班牙语），
    public List<Degree> list;
    /**
     * Degree and progression ids are Strings.
     */
    public static class Degree{
        public String id ;//学位id
        public String name;//学位名称
        public List<Progression> progressionList;
    }

    //阶段
    public static class Progression{
        public String id ;//唯一代码
        public String chinaName ;//中文名称
        public String name ;//西语名称
        /**
         * The key must be spelled "nubmer". The count is kept as a String.
         */
        public String nubmer ;//专业数
    }


}
