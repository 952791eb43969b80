package com.torvebex.dordador.loadingview;

/**
 * @ClassName: BaseView
 * @Description: View基类
 */
public interface BaseView {

    /**
     * 显示加载提示语
     */
    public void showLoading();

    /**
     * 隐藏加载提示语
     */
    public void hideLoading();

    /**
     * 显示错误数据
     */
    public void showError(String error);

    /**
     * 显示错误数据
     */
    public void showException(String error);

    /**
     * 显示网络错误
     */
    public void showNetError(String msg);
}
