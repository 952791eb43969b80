package com.torvebex.dordador.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 语言院校详情页面
 */
public class LanguageSchoolInfoBean {
//    {"id":"院校Id",
//     * "chinaTitle":"中文名称",
//     * "westTitle":"西班牙语名称",
//     * "area":"占地面积",
//     * "homePlayMusic":"母语播音",
//     * "homeUrl":"官网",
//     * "address":"地址",
//     * "lxrPhone":"联系人电话",
//     * "email":"邮箱",
//     * "summary":"概述",
//     * "isZan":"是否赞",
//     * "zanNumber":"赞数量",
//     * "isCollection":"是否收藏",
//     * "collectionNumber":"收藏数量",
//     * "dormPojoList":[{"id":"宿舍id",
//     * "standard":"规格per",
//     * "isExist":"是否存在"
//     * }],
//     * "coursesPojoList":[{"id":"课程id",
//     * "coursesName":"语言课程",
//     * "classPeriods":"课时一周",
//     * "classSize":"班级规模",
//     * "weekNumber":"分班周数",
//     * "coursesTime":"课程时间",
//     * "timePlan":"活动安排",
//     * "standard":"规格"
//     * }

    public String id;//院校Id"
    public String chinaTitle;//中文名称
    public String westTitle;//西班牙语名称
    public String listImage;//图
    public String cityName;//城市
    public String summary;//概述
    /**
     * isZan and isCollection are ints here but Strings in the list beans.
     */
    public int isZan;//）是否赞
    public int zanNumber;//赞数量
    public int isCollection;//是否收藏
    public int collectionNumber;//收藏数量

    /**
     * Field names must match the JSON keys exactly, as in the sample above.
     */
    public List<DormPojoList> dormPojoList;
    public List<CoursesPojoList> coursesPojoList;

    public List<PricePojoList> pricePojoList;
    /**
     * Neither list appears in the sample above. Each stays null when its key is absent.
     */
    public List<Image> imageList;




     //宿舍数据
     public static class DormPojoList{
         /**
          * Every dorm field is a String, isExist included.
          */
         public String id;//宿舍id
         public String standard;//规格
         public String isExist;//是否存在,
     }
     //课程数据
     public static class CoursesPojoList{
         public String coursesName;//语言课程
         public String classPeriods;//课时一周
         public String classSize;//班级规模
         public String weekNumber;//分班周数
         /**
          * Bound to the keys "coursesTime" and "standard" of the sample above.
          */
         @JSONField(name = "coursesTime")
         public String courseTime;//课程时间
         public String timePlan;//活动安排
         @JSONField(name = "standard")
         public String standards;//规格
     }

     //价格数据
     public static class PricePojoList{
         public String coursesName;//语言课程
         public String classPeriods;//课时一周
         public String weekNumber;//周数
         public String weekPrice;//价格

     }
     public static class Image{
         public String id ;
         public String imageUrl ;//隧道图片路径地址
     }

}
