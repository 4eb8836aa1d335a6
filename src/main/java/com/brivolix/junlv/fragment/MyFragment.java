/*
 * Shows the "my" screen by linking a MyView, which also holds this fragment, to a MyPresenter with
 * a new MyModel. As in the other fragments, the one-time data load is guarded by isLoad,
 * foundation runs on each load call and each onStart, and activity results are passed on to the
 * view.
 */
package com.brivolix.junlv.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseFragment;
import com.brivolix.junlv.mvp.model.MyModel;
import com.brivolix.junlv.mvp.presenter.MyPresenter;
import com.brivolix.junlv.mvp.view.MyView;

public class MyFragment extends BaseFragment {
    private MyPresenter mPresenter;
    private MyView mView;

    @Override
    protected void initPresenters() {
        mView = new MyView(getContext(),this);
        mPresenter = new MyPresenter();
        mPresenter.setContext(getContext());
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView,new MyModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.fragment_my;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());
    }

    @Override
    public boolean loadData(boolean isLoad) {
        // The load is done once. Afterwards the flag is returned as true, and only foundation runs
        // on later calls.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded so that the view can handle screens it started on behalf
        // of this fragment.
        mView.onActivityResult(requestCode, resultCode, data);
    }
}
