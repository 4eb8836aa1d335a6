/*
 * Order confirmation screen where one ConfirmOrderView is served by two presenters:
 * AddressPresenter for the delivery address and ConfirmOrderPresenter for the order, each with its
 * own model. The toolbar is moved below the status bar and drawn with a white title and back icon.
 * The first Back press is consumed and handed to the view.
 */
package com.brivolix.junlv.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.AddressModel;
import com.brivolix.junlv.mvp.model.ConfirmOrderModel;
import com.brivolix.junlv.mvp.presenter.AddressPresenter;
import com.brivolix.junlv.mvp.presenter.ConfirmOrderPresenter;
import com.brivolix.junlv.mvp.view.ConfirmOrderView;

public class ConfirmOrderActivity extends BaseActivity {

    private ConfirmOrderView mView;
    private AddressPresenter mAddressPresenter; // 地址
    private ConfirmOrderPresenter mPresenter;

    @Override
    protected void initPresenters() {
        mView = new ConfirmOrderView(this);
        mAddressPresenter = new AddressPresenter();
        mAddressPresenter.setContext(this);
        mView.setPresenter(mAddressPresenter);
        mAddressPresenter.setViewAndModel(mView,new AddressModel());


        mPresenter = new ConfirmOrderPresenter();
        mPresenter.setContext(this);
        mView.setPresenter1(mPresenter);
        mPresenter.setViewAndModel(mView,new ConfirmOrderModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void configStatusBar() {
        // Adds the status bar height to the toolbar's top padding and keeps the other three sides,
        // so a top padding of 0 with a 24 px status bar gives 24. The layout must contain
        // R.id.tool_bar or setPadding throws.
        View tool_bar = findViewById(R.id.tool_bar);
        tool_bar.setPadding(tool_bar.getPaddingLeft(),tool_bar.getPaddingTop() +
                        BarUtils.getStatusBarHeight(),tool_bar.getPaddingRight(),tool_bar.getPaddingBottom());
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        customizeToolBarVd.getTvTitle().setTextColor(ColorUtils.getColor(android.R.color.white));
        customizeToolBarVd.setTitle("确认订单");
        ImageViewCompat.setImageTintList((ImageView) customizeToolBarVd.getIvBack(), ColorStateList.valueOf(ColorUtils.getColor(android.R.color.
                white)));
        mView.setRootView(mViewDelegate.getContentView());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Only the first down event of Back is consumed and sent to the view; held-key repeats
            // and all other keys go to the default handling.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
            {
                mView.onBackPressed();
                return true;
            }
          return super.onKeyDown(keyCode, event);
    }
}
