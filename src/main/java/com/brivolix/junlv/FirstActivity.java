/*
 * Hosts the main screen and handles the back key with a press-twice-to-exit rule. mView is only
 * assigned in initPresenters, so that method must run during super.onCreate, before setContentView
 * reads it.
 */
package com.brivolix.junlv;

import android.os.Bundle;
import android.view.KeyEvent;

import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.view.FirstView;
import com.brivolix.junlv.utils.MResource;

public class FirstActivity extends BaseActivity {
	private FirstView mView;
	private long mExitTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(mView.obtainRootView());
	}

	@Override
	protected void initPresenters() {
		mView = new FirstView(this, this);
	}

	@Override
	public boolean onKeyDown(int i, KeyEvent keyEvent) {
		// back key pressed
		if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
			exit();
			return true;
		}
		return super.onKeyDown(i, keyEvent);
	}

	/**
	 * @Description: exit on a second back press within two seconds
	 * @return: void
	 */
	public void exit() {
		// The first press takes this branch, because mExitTime starts at 0. A press more than 2000
		// ms after the last recorded one also shows the hint and restarts the window. A press
		// within 2000 ms finishes the activity.
		if ((System.currentTimeMillis() - mExitTime) > 2000) {
			mView.showToast(MResource.getStringResByName(this, "app_exit"));
			mExitTime = System.currentTimeMillis();
		} else {
			finish();
		}
	}
}
