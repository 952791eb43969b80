package com.torvebex.dordador.loadingview;

import android.content.Context;
import android.view.View;

/**
 * 期望切换布局展示效果接口类
 */
public interface IVaryViewHelper {

    /**
     * 显示布局
     * @param layout 需要显示的布局
     */
    public void showLayout(View layout);

    /**
     * 通过资源id显示布局
     * @param layoutResId 需要显示的布局的资源id
     */
    public View inflate(int layoutResId);

    /**
     * 重新显示原始布局
     */
    public void restoreView();

    /**
     * 获取当前布局
     * @return 当前展示的布局
     */
    public View getCurrentLayout();

    /**
     * 获取数据要显示数据的父布局
     */
    public View getView();

    /**
     * 返回Context
     */
    public Context getContext();

}
