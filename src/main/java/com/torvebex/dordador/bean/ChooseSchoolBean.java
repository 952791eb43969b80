/*
 * Maps a list of popular language schools, each with an id and a Chinese and a Spanish title, all
 * kept as strings.
 */
package com.torvebex.dordador.bean;

import java.util.List;

    /**
     * 热门语言院校实体类
     */
    public class ChooseSchoolBean {

        /**
         *  "list":[{
         * "schoolId":"院校id",
         * "chinaTitle":"院校名",
         * "westTitle":"西语院校名"
         * }]
         */
        public List<SchoolInfo> list;

        /**
         * The field names match the JSON keys shown above, so the entries bind without
         * annotations.
         */
        public static class SchoolInfo {
            public String schoolId;//院校id
            public String chinaTitle;//院校名
            public String westTitle;//西语院校名
        }
    }
