/*
 * Member management screen: it builds a view, presenter and model and wires them together, then
 * hosts the view in the base activity's content. It draws its own status bar spacing and tints the
 * toolbar's back icon and title with the theme's on-primary colour. Both the toolbar back action
 * and the hardware back key go to the view's onBack.
 */
package com.brivolix.junlv.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.color.MaterialColors;
import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.MemberManagementModel;
import com.brivolix.junlv.mvp.presenter.MemberManagementPresenter;
import com.brivolix.junlv.mvp.view.MemberManagementView;

/**
 * 会员管理
 */
public class MemberManagementActivity extends BaseActivity {
    private MemberManagementView mView;
    private MemberManagementPresenter mPresenter;

    @Override
    public void onBackAction() {
        mView.onBack();
    }

    @Override
    protected void initPresenters() {
        this.mView = new MemberManagementView(this);
        mPresenter = new MemberManagementPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        MemberManagementModel mMoudle = new MemberManagementModel();
        mPresenter.setViewAndModel(mView, mMoudle);
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_member_management;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        // mView was created in initPresenters and must already exist here.
        mView.setRootView(mViewDelegate.getContentView());
        customizeToolBarVd.setTitle("会员管理");

        // 为状态栏留出顶部空间
        customizeToolBarVd.getToolBarParentView()
                .setPadding(
                        customizeToolBarVd.getToolBarParentView().getPaddingLeft(),
                        customizeToolBarVd.getToolBarParentView().getPaddingTop() + BarUtils.getStatusBarHeight(),
                        customizeToolBarVd.getToolBarParentView().getPaddingRight(),
                        customizeToolBarVd.getToolBarParentView().getPaddingBottom()
                );
        // The back icon and title take the theme's colorOnPrimary, so they stay readable on a
        // primary-coloured toolbar.
        ImageViewCompat.setImageTintList((ImageView) customizeToolBarVd.getIvBack(), ColorStateList.valueOf(com.google.android.material.color.MaterialColors.getColor(customizeToolBarVd.getIvBack(), R.attr.colorOnPrimary)));
        customizeToolBarVd.getTvTitle().setTextColor(ColorStateList.valueOf(MaterialColors.getColor(customizeToolBarVd.getTvTitle(), R.attr.colorOnPrimary)));
    }


    /**
     * Left empty so the base class's status bar setup does not run; the top padding added in
     * onBindView stands in for it.
     */
    @Override
    protected void configStatusBar() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press event is handled, by the view; repeats from a held key (repeat
        // count above 0) and other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            mView.onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
