/*
 * Shows the veteran running group screen, titled from the titleLabel extra or a default, with a
 * toolbar menu whose tap calls addVeterans on the view. The view, presenter and a new model are
 * linked in initPresenters. onBindView then attaches the root view, configures the toolbar and
 * wires the menu click. Activity results are passed straight to the view.
 */
package com.brivolix.junlv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.VeteranRunningRegimentModel;
import com.brivolix.junlv.mvp.presenter.VeteranRunningRegimentPresenter;
import com.brivolix.junlv.mvp.view.VeteranRunningRegimentView;
import com.brivolix.junlv.utils.MResource;

/**
 * 老兵跑团
 */

public class VeteranRunningRegimentActivity extends BaseActivity {

    private VeteranRunningRegimentPresenter mPresenter;
    private VeteranRunningRegimentView mView;
    /**
     * Title supplied by the intent; a null or empty value falls back to 老兵跑团.
     */
    private String titleName;

    @Override
    protected void initPresenters() {
        mView = new VeteranRunningRegimentView(this);
        mPresenter = new VeteranRunningRegimentPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView,new VeteranRunningRegimentModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_veteran_running_regiment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());

        titleName = getIntent().getStringExtra("titleLabel");
        if (!TextUtils.isEmpty(titleName)){
            customizeToolBarVd.setTitle(titleName,"我是老兵",true);
        }else {
            customizeToolBarVd.setTitle("老兵跑团", "我是老兵", true);
        }
        // The icon id is resolved at runtime through MResource by resource type "mipmap" and name,
        // not through an R constant.
        customizeToolBarVd.getTvMenuIcon().setImageResource(MResource.getIdByName(this,"mipmap","icon_i_am_veteran"));
        customizeToolBarVd.getTvMenuName().setVisibility(View.VISIBLE);
        // The listener sits on the whole menu layout returned by getLlMenu, not on the icon view
        // alone.
        customizeToolBarVd.getLlMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mView.addVeterans();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mView.onActivityResult(requestCode, resultCode, data);
    }
}
