/*
 * Shows the entrepreneurship and employment screen. It wires an EntrepreneurshipEmploymentView to
 * a presenter and model, gives the view the inflated layout, paints the toolbar title and back
 * icon white, and pads the toolbar container below the status bar. onBindView dereferences mView,
 * so it relies on initPresenters having assigned it first.
 */
package com.brivolix.junlv.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.EntrepreneurshipEmploymentModel;
import com.brivolix.junlv.mvp.presenter.EntrepreneurshipEmploymentPresenter;
import com.brivolix.junlv.mvp.view.EntrepreneurshipEmploymentView;

/**
 * 描述：创业就业
 */
public class EntrepreneurshipEmploymentActivity extends BaseActivity {

    private EntrepreneurshipEmploymentView mView;

    private EntrepreneurshipEmploymentPresenter mPresenter;

    @Override
    protected void initPresenters() {
        // MVP模式管理
        mView = new EntrepreneurshipEmploymentView(this);
        // View and presenter reference each other: the view receives the presenter here, and the
        // presenter receives the view with a fresh model.
        mPresenter = new EntrepreneurshipEmploymentPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new EntrepreneurshipEmploymentModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_entrepreneurship_employment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());
        customizeToolBarVd.getTvTitle().setTextColor(ColorUtils.getColor(android.R.color.white));
        // The back view is cast to ImageView so its icon can be tinted with a single-colour
        // ColorStateList matching the white title.
        ImageViewCompat.setImageTintList((ImageView) customizeToolBarVd.getIvBack(), ColorStateList.valueOf(ColorUtils.getColor(android.R.color.white)));
    }

    @Override
    protected void configStatusBar() {
        View rootView = findViewById(R.id.fl_tool_bar_parent);
        // Only the top padding changes, growing by the status bar height, and the growth repeats
        // on every call.
        rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop() + BarUtils.getStatusBarHeight(), rootView.getPaddingRight(), rootView.getPaddingBottom());
    }
}
