/*
 * Shows the entrepreneurship and employment details screen, reusing the list screen's presenter
 * and model types with a details view. The toolbar is pushed down by the status bar height and
 * titled. An app bar listener swaps the back icon and title colours between two theme attributes
 * as the AppBarLayout collapses or leaves the collapsed state. onBindView needs mView from
 * initPresenters.
 */
package com.brivolix.junlv.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.color.MaterialColors;
import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.EntrepreneurshipEmploymentModel;
import com.brivolix.junlv.mvp.presenter.EntrepreneurshipEmploymentPresenter;
import com.brivolix.junlv.mvp.view.EntrepreneurshipEmploymentDetailsView;
import com.brivolix.junlv.reconstitution.ui.utils.AppBarStateChangeListener;

/**
 * 描述：创业就业详情
 */
public class EntrepreneurshipEmploymentDetailsActivity extends BaseActivity {

    private EntrepreneurshipEmploymentDetailsView mView;

    private EntrepreneurshipEmploymentPresenter mPresenter;

    @Override
    protected void initPresenters() {
        // MVP模式管理
        mView = new EntrepreneurshipEmploymentDetailsView(this);
        // Same presenter and model types as the list screen; only the view class differs.
        mPresenter = new EntrepreneurshipEmploymentPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new EntrepreneurshipEmploymentModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_entrepreneurship_employment_details;
    }

    /**
     * The cast assumes tool_bar sits directly inside a FrameLayout, and any other parent would
     * throw ClassCastException. The status bar height is added in place to the existing
     * LayoutParams, on top of whatever top margin the layout declared.
     */
    @Override
    public void configStatusBar() {
        // 只需在状态栏上增加一个高度以顶起内容
        View toolbar = findViewById(R.id.tool_bar);
        ((FrameLayout.LayoutParams) toolbar.getLayoutParams()).topMargin += BarUtils.getStatusBarHeight();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);

        mView.setRootView(mViewDelegate.getContentView());

        customizeToolBarVd.setTitle("创业就业");
        AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);
        // Colours are resolved from theme attributes through the back icon's context each time the
        // reported state changes, not cached.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only COLLAPSED uses the platform textColorPrimary for both icon and title. Every
                // other state falls to the else branch and uses the app's colorOnPrimary
                // attribute.
                if (state == State.COLLAPSED) {
                    ImageViewCompat.setImageTintList((ImageView) customizeToolBarVd.getIvBack(), ColorStateList.valueOf(MaterialColors.getColor(customizeToolBarVd.getIvBack(), android.R.attr.textColorPrimary)));
                    customizeToolBarVd.getTvTitle().setTextColor(MaterialColors.getColor(customizeToolBarVd.getIvBack(), android.R.attr.textColorPrimary));
                } else {
                    ImageViewCompat.setImageTintList((ImageView) customizeToolBarVd.getIvBack(), ColorStateList.valueOf(MaterialColors.getColor(customizeToolBarVd.getIvBack(), R.attr.colorOnPrimary)));
                    customizeToolBarVd.getTvTitle().setTextColor(MaterialColors.getColor(customizeToolBarVd.getIvBack(), R.attr.colorOnPrimary));
                }
            }
        });
    }
}
