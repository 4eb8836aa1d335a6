/*
 * Favourites screen: it wires a view, presenter and model in initPresenters, sets the toolbar
 * title and passes activity results on to the view.
 */
package com.brivolix.junlv.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.MyCollectioModel;
import com.brivolix.junlv.mvp.presenter.MyCollectioPresenter;
import com.brivolix.junlv.mvp.view.MyCollectionView;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity {
    private MyCollectionView mView;
    private MyCollectioPresenter mPresenter;

    @Override
    protected void initPresenters() {
        // The view is created and given the presenter before the presenter gets both the view and
        // a new model.
        this.mView = new MyCollectionView(this);
        mPresenter = new MyCollectioPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        MyCollectioModel mMoudle = new MyCollectioModel();
        mPresenter.setViewAndModel(mView, mMoudle);
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());
        customizeToolBarVd.setTitle("我的收藏");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the view after the base class has handled it.
        mView.onActivityResult(requestCode, resultCode, data);
    }
}
