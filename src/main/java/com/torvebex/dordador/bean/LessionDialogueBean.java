/*
 * Maps a list of name, Chinese name and URL entries, using its own nested LessionDialog rather
 * than the top-level class of that name.
 */
package com.torvebex.dordador.bean;

import java.util.List;

public class LessionDialogueBean {

    public List<LessionDialog> list ;
    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * LessionDialogueBean.
     */
    public class LessionDialog{
        public String name ;
        public String china_name ;
        public String url ;
    }
    /*
     * "list":[{"name":"名称",
     * "china_name":"中文名称",
     * "url":"路径",
     */
}
