package com.torvebex.dordador.bean;

import java.util.List;

/**
 * 描述:搜索大学实体类
 */

public class SearchUniversitySchoolBean {
//    'total':24,'list':[{'schoolId':1,'chinaName':'巴黎第三师范大学','schoolName':'巴黎第三师范大学'}],'code':'200','message':'请求成功'
//    "total":"记录总数",
//    "list":[{"schoolId":"专业id",
//    "majorName":"专业中文标题",
//    "majorWestName":"专业西语标题",
//    "listImage":"列表图",
//    "cityName":"城市名",
//    "isCollection":"是否收藏",
//    "collectionNumber":"收藏数量",
//    "degreeNumer":"学位数量",
//    "readNumber":"阅读量"
    public int total;
    public List<LanguageSchool> list;
    /**
     * Both list and schoolList exist. The one the response lacks stays null.
     */
    public List<LanguageSchool> schoolList;


     public static class LanguageSchool{
         /**
          * Both id and schoolId exist. Which one is filled depends on the key the response sends.
          */
         public String id;//院校id
         public String schoolId;
         public String chinaName;//中文标题
         public String westName;//西语标题
         public String listImage;//列表图
         /**
          * Binds "cityId", not the "cityName" from the sample.
          */
         public String cityId;//城市id
         public String isCollection;//是否收藏
         public String degreeNumer;//学位数量
         public String collectionNumber;//收藏
         public String readNumber;//阅读量
         public String collegeId;//院系id
     }
}
