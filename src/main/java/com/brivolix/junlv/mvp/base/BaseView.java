/*
 * Implements the shared UI side of IBaseView for one Context: loading goes through a global
 * loading dialog, messages appear as long toasts, and teardown does nothing unless a subclass
 * overrides it.
 */
package com.brivolix.junlv.mvp.base;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.brivolix.junlv.utils.MyLoadingDialog;

/**
 * @Description 与IBaseView配合使用，任何显示在ui的操作，将一并交给V层处理。P层中对于ui的一些操作（如弹吐司等），最后会调到此处
 */
public abstract class BaseView implements IBaseView {
    protected Context mContext;

    public BaseView(Context context) {
        mContext = context;
    }

    @Override
    public void showLoadingView() {
        MyLoadingDialog.showLoadingDialog(mContext);
    }

    @Override
    public void dismissLoadingView() {
        // Closing is postponed by 500 ms, so a dialog shown and dismissed at once still stays up
        // for half a second.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        MyLoadingDialog.closeDialog();
                    }
                },500);

    }

    @Override
    public void showToast(String toastStr) {
        Toast.makeText(mContext, toastStr, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onViewDestroy() {
    }
}
