/*
 * Wraps a list of VideoPojo entries, each with a problem id and name, template and unit ids, a
 * video URL, a create time and text fields.
 */
package com.torvebex.dordador.bean;

import java.util.List;

public class VideoBean {



    public List<VideoPojo> videoPojoList;

    public static class VideoPojo {

        public String createTime;
        public int problemId;
        public String problemName;
        public String templateId;
        public String unitId;
        public String videoUrl;
        public String westName;
        public String descText;
    }
}
