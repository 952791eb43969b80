/*
 * Holds Chinese and Spanish names and the list of CollegeDegreePojo degrees.
 */
package com.torvebex.dordador.bean;

import java.util.List;

public class SearchProfressionBean {

    //    * @id:唯一代码
//    * @chinaName:中文名称
//    * @westName:西语名称
    public String chinaName ;//中文名称
    public String westName ;//西语名称
    public List<CollegeDegreePojo> collegeDegreePojo;

}
