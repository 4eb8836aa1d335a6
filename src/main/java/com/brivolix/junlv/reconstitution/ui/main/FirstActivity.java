/*
 * Hosts the main screen: initPresenters creates the FirstView that onBindView then hands the
 * content view, and the activity stays in WholeConfig.FragmentOList until onDestroy. Back must be
 * pressed twice within 2000 ms to finish.
 */
package com.brivolix.junlv.reconstitution.ui.main;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.reconstitution.config.WholeConfig;

/**
 * 功能描述：首页面
 */
public class FirstActivity extends BaseActivity {
    private long exitTime;
    private FirstView mView;

    @Override
    public Object setContentView() {
        return R.layout.activity_first;
    }

    @Override
    protected void initPresenters() {
        mView = new FirstView(this);
    }

    @Override
    protected void configStatusBar() {
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());
        WholeConfig.FragmentOList.add(this);
    }

    @Override
    protected void onDestroy() {
        WholeConfig.FragmentOList.remove(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    public void exit() {
        // exitTime starts at 0, so the first press always toasts; a second press 1500 ms later
        // finishes, while one 2500 ms later toasts again and resets the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.showShort(R.string.app_exit);
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
