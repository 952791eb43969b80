package com.torvebex.dordador.bean;

import java.util.List;

/**
 * 大学
 */
public class UniversityBean {
    // 'total':24,'list':[{'schoolId':1,'chinaName':'巴黎第三师范大学','schoolName':'巴黎第三师范大学'}],'code':'200','message':'请求成功'
    //"total":"记录总数", "list":[{"id":"院系id",
    // "chinaName":"中文标题",
    // "westName":"西语标题",
    // "listImage":"列表图",
    // "isCollection":"是否收藏",
    // "Lesson":"课时",
    // "coursePrice":"价格",
    // "readNumber":"阅读量",
    // "zanNumber":""赞数量"
    public int total;
    public List<University> list;
    /**
     * list and collegePojoList share a type. Only the key the response uses gets filled, and the
     * other stays null.
     */
    public List<University> collegePojoList;
    public static class University{
        public String id ;//院校id
        public String chinaName ;//中文标题
        public String westName ;//西语标题
        public String listImage ;//列表图
        public String isCollection ;//是否收藏
        public String readNumber ;//阅读量
        public String zanNumber ;//点赞数
        /**
         * Not in the sample above, so it stays null when the key is absent.
         */
        public String indexUrl ;//匹配到id

    }
}
