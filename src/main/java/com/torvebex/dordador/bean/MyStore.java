package com.torvebex.dordador.bean;

import java.util.List;

/**
 * 描述:我的收藏
 */

public class MyStore {

    /**
     * All four lists sit under "collectionPojo". Any list the response omits stays null.
     */
    public CollectionPojo collectionPojo;
    public static class CollectionPojo {
        public List<School> schoolList;//学校
        public List<Information> informationList;//资讯
        public List<Major> majorList;//专业
        public List<College> collegeList;//院系
    }

    /**
     *           {"id":"院校Id",
     *           "chinaName":"中文名称",
     *            "cityName":"所在城市",
     *            "westName":"西语名称",
     *            "createTime":"收藏时间"
     */
    //学校
    public static class School{
        /**
         * School, Major and College ids are Strings.
         */
        public String id;//院校Id
        public String chinaName;
        public String cityName;
        public String westName;
        public String createTime;
    }

    /**
     *   {"id":"专业Id",
     *   "chinaName":"中文名称",
     *   "collegeName":"所在等级",
     *   "westName":"西语名称",
     *    "createTime":"收藏时间"
     */
    //专业
    public static class Major{
        public String id;//专业Id
        public String collegeId;//院校Id
        public String chinaName;//中文名称
        /**
         * Holds the level named in the sample, not a college.
         */
        public String collegeName;//所在等级
        public String westName;//西班牙语名称
        public String createTime;//收藏时间
    }

    /**
     *  "id":"院系id",
     * "chinaName":"中文名称",
     * "westName":"西语名称",
     * "createTime":"收藏时间"
     */

    //院系
    public static class College{
        public String id;
        public String chinaName;
        public String westName;
        public String createTime;
    }

    /**
     * * {"id":"资讯id",
     *   * "title":"标题",
     *   * "createTime":"收藏时间"
     */

    //资讯
    public static class Information{
        /**
         * Information.id is an int, while the other collected types use String ids.
         */
        public int id;//资讯id",
        public String title;//标题
        public String createTime;//收藏时间
    }
}
