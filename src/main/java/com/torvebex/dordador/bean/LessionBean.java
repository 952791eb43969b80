package com.torvebex.dordador.bean;

import java.io.Serializable;
import java.util.List;

/**
 *课程实体类
 */
public class LessionBean {

    /**
     * Serializable with UID 1, so every nested type it holds must be Serializable too.
     */
    public static class Lession implements Serializable {
        private static final long serialVersionUID = 1L;
        public String levelName;//的名称
        public String id;//的id
        public String studyProcess;//的课程进度
        /**
         * Keys must be spelled "childItm" and, inside it, "girdItem".
         */
        public List<ChildItem> childItm;
    }
//"id": "单元id（级别id）",
//        "levelId": "级别id",
//        "unitName": "单元名",
//        "icon1":"已点亮图标",
//        "icon2":"未点亮图标",
//        "icon3":"未点亮且为下个单元图标",
//        "studyProcess":" 单元学习进度"
    public static class ChildItem implements Serializable {

        private static final long serialVersionUID = 1L;
        public List<GirdItem> girdItem;
    }

    public static class GirdItem implements Serializable {

        private static final long serialVersionUID = 1L;
        public String studyProcess;//单元学习进度
        public String id;//单元id（级别id）
        public String levelId;//级别id
        public String unitName;//"单元名
        public String icon1;//已点亮图标
        public String icon2;//未点亮图标
        public String icon3;//未点亮且为下个单元图标
    }

    /**
     * Only the nested types are Serializable, not LessionBean itself.
     */
    public List<Lession> lession;
    }
