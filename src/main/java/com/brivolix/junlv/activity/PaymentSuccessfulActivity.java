/*
 * Shows the payment-success screen, whose view is wired to a SingleProductListPresenter over a
 * SingleProductListModel. The toolbar title appears only while the collapsing app bar is fully
 * collapsed and is blank otherwise. The toolbar and a decorative image are both pushed down by the
 * status-bar height.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.SingleProductListModel;
import com.brivolix.junlv.mvp.presenter.SingleProductListPresenter;
import com.brivolix.junlv.mvp.view.PaymentSuccessfulView;
import com.brivolix.junlv.reconstitution.ui.utils.AppBarStateChangeListener;

public class PaymentSuccessfulActivity extends BaseActivity {
    private PaymentSuccessfulView mView;
    private SingleProductListPresenter mSingleProductListPresenter;

    @Override
    protected void initPresenters() {
        mView = new PaymentSuccessfulView(this);
        mSingleProductListPresenter = new SingleProductListPresenter();
        mSingleProductListPresenter.setContext(this);
        // This view takes its presenter through setPresenter1 rather than setPresenter, and the
        // presenter is linked back to the view right afterwards.
        mView.setPresenter1(mSingleProductListPresenter);
        mSingleProductListPresenter.setViewAndModel(mView, new SingleProductListModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_payment_successful;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());

        // 滑动监听
        AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);
        // The listener reports coarse states. Only COLLAPSED shows the title, so EXPANDED and any
        // in-between state both clear it and the title shows only once the header has scrolled
        // away.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    customizeToolBarVd.setTitle("支付成功");
                } else {
                    customizeToolBarVd.setTitle("");
                }
            }
        });
    }

    @Override
    public void configStatusBar() {
        FrameLayout.LayoutParams toolbarLayout = (FrameLayout.LayoutParams) findViewById(R.id.tool_bar).getLayoutParams();
        // The layout params objects are changed in place, with no setLayoutParams call. For
        // example, a top margin of 16 px with a 72 px status bar becomes 88 px.
        toolbarLayout.topMargin += BarUtils.getStatusBarHeight();
        // The ornament image's params are cast to ConstraintLayout.LayoutParams, so this cast
        // depends on the image keeping a ConstraintLayout parent.
        ConstraintLayout.LayoutParams pfoLayout = (ConstraintLayout.LayoutParams) findViewById(R.id.iv_pay_finish_ornament).getLayoutParams();
        pfoLayout.topMargin += BarUtils.getStatusBarHeight();
    }
}
