/*
 * Hosts the news detail screen, using the policy-interpretation presenter and model with a
 * NewsDetailView. The toolbar gets a fixed title and a forward icon whose clicks go to the view.
 * The toolbar back action and the hardware back key are both routed to the view's onBack.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.PolicyInterpretationModel;
import com.brivolix.junlv.mvp.presenter.PolicyInterpretationPresenter;
import com.brivolix.junlv.mvp.view.NewsDetailView;

public class NewsDetailActivity extends BaseActivity {
    private NewsDetailView mView;
    private PolicyInterpretationPresenter mPresenter;

    @Override
    protected void initPresenters() {
        mView = new NewsDetailView(this);
        mPresenter = new PolicyInterpretationPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new PolicyInterpretationModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());

        //标题
        customizeToolBarVd.setTitle("详情");
        // 标题-右侧菜单
        customizeToolBarVd.getTvMenuIcon().setImageResource(R.mipmap.bottom_details_forward);
        // A click on the right-hand menu icon is passed to the view, which carries out the forward
        // action.
        customizeToolBarVd.getTvMenuIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.onDetailsForward();
            }
        });
    }

    @Override
    public void onBackAction() {
        // super.onBackAction is not called, so the view alone decides what happens on back.
        mView.onBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key is handled, so a long press does not call onBack
        // repeatedly. Returning true consumes the key, and any other key falls through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            mView.onBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
