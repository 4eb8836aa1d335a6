/*
 * Screen built around one ProductDetailsView that two presenters drive, one paired with
 * AddressModel and one with ProductDetailsModel. initPresenters creates that view and wires both
 * presenters to it, and onBindView relies on this when it hands the inflated content view over.
 * Activity results and back presses are forwarded to the view, while Jzvd's pause hook runs in
 * onPause and all videos are released in onDestroy.
 */
package com.brivolix.junlv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.AddressModel;
import com.brivolix.junlv.mvp.model.ProductDetailsModel;
import com.brivolix.junlv.mvp.presenter.AddressPresenter;
import com.brivolix.junlv.mvp.presenter.ProductDetailsPresenter;
import com.brivolix.junlv.mvp.view.ProductDetailsView;
import com.brivolix.junlv.utils.MResource;

import cn.jzvd.Jzvd;

/**
 * 商品详情（extra "CommodityInfosBean"）：地址与商品详情两个 presenter 共用一个 view
 */
public class ProductDetailsActivity extends BaseActivity {

    private ProductDetailsView mView;
    private AddressPresenter mAddressPresenter; // 地址
    private ProductDetailsPresenter mPresenter;

    @Override
    protected void initPresenters() {
        // Created first because both presenters are attached to it below.
        mView = new ProductDetailsView(this);
        mAddressPresenter = new AddressPresenter();
        mAddressPresenter.setContext(this);
        mView.setPresenter(mAddressPresenter);
        mAddressPresenter.setViewAndModel(mView, new AddressModel());

        mPresenter = new ProductDetailsPresenter();
        mPresenter.setContext(this);
        mView.setPresenter1(mPresenter);
        mPresenter.setViewAndModel(mView, new ProductDetailsModel());
    }

    @Override
    public Object setContentView() {
        // Resolves the layout id by name at run time through MResource instead of a compile-time R
        // field.
        return MResource.getIdByName(this, "layout", "activity_product_details");
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the view, whatever its request code.
        mView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 全屏播放时先退出全屏，否则与页面返回按钮一样带结果返回
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Jzvd.backPress() returns true when the player has handled the press; only otherwise
            // does the view's onBack run.
            if (!Jzvd.backPress()) mView.onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }
}
