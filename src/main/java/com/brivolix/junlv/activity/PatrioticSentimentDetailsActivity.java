/*
 * Hosts the detail screen, using the same presenter and model types as the list screen paired with
 * a PatrioticSentimentDetailsView. The toolbar shows a fixed title and a forward icon whose clicks
 * go to the view. Both the toolbar back action and the hardware back key are handed to the view.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.PatrioticSentimentModel;
import com.brivolix.junlv.mvp.presenter.PatrioticSentimentPresenter;
import com.brivolix.junlv.mvp.view.PatrioticSentimentDetailsView;

public class PatrioticSentimentDetailsActivity extends BaseActivity {
    private PatrioticSentimentDetailsView mView;
    private PatrioticSentimentPresenter mPresenter;

    @Override
    public Object setContentView() {
        return R.layout.activity_patriotic_sentiment_details;
    }

    @Override
    protected void initPresenters() {
        mView = new PatrioticSentimentDetailsView(this);
        // A fresh presenter and model are created here, so these instances are not shared with the
        // list activity's own.
        mPresenter = new PatrioticSentimentPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new PatrioticSentimentModel());
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());

        //标题
        customizeToolBarVd.setTitle("详情");
        // 标题-右侧菜单
        customizeToolBarVd.getTvMenuIcon().setImageResource(R.mipmap.bottom_details_forward);
        customizeToolBarVd.getTvMenuIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwarding is left entirely to the view; the activity only supplies the icon and
                // its listener.
                mView.onDetailsForward();
            }
        });
    }

    @Override
    public void onBackAction() {
        // There is no super call, so the view alone decides how back is handled.
        mView.onBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled, so holding the key does not repeat onBack.
        // Returning true consumes the key, while any other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            mView.onBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
