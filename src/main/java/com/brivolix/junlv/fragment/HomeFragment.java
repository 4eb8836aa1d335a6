/*
 * Shows the home screen, where one HomeView is served by two presenters: a HomePresenter with a
 * HomeModel and a SingleProductListPresenter with a SingleProductListModel. Both presenters take
 * the activity as their context, and the view also holds this fragment. Permission results are
 * forwarded to the view, and the JZVideo players are paused on onPause and released on onDestroy.
 */
package com.brivolix.junlv.fragment;

import android.os.Bundle;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.BarUtils;
import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseFragment;
import com.brivolix.junlv.mvp.model.HomeModel;
import com.brivolix.junlv.mvp.model.SingleProductListModel;
import com.brivolix.junlv.mvp.presenter.HomePresenter;
import com.brivolix.junlv.mvp.presenter.SingleProductListPresenter;
import com.brivolix.junlv.mvp.view.HomeView;

public class HomeFragment extends BaseFragment {

    private HomePresenter mPresenter;
    private SingleProductListPresenter mSingleProductListPresenter;
    private HomeView mView;

    @Override
    protected void initPresenters() {
        mView = new HomeView(getContext());
        mPresenter = new HomePresenter();
        mPresenter.setContext(getActivity());
        mView.setPresenter(mPresenter,this);
        mPresenter.setViewAndModel(mView,new HomeModel());

        // The second presenter gets the same HomeView through setPresenter1, so the view receives
        // callbacks from both presenters.
        mSingleProductListPresenter = new SingleProductListPresenter();
        mSingleProductListPresenter.setContext(getActivity());
        mView.setPresenter1(mSingleProductListPresenter);
        mSingleProductListPresenter.setViewAndModel(mView,new SingleProductListModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.fragment_home;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());
        View mRootView = findViewById(R.id.ll_tool_bar_parent);
        // The status bar height is added to the toolbar parent's existing top padding, and the
        // other three sides are kept. For example, a top padding of 8px with a 24px status bar
        // becomes 32px.
        mRootView.setPadding(mRootView.getPaddingLeft(),
                mRootView.getPaddingTop() + BarUtils.getStatusBarHeight(),
                mRootView.getPaddingRight(),
                mRootView.getPaddingBottom());
    }

    @Override
    public boolean loadData(boolean isLoad) {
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the video that is playing so that it does not keep playing while the fragment is
        // in the background.
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every JZVideo player once the fragment is destroyed.
        JzvdStd.releaseAllVideos();
    }
}
