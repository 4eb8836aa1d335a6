/*
 * Hosts the message-centre screen. It connects a NoticeView and NoticePresenter over a new
 * NoticeModel, gives the view the bound content root and sets a fixed toolbar title.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.NoticeModel;
import com.brivolix.junlv.mvp.presenter.NoticePresenter;
import com.brivolix.junlv.mvp.view.NoticeView;

public class NoticeActivity extends BaseActivity {
    private NoticeView mView;
    private NoticePresenter mPresenter;

    @Override
    protected void initPresenters() {
        // The presenter receives the activity context, and the view gets the presenter before
        // setViewAndModel links presenter, view and model together.
        mView = new NoticeView(this);
        mPresenter = new NoticePresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new NoticeModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_notice;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());

        //标题
        customizeToolBarVd.setTitle("消息中心");
    }
}
