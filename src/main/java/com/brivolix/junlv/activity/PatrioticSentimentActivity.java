/*
 * Hosts a list screen built from PatrioticSentimentView, PatrioticSentimentPresenter and
 * PatrioticSentimentModel, with a toolbar title that the launching intent can override.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.PatrioticSentimentModel;
import com.brivolix.junlv.mvp.presenter.PatrioticSentimentPresenter;
import com.brivolix.junlv.mvp.view.PatrioticSentimentView;

public class PatrioticSentimentActivity extends BaseActivity {
    private PatrioticSentimentView mView;
    private PatrioticSentimentPresenter mPresenter;

    @Override
    public Object setContentView() {
        return R.layout.activity_patriotic_sentiment;
    }

    @Override
    protected void initPresenters() {
        mView = new PatrioticSentimentView(this);
        mPresenter = new PatrioticSentimentPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new PatrioticSentimentModel());
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        // The view is given the content root only after the base class has finished its own
        // binding.
        mView.setRootView(mViewDelegate.getContentView());

        //标题
        String title = getIntent().getStringExtra("titleLabel");
        if (!TextUtils.isEmpty(title)) {
            customizeToolBarVd.setTitle(title);
        } else {
            customizeToolBarVd.setTitle("家国情怀");
        }
    }
}
