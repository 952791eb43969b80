package com.torvebex.dordador.bean;

import java.util.List;

/**
 * 课程等级实体类
 */
public class LessionLevelBean {
    /**
     * Binds the key "levelPojoList". Each level nests its units in unitPojoList.
     */
    public List<LevelPojoList> levelPojoList;
    /**
     *  "list":[{"id":"等级id",
     * "levelName":"西语语言课程A1",
     * "studyProcess":"学习进度",
     * "unitPojoList":[{"id":"id",
     * "levelId":"级别id",
     * "unitName":"单元名",
     * "icon1":"看到的",
     * "icon2":"看到的",
     * "icon3":"看到的",
     * "studyProcess":"学习进度"
     */



    //等级
    public static class LevelPojoList{
        public String id ;//等级id ;
        public String levelName ;
        /**
         * studyProcess is a String on both levels, so parse it before comparing progress.
         */
        public String studyProcess ;
        public List<UnitPojoList> unitPojoList ;//单元实体类

    }
    //单元
    public static class UnitPojoList{
        public String id ;
        public String levelId ;
        public String unitName ;//单元名
        public String icon1 ;//看到的
        public String icon2 ;//幽暗
        public String icon3 ;
        public String studyProcess ;//学习进度
    }
}
