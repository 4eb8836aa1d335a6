/*
 * Holds the view, model and context a presenter works with; the fields stay null until
 * setViewAndModel and setContext are called.
 */
package com.brivolix.junlv.mvp.base;

import android.content.Context;

/**
 * @Description MVP中P层基类，持有View与Model的引用
 */
public abstract class BasePresenter<T, E> {
    protected T mView;
    protected E mModel;
    protected Context mContext;
    public void setViewAndModel(T view, E model) {
        this.mView = view;
        this.mModel = model;
    }

    /**
     * 设置上下文对象
     */
    public void setContext(Context context) {
        this.mContext = context;
    }

}
