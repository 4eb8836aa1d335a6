/*
 * Hosts the personal-data screen, where one PersonalDataView is served by two presenters. One is a
 * PersonalDataPresenter with its own model; the other is a LevelEquityDescriptionPresenter with a
 * separate model. The activity passes activity results and permission results on to the view and
 * routes back presses to the view's onBack.
 */
package com.brivolix.junlv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.LevelEquityDescriptionModel;
import com.brivolix.junlv.mvp.model.PersonalDataModel;
import com.brivolix.junlv.mvp.presenter.LevelEquityDescriptionPresenter;
import com.brivolix.junlv.mvp.presenter.PersonalDataPresenter;
import com.brivolix.junlv.mvp.view.PersonalDataView;

public class PersonalDataActivity extends BaseActivity {
    private PersonalDataPresenter mPresenter;
    private LevelEquityDescriptionPresenter mPresenter1;
    private PersonalDataView mView;

    @Override
    protected void initPresenters() {
        mView = new PersonalDataView(this);
        mPresenter = new PersonalDataPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new PersonalDataModel());
        // The second presenter is attached through setPresenter1 and is also pointed at the same
        // view, so the view receives callbacks from both presenters.
        mPresenter1 = new LevelEquityDescriptionPresenter();
        mPresenter1.setContext(this);
        mView.setPresenter1(mPresenter1);
        mPresenter1.setViewAndModel(mView, new LevelEquityDescriptionModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_personal_data;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());

        //标题
        customizeToolBarVd.setTitle("个人资料");
    }

    @Override
    public void onBackAction() {
        // This path runs the base back action first and then the view's onBack, unlike the
        // hardware back key below.
        super.onBackAction();
        mView.onBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After super, every result is forwarded unfiltered, so the view must match requestCode
        // and resultCode itself.
        mView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded the same way, letting the view continue whatever step
        // needed the permission.
        mView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key calls only the view's onBack, skipping the base back action.
        // Repeat events from a held key are ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            mView.onBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
