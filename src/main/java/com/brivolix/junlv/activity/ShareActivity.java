/*
 * Shows the share screen, pairing a ShareView with a PromotionPresenter over a new PromotionModel,
 * then giving the view its root layout and the toolbar title 分享.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.PromotionModel;
import com.brivolix.junlv.mvp.presenter.PromotionPresenter;
import com.brivolix.junlv.mvp.view.ShareView;

/**
 * 分享
 */

public class ShareActivity extends BaseActivity {

    private PromotionPresenter mPresenter;
    private ShareView mView;

    /**
     * The presenter is created before the view receives it, and setContext and setViewAndModel
     * complete the two-way link between them.
     */
    @Override
    protected void initPresenters() {
        // This activity is passed for both ShareView constructor arguments.
        mView = new ShareView(this,this);
        mPresenter = new PromotionPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView,new PromotionModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_share;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());

        customizeToolBarVd.setTitle("分享");
    }

}
