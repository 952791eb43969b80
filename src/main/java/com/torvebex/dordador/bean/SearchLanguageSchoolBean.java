/*
 * Maps search results for language schools as a total plus schoolList; each school's fields are
 * strings, including the read and collection counts.
 */
package com.torvebex.dordador.bean;

import java.util.List;

/**
 * 搜索语言院校实体类
 */
public class SearchLanguageSchoolBean {
    public int total;
    public List<LanguageSchool> schoolList;



     /**
      * Compared with the entry in LanguageSchoolBean, this one adds collectionNumber and drops
      * zanNumber.
      */
     public static class LanguageSchool{
     public String schoolId ;//院校id
     public String chinaTitle ;//中文标题
     public String westTitle ;//西语标题
     public String listImage ;//列表图
     public String cityName ;//城市名
     public String isCollection ;//是否收藏
     public String ima ;//价格
     public String collectionNumber ;//收藏
     public String readNumber ;//阅读量

     }
}
