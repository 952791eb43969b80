/*
 * Lists the user's applications with their total; each entry holds the application id, Chinese and
 * Spanish names, city, creation time and applyState.
 */
package com.torvebex.dordador.bean;

import java.util.List;

/**
 * 描述:我的申请
 */

public class MyApplyFor {
    public List<MyAppalySchool> schoolList;
    public int total;//申请总数

    public static class MyAppalySchool{
        public int id;//申请id
        public String chinaName;
        public String cityName;
        public String createTime;
        public String westName;
        public String applyState;//是否处理

    }
}
