package com.torvebex.dordador.bean;

import java.util.List;

     public class LanguageSchoolBean {

     // 'total':24,'list':[{'schoolId':1,'chinaName':'巴黎第三师范大学','schoolName':'巴黎第三师范大学'}],'code':'200','message':'请求成功'
     //"total":"记录总数",
     // "list":[{"schoolId":"院校id",
     // "chinaTitle":"中文标题",
     // "westTitle":"西语标题",
     // "listImage":"列表图",
     // "cityName":"城市名",
     // "isCollection":"是否收藏",
     // "Lesson":"课时",
     // "coursePrice":"价格",
     // "readNumber":"阅读量",
     // "zanNumber":"赞"
     public int total;
     /**
      * Both list and schoolList exist. Only the one whose key the response uses is filled, and the
      * other stays null.
      */
     public List<LanguageSchool> list;
     public List<LanguageSchool> schoolList;

     public static class LanguageSchool{
     public String schoolId ;//院校id
     public String chinaTitle ;//中文标题
     public String westTitle ;//西语标题
     public String listImage ;//列表图
     public String cityName ;//城市名
     /**
      * isCollection is a String here but an int in LanguageSchoolInfoBean.
      */
     public String isCollection ;//是否收藏
     /**
      * Binds only to a JSON key named "ima".
      */
     public String ima ;//价格
     public String readNumber ;//阅读量
     public String zanNumber ;//点赞数

     }
     }
