/*
 * Gives every screen the same setup, in lifecycle order: before binding it forces day mode and
 * asks the subclass for its presenters, while binding it builds the custom toolbar whose back
 * action finishes the activity, when bars are set up it makes the status bar transparent with dark
 * icons and pads the content below it, and after binding it applies the gray layer to the whole
 * window.
 */
package com.brivolix.junlv.mvp.base;

import android.os.Bundle;
import android.slc.appbase.vm.AppBaseViewModel;
import android.slc.core.ui.activity.FastVmActivity;

import androidx.appcompat.app.AppCompatDelegate;

import com.blankj.utilcode.util.BarUtils;
import com.brivolix.junlv.reconstitution.ui.vd.CustomizeToolBarVd;
import com.brivolix.junlv.utils.GrayManager;

/**
 * @Description androidUi模式统一处理
 */
public abstract class BaseActivity extends FastVmActivity<AppBaseViewModel> implements CustomizeToolBarVd.OnBackActionCallback {
    private String TAG = "TAG";
    protected CustomizeToolBarVd customizeToolBarVd;
    @Override
    public void onBindViewBefore() {
        super.onBindViewBefore();
        // Applied before binding, so views never follow the system night setting.
        getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        initPresenters();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        customizeToolBarVd = new CustomizeToolBarVd(this, getWindow().getDecorView());
        customizeToolBarVd.onBackActionCallback = this;
    }

    @Override
    protected void onInitBarVm() {
        super.onInitBarVm();
        BarUtils.transparentStatusBar(this);
        mBarVm.setStatusBarLightMode(true);
        configStatusBar();
    }

    protected void configStatusBar() {
        // With a transparent status bar the decor view would draw under it, so its top padding
        // grows by the bar height, added on top of any padding already there.
        getWindow().getDecorView().setPadding(getWindow().getDecorView().getPaddingLeft(),
                getWindow().getDecorView().getPaddingTop() + BarUtils.getStatusBarHeight(),
                getWindow().getDecorView().getPaddingRight(),
                getWindow().getDecorView().getPaddingBottom());
    }

    @Override
    public void onBindViewLater() {
        super.onBindViewLater();
        GrayManager.getInstance().setLayerGrayType(getWindow().getDecorView());
    }
    @Override
    public void onBackAction() {
        finish();
    }

    protected abstract void initPresenters();

}
