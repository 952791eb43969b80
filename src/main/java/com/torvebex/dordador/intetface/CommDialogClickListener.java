/*
 * Lets a dialog report which of its two buttons was tapped.
 */
package com.torvebex.dordador.intetface;

public interface CommDialogClickListener {


    //左按钮被点击
    void setLeftClick();
    //右按钮被点击
    void setRightClick();
}
