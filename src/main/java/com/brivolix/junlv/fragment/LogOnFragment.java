/*
 * Shows a log-on screen whose mode string is passed in through newInstance and read back on the
 * first load. A LogOnFragmentView is linked to a LogOnPresenter holding a LogOnModel. The root
 * view is attached in onBindViewLater rather than onBindView, and the view is told when the
 * fragment's view is destroyed.
 */
package com.brivolix.junlv.fragment;

import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseFragment;
import com.brivolix.junlv.mvp.model.LogOnModel;
import com.brivolix.junlv.mvp.presenter.LogOnPresenter;
import com.brivolix.junlv.mvp.view.LogOnFragmentView;

public class LogOnFragment extends BaseFragment {
    private LogOnPresenter mPresenter;
    private LogOnFragmentView mView;
    private static final String state ="登录";

    public static LogOnFragment newInstance(String sate) {
        LogOnFragment fragment = new LogOnFragment();
        Bundle args = new Bundle();
        // The constant `state` is the Bundle key, and the caller's string is stored as its value.
        args.putString(state, sate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenters() {
        mView = new LogOnFragmentView(getContext());
        mPresenter = new LogOnPresenter();
        mPresenter.setContext(getContext());
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView,new LogOnModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.fragment_log_on;
    }

    @Override
    public void onBindViewLater() {
        super.onBindViewLater();
        // Unlike the sibling fragments, the root view is handed over in the later bind hook, after
        // the base class's own late binding has run.
        mView.setRootView(mViewDelegate.getContentView());
    }

    @Override
    public boolean loadData(boolean isLoad) {
        if (!isLoad){
            String sate = null;
            // With no arguments, the view is loaded with null as the mode. The arguments are read
            // only on the first load, when isLoad is false.
            if (getArguments() != null)sate =  getArguments().getString(state);
            mView.loaData(sate);
            isLoad = true;
        }
        return isLoad;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mView.onViewDestroy();
    }

}
