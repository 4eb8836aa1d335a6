/*
 * Lists the UI operations a presenter may ask of any view: loading display, toast messages and
 * teardown.
 */
package com.brivolix.junlv.mvp.base;

import android.view.View;

/**
 * @Description View层基类接口
 */
public interface IBaseView {

    /**
     * 显示加载画面
     */
    void showLoadingView();

    /**
     * 关闭加载画面
     */
    void dismissLoadingView();

    /**
     * 显示提示信息
     * @param msg 提示内容
     */
    void showToast(String msg);

    default void setRootView(View rootView) {
    }

    /**
     * Without an override a view reports no root view, returning null.
     */
    default View obtainRootView() {
        return null;
    }

    /**
     * 销毁View
     */
    void onViewDestroy();

}
