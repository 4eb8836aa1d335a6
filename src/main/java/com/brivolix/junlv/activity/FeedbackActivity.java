/*
 * Shows the feedback screen. It wires FeedbackView to its presenter and model, titles the toolbar
 * and turns the toolbar's menu text into a button that opens SubmitFeedbackActivity for a result.
 * When that screen returns, the result is passed on to the view unfiltered.
 */
package com.brivolix.junlv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.FeedbackModel;
import com.brivolix.junlv.mvp.presenter.FeedbackPresenter;
import com.brivolix.junlv.mvp.view.FeedbackView;

/**
 * 描述：意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    private FeedbackPresenter mPresenter;

    private FeedbackView mView;

    @Override
    protected void initPresenters() {
        mView = new FeedbackView(this);
        mPresenter = new FeedbackPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new FeedbackModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());

        customizeToolBarVd.setTitle("意见反馈");
        customizeToolBarVd.setMenuName("反馈");
        // The menu text is shown explicitly after its name is set, and only then gets the click
        // handler.
        customizeToolBarVd.getTvMenuName().setVisibility(View.VISIBLE);
        customizeToolBarVd.getTvMenuName().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FeedbackActivity.this, SubmitFeedbackActivity.class);
                // Request code 1 marks the submit screen. This activity never checks it, and the
                // view receives it in onActivityResult together with the result code and data.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mView.onActivityResult(requestCode, resultCode, data);
    }
}
