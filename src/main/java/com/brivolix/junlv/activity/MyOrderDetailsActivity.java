/*
 * Order detail screen that chooses one of two layouts from the order state passed as the "mState"
 * extra. It wires a view with the order presenter and model, adds status bar padding to the
 * toolbar parent, and passes activity results to the view.
 */
package com.brivolix.junlv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.MyOrderModel;
import com.brivolix.junlv.mvp.presenter.MyOrderPresenter;
import com.brivolix.junlv.mvp.view.MyOrderDetailsView;

/**
 * 我的订单详情
 */
public class MyOrderDetailsActivity extends BaseActivity {
    private MyOrderDetailsView mView;
    private MyOrderPresenter mPresenter;

    @Override
    protected void initPresenters() {
        // The view gets the presenter before the presenter gets both the view and a new model.
        this.mView = new MyOrderDetailsView(this);
        mPresenter = new MyOrderPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        MyOrderModel mMoudle = new MyOrderModel();
        mPresenter.setViewAndModel(mView, mMoudle);
    }

    @Override
    public Object setContentView() {
        // The three refund states (in progress, succeeded, failed) use the
        // activity_my_order_details1 layout; any other state, such as a normal order state, uses
        // activity_my_order_details.
        String mState = getIntent().getStringExtra("mState");
        if (mState.equals("退款中") ||
                mState.equals("退款成功") ||
                mState.equals("退款失败")) {
            return R.layout.activity_my_order_details1;
        } else {
            return R.layout.activity_my_order_details;
        }
    }

    @Override
    protected void configStatusBar() {
        // 为状态栏留出顶部空间
        View mToolBarParentView = findViewById(R.id.fl_tool_bar_parent);
        mToolBarParentView.setPadding(
                mToolBarParentView.getPaddingLeft(),
                mToolBarParentView.getPaddingTop() + BarUtils.getStatusBarHeight(),
                mToolBarParentView.getPaddingRight(),
                mToolBarParentView.getPaddingBottom()
        );
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the view after the base class has handled them.
        mView.onActivityResult(requestCode, resultCode, data);
    }
}
