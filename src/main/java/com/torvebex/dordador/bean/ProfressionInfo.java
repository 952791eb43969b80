package com.torvebex.dordador.bean;

/**
 * 专业详情实体类
 *
 */
public class ProfressionInfo {

    public String id;//专业id
    public String title;
    public String westTitle;
    public String number;//'招生人数'

    public String degreeName;//所属阶段中文名称',
    public String degreeWestName;//所属阶段西语名称',

    public String fieldName;//所属领域中文名称',
    public String fieldWestName;//所属领域西语名称',

    public String degreeCode;//代码',
    public String degreeWestCode;//西语代码',

    /**
     * Credit fields are Strings. totalPoints comes from the server and is not summed here.
     */
    public String basicsScore;//基础学分',
    public String bligatoryScore;//强制学习学分',
    public String electiveScore;//选修学分',
    public String internshipsScore;//实习学分',
    public String paperScore;//毕业论文学分',
    public String totalPoints;//总学分',
    public String collegeId;//学院id
    /**
     * isCollection is an int flag here.
     */
    public int isCollection;//是否收藏",

}
