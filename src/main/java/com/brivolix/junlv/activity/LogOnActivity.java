/*
 * Shows the login screen through a LogOnView, which receives the activity twice and gets no
 * presenter here. The back key is intercepted, so leaving takes two presses within 2500 ms, with a
 * toast from the app_exit string resource after the first.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.view.LogOnView;
import com.brivolix.junlv.utils.MResource;

/**
 * 描述：登录
 */
public class LogOnActivity extends BaseActivity {

    /**
     * Time of the last back press that showed the exit toast; starts at 0.
     */
    private long mExitTime;
    private LogOnView mView;

    @Override
    protected void initPresenters() {
        // MVP模式管理
        mView = new LogOnView(this, this);
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_log_on;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);

        mView.setRootView(mViewDelegate.getContentView());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { // 继承了Activity的onKeyDown方法
        // Only the first event of a press counts. Auto-repeat events from a held key go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11000 gives
        // 1000, not above 2500, so the activity finishes. A press at 13000 gives 3000, so the
        // toast shows again and the window restarts.
        if ((System.currentTimeMillis() - mExitTime) > 2500) { // System.currentTimeMillis()无论何时调用，肯定大于2500
            mView.showToast(MResource.getStringResByName(this, "app_exit"));
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
