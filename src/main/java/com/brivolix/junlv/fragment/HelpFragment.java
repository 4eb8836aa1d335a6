/*
 * Shows the help screen by linking a HelpView to a HelpPresenter that holds a new HelpModel. The
 * view's one-time data load is guarded by the isLoad flag, while foundation runs again on every
 * load call and on every onStart.
 */
package com.brivolix.junlv.fragment;

import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseFragment;
import com.brivolix.junlv.mvp.model.HelpModel;
import com.brivolix.junlv.mvp.presenter.HelpPresenter;
import com.brivolix.junlv.mvp.view.HelpView;

public class HelpFragment extends BaseFragment {

    private HelpPresenter mPresenter;
    private HelpView mView;

    @Override
    protected void initPresenters() {
        mView = new HelpView(getContext());
        mPresenter = new HelpPresenter();
        mPresenter.setContext(getContext());
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView,new HelpModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.fragment_help;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());
    }

    @Override
    public boolean loadData(boolean isLoad) {
        // The load runs only when isLoad is false. The flag is then returned as true, so a later
        // call with that value skips straight to foundation.
        if (!isLoad){
            mView.loaData();
            isLoad = true;
        }
        mView.foundation();
        return isLoad;
    }

    @Override
    public void onStart() {
        super.onStart();
        mView.foundation();
    }
}
