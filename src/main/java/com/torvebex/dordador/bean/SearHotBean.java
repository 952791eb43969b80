package com.torvebex.dordador.bean;

import java.util.List;

/**
 * 点击搜索进入热搜实体类
 */
public class SearHotBean {
//{"list":[{"id":"热搜id",
// "keyword":"",
// "typeId":
// "type": }

    public List<Hot> list;

    public static class Hot{
        public String id ;//id
        public String keyword ;//热搜关键字
        /**
         * typeId is a String. The sample's "type" has no field, so it is dropped.
         */
        public String typeId ;//热搜类型id
    }
}
