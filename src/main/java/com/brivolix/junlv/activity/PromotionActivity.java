/*
 * Hosts the promotion-code screen, pairing PromotionView2 with PromotionPresenter and
 * PromotionModel and giving it a fixed toolbar title.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.PromotionModel;
import com.brivolix.junlv.mvp.presenter.PromotionPresenter;
import com.brivolix.junlv.mvp.view.PromotionView2;

public class PromotionActivity extends BaseActivity {
    private PromotionPresenter mPresenter;
    private PromotionView2 mView;

    @Override
    protected void initPresenters() {
        //MVP
        mView = new PromotionView2(this);
        // The view is created first. The presenter then gets the activity context, is handed to
        // the view, and is finally linked to the view and a new model.
        mPresenter = new PromotionPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new PromotionModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_promotion2;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());
        //标题
        customizeToolBarVd.setTitle("我的推广码");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results reach only the base class here; nothing is forwarded to the view.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
