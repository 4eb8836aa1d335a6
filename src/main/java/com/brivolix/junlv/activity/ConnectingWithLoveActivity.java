/*
 * Screen that passes its saved state, lifecycle callbacks and state saving on to
 * ConnectingWithLoveView, which works with ConnectingWithLovePresenter and its model. The toolbar
 * title comes from the titleLabel intent extra when one is given.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.ConnectingWithLoveModel;
import com.brivolix.junlv.mvp.presenter.ConnectingWithLovePresenter;
import com.brivolix.junlv.mvp.view.ConnectingWithLoveView;

public class ConnectingWithLoveActivity extends BaseActivity {
    private Bundle savedInstanceState;
    private ConnectingWithLoveView mView;
    private ConnectingWithLovePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Stored before super.onCreate, so the bundle is already set if initPresenters runs during
        // that call; initPresenters hands it to the view's constructor.
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPresenters() {
        mView = new ConnectingWithLoveView(this,savedInstanceState,this);
        mPresenter = new ConnectingWithLovePresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView,new ConnectingWithLoveModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_connecting_with_love;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());

        // A missing or empty titleLabel falls back to the default title, because TextUtils.isEmpty
        // treats null and "" alike.
        String titleLabel = getIntent().getStringExtra("titleLabel");
        if (!TextUtils.isEmpty(titleLabel)) {
            customizeToolBarVd.setTitle(titleLabel);
        } else {
            customizeToolBarVd.setTitle("爱心相接");
        }
    }

    /**
     * Each lifecycle callback below calls the framework first and then the view, so the view
     * follows the activity through resume, pause, destroy and state saving.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mView.onSaveInstanceState(outState);
    }
}
