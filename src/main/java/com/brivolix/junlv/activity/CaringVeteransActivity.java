/*
 * Veterans care screen joining CaringVeteransView to CaringVeteransPresenter and a new
 * CaringVeteransModel.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.CaringVeteransModel;
import com.brivolix.junlv.mvp.presenter.CaringVeteransPresenter;
import com.brivolix.junlv.mvp.view.CaringVeteransView;

public class CaringVeteransActivity extends BaseActivity {
    private CaringVeteransView mView;
    private CaringVeteransPresenter mPresenter;
    /**
     * The view receives the presenter first, then the presenter receives the view and model,
     * completing the two-way link.
     */
    @Override
    protected void initPresenters() {
        mView = new CaringVeteransView(this);
        mPresenter = new CaringVeteransPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new CaringVeteransModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_caring_veterans;
    }

    /**
     * No toolbar title is set here, unlike most screens in this package.
     */
    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());
    }
}
