/*
 * After-sales return request screen wiring ApplyReturnView, ApplyReturnPresenter and
 * ApplyReturnModel, and forwarding activity results to the view.
 */
package com.brivolix.junlv.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.ApplyReturnModel;
import com.brivolix.junlv.mvp.presenter.ApplyReturnPresenter;
import com.brivolix.junlv.mvp.view.ApplyReturnView;

public class ApplyReturnActivity extends BaseActivity {
    private ApplyReturnView mView;
    private ApplyReturnPresenter mPresenter;

    @Override
    protected void initPresenters() {
        // The activity is passed for both constructor arguments, unlike the other screens here,
        // whose views take it once.
        mView = new ApplyReturnView(this, this);
        mPresenter = new ApplyReturnPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new ApplyReturnModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_apply_return;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);

        mView.setRootView(mViewDelegate.getContentView());
        customizeToolBarVd.setTitle("申请售后");
    }

    /**
     * Any result from a screen started here lands in this method first; the base class sees it,
     * then the view receives the same request code, result code and intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        mView.onActivityResult(requestCode, resultCode, data);
    }
}
