/*
 * Describes one degree of a college, with its Chinese and Spanish names and the majors offered
 * under it, each major carrying an id, names and a code.
 */
package com.torvebex.dordador.bean;

import java.util.List;

//学位
public class CollegeDegreePojo {
    public String id;
    public String collegeId;
    public String degreeName;//对应的学位名
    public String westName;//对应的西语学位名
    public List<MajorPojo> majorPojoList;//对应的学位名对应的专业

    //专业
    public static class MajorPojo{
        public String id;//id
        public String chinaName;//中文名称
        public String westName;//西班牙语名称
        public String code;
    }


}
