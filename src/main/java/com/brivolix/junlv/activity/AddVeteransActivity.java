/*
 * Screen for adding a veteran entry, run by AddVeteransView with VeteranRunningRegimentPresenter
 * and its model. It forwards activity results, permission results and restarts to the view.
 */
package com.brivolix.junlv.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.VeteranRunningRegimentModel;
import com.brivolix.junlv.mvp.presenter.VeteranRunningRegimentPresenter;
import com.brivolix.junlv.mvp.view.AddVeteransView;

public class AddVeteransActivity extends BaseActivity {

    private AddVeteransView mView;
    private VeteranRunningRegimentPresenter mPresenter;


    @Override
    protected void initPresenters() {
        mView = new AddVeteransView(this);
        mPresenter = new VeteranRunningRegimentPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new VeteranRunningRegimentModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_add_veterans;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());
        customizeToolBarVd.setTitle("我是老兵");
    }

    /**
     * Results from activities started on this screen arrive here and reach the view unchanged,
     * after the base class has seen them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mView.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Permission results reach the view with the same three arguments, after the base handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Each time the activity restarts from a stopped state, initData runs again on the view, so
     * its data is reloaded rather than kept from before.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mView.initData();
    }
}
