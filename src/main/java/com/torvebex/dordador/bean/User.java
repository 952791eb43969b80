/*
 * Holds a user's id, name, password, head-image value and user code. Each field has a getter and
 * setter that read or write it directly with no checks. The fields are also public, so code can
 * skip the accessors.
 */
package com.torvebex.dordador.bean;

public class User {

    public int user_id;
    public String user_name, user_psd;
    public String user_head_image;

    /**
     * userCode is the one camel-case field, so its accessors are getUserCode and setUserCode; the
     * other fields keep their underscore names in their accessor names.
     */
    public String userCode;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUser_psd() {
        return user_psd;
    }

    public void setUser_psd(String user_psd) {
        this.user_psd = user_psd;
    }

    public String getUser_head_image() {
        return user_head_image;
    }

    public void setUser_head_image(String user_head_image) {
        this.user_head_image = user_head_image;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
