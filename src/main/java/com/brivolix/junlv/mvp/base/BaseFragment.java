/*
 * Fragment base whose pre-bind step first runs the lazy fragment's own setup, then has the
 * subclass create its presenters.
 */
package com.brivolix.junlv.mvp.base;

import com.brivolix.junlv.utils.fragment.LazyFragment;

/**
 * @Description androidUi模式统一处理
 */
public abstract class BaseFragment extends LazyFragment {

    @Override
    public void onBindViewBefore() {
        super.onBindViewBefore();
        initPresenters();
    }

    protected abstract void initPresenters();
}
