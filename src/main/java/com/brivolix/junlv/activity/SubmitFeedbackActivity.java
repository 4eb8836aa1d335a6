/*
 * Hosts the feedback submission screen: a SubmitFeedbackView, given this activity for both
 * constructor arguments, is linked to a FeedbackPresenter over a new FeedbackModel. onBindView
 * supplies the root view and the title 反馈. Results from activities started here go straight to the
 * view.
 */
package com.brivolix.junlv.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.FeedbackModel;
import com.brivolix.junlv.mvp.presenter.FeedbackPresenter;
import com.brivolix.junlv.mvp.view.SubmitFeedbackView;

public class SubmitFeedbackActivity extends BaseActivity {

    private FeedbackPresenter mPresenter;
    private SubmitFeedbackView mView;
    @Override
    protected void initPresenters() {
        mView = new SubmitFeedbackView(this,this);
        mPresenter = new FeedbackPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView,new FeedbackModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_submit_feedback;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());

        customizeToolBarVd.setTitle("反馈");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The activity does no request-code filtering of its own, so matching the codes is left to
        // the view.
        mView.onActivityResult(requestCode, resultCode, data);
    }
}
