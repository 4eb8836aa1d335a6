/*
 * Shows the hot search list screen with a HotSearchListView alone. Unlike the sibling screens, no
 * presenter or model is created here.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.view.HotSearchListView;

/**
 * 描述：热搜榜
 */
public class HotSearchListActivity extends BaseActivity {

    private HotSearchListView mView;

    @Override
    protected void initPresenters() {
        // No setPresenter call is made, so the view receives no presenter from this activity.
        mView = new HotSearchListView(this);
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_hot_search_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());
        customizeToolBarVd.setTitle("热搜榜");
    }
}
