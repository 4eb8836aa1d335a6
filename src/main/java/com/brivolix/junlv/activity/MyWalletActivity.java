/*
 * Hosts the wallet screen. It wires a MyWalletView and MyWalletPresenter to a new MyWalletModel
 * and moves the toolbar content below the status bar. It also titles the toolbar and tints the
 * title and back icon with the theme's colorOnPrimary. Whenever the activity restarts after being
 * stopped, it asks the presenter to reload the user account, so the screen shows current account
 * data on return.
 */
package com.brivolix.junlv.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.color.MaterialColors;
import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.MyWalletModel;
import com.brivolix.junlv.mvp.presenter.MyWalletPresenter;
import com.brivolix.junlv.mvp.view.MyWalletView;

public class MyWalletActivity extends BaseActivity {
    private MyWalletView mView;
    private MyWalletPresenter mPresenter;

    @Override
    protected void initPresenters() {
        // The view is built first and given the presenter before setViewAndModel runs, so the
        // presenter and view each end up holding the other.
        mView = new MyWalletView(this);
        mPresenter = new MyWalletPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new MyWalletModel());
    }

    @Override
    protected void configStatusBar() {
        View toolBar = findViewById(R.id.fl_tool_bar_parent);
        // The status-bar height is added to the existing top padding, so the toolbar's children
        // sit below the status bar while its background still extends under it. For example, 8 px
        // of padding with a 72 px bar gives 80 px.
        int newPaddingTop = toolBar.getPaddingTop() + BarUtils.getStatusBarHeight();
        toolBar.setPadding(toolBar.getPaddingLeft(), newPaddingTop, toolBar.getPaddingRight(), toolBar.getPaddingBottom());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        // This runs after super.onBindView and hands the view the delegate's content root to work
        // within.
        mView.setRootView(mViewDelegate.getContentView());

        //标题
        customizeToolBarVd.setTitle("我的钱包");
        // Both the title and the back arrow resolve colorOnPrimary from their own view's theme, so
        // they stay readable on a primary-coloured toolbar.
        customizeToolBarVd.getTvTitle().setTextColor(MaterialColors.getColor(customizeToolBarVd.getTvTitle(), R.attr.colorOnPrimary));
        //后退
        ImageViewCompat.setImageTintList((ImageView) customizeToolBarVd.getIvBack(), ColorStateList.valueOf(MaterialColors.getColor(customizeToolBarVd.getIvBack(), R.attr.colorOnPrimary)));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart fires only when the activity returns from the stopped state, so this refresh
        // does not run on the first launch.
        mPresenter.getUserAccount();
    }
}
