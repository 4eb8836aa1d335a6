/*
 * Runs the splash screen. On first launch, after 3 s, it shows a rules and privacy dialog;
 * accepting stores a flag in shared preferences and declining exits the app. After acceptance, now
 * or on an earlier launch, initData tells the map location SDK about consent, fills global
 * WholeConfig values, makes the window edge-to-edge and requests /api/config. Whether that request
 * succeeds or fails, the startup images fade in and a what-0 message is posted with a 3 s delay;
 * the handler then opens FirstActivity and finishes this one. onDestroy drops any pending message
 * on that handler.
 */
package com.brivolix.junlv;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.brivolix.junlv.bean.ConfigBean;
import com.brivolix.junlv.utils.AppStatusManager;
import com.brivolix.junlv.utils.DialogUtils;
import com.brivolix.junlv.utils.GrayManager;
import com.brivolix.junlv.utils.Http.HttpCallback;
import com.brivolix.junlv.utils.Http.OkHttps;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.SharedPreferencesUtil;
import com.brivolix.junlv.utils.ToastUtils;
import com.brivolix.junlv.utils.activity.BaseActivity;
import com.brivolix.junlv.utils.config.WholeConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexActivity extends BaseActivity {
	private ImageView IvStartupDiagram;
	private ImageView IvStartupDiagram1;
	private Gson mGson = new Gson();
	private Handler handler1 = new Handler();
	private Dialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppStatusManager.getInstance().setAppStatus(2);
		super.onCreate(savedInstanceState);
		setContentView(MResource.getIdByName(this, "layout", "activity_index"));
		initView();

		// Any non-empty stored value means the rules were accepted before. Empty, which covers a
		// never-set key, shows the dialog.
		String uName = SharedPreferencesUtil.getShare(mContext, "isPopup");
		if (TextUtils.isEmpty(uName)) {
			// The dialog is posted on handler1 after 3000 ms, so the splash images show first.
			handler1.postDelayed(new Runnable() {

				@Override
				public void run() {
					View inflate = LayoutInflater.from(mContext).inflate(MResource.getIdByName((Activity) mContext, "layout", "dialog_rule_layout"), null);
					TextView part_1 = inflate.findViewById(MResource.getIdByName((Activity) mContext, "id", "part_1"));
					TextView part_2 = inflate.findViewById(MResource.getIdByName((Activity) mContext, "id", "part_2"));
					TextView tv_tip = inflate.findViewById(MResource.getIdByName((Activity) mContext, "id", "tv_tip"));
					Button bt_yes = inflate.findViewById(MResource.getIdByName((Activity) mContext, "id", "bt_no"));
					Button bt_no = inflate.findViewById(MResource.getIdByName((Activity) mContext, "id", "bt_yes"));
					// The part_1 and part_2 labels act as two tabs over tv_tip: the chosen one
					// turns green, the other grey, and tv_tip shows the rules or privacy_rules
					// string.
					part_1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							part_1.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_green")));
							part_2.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_grey")));
							tv_tip.setText(getResources().getString(MResource.getIdByName(mContext, "string", "rules")));
						}
					});
					part_2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							part_1.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_grey")));
							part_2.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_green")));
							tv_tip.setText(getResources().getString(MResource.getIdByName(mContext, "string", "privacy_rules")));
						}
					});
					// bt_yes dismisses the dialog and exits the app without storing anything, so
					// the dialog appears again on the next launch.
					bt_yes.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mDialog.dismiss();
							App.getInstance().exit();
						}
					});
					// bt_no stores the flag, so later launches go straight to initData, and then
					// continues with initData.
					bt_no.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mDialog.dismiss();
							SharedPreferencesUtil.setShare(mContext, "isPopup", "isPopup");
							initData();
						}
					});
					// mDialog is assigned only here, after the listeners are attached; the
					// listeners read it only on a click, by which time it is set.
					mDialog = DialogUtils.showDialogNoTitle(mContext, inflate, false, false);
				}
			}, 3000);
		} else {
			initData();
		}

	}

	private void initView() {
		IvStartupDiagram = findViewById(MResource.getIdByName(this, "id", "iv_startup_diagram"));
		IvStartupDiagram1 = findViewById(MResource.getIdByName(this, "id", "iv_startup_diagram1"));
	}

	private void initData() {

		// This runs only after the rules were accepted, so consent is passed to the location SDK
		// only in that case.
		AMapLocationClient.updatePrivacyAgree(mContext, true);
		AMapLocationClient.updatePrivacyShow(mContext, true, true);

		// The base URL is stored in static WholeConfig state before any request below is made.
		WholeConfig.mURI = getResources().getString(MResource.getIdByName(mContext, "string", "AppURL"));
		Window window = getWindow();
		// Android requires translucent status and navigation to be off and
		// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS to be on for the bar colours to apply. The layout
		// flags let content draw under both transparent bars.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
						View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
						View.SYSTEM_UI_FLAG_LAYOUT_STABLE
		);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
		window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);

		WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// The default display's getWidth and getHeight give its size in pixels.
		WholeConfig.mScreenWidth = manager.getDefaultDisplay().getWidth();
		WholeConfig.mScreenHigth = manager.getDefaultDisplay().getHeight();
		OkHttps.get("", "/api/config", new HttpCallback() {

			@Override
			public void onFailure(String msg) {
				// On failure, any non-empty message is shown, but the app still moves on after the
				// same 3000 ms delay as on success.
				if (!TextUtils.isEmpty(msg)) {
					ToastUtils.showToast(mContext, msg);
				}
				StartupDiagramSetUp();
				Message obtain = Message.obtain();
				obtain.obj = null;
				obtain.what = 0;
				handler.sendMessageDelayed(obtain, 3000);
			}

			@Override
			public void onSuccess(String body) {
				if (!TextUtils.isEmpty(body)) {
					try {
						JSONObject jsonObject = new JSONObject(body);
						String string = jsonObject.getString("msg");
						// A non-zero code only shows msg; parsing carries on. A missing msg or
						// data key throws JSONException, which skips the grey setup but not the
						// navigation below.
						if (jsonObject.getInt("code") != 0) {
							ToastUtils.showToast(mContext, string);
						}
						String data = jsonObject.getString("data");
						ConfigBean mConfigBean = mGson.fromJson(data, ConfigBean.class);
						// With a null bean, mSaturation keeps its previous value. GrayManager is
						// given the decor view in either case.
						if (mConfigBean != null) WholeConfig.mSaturation = mConfigBean.getGrey();
						GrayManager.getInstance().setLayerGrayType(getWindow().getDecorView());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				StartupDiagramSetUp();
				// what 0 is the only value handleMessage acts on.
				Message obtain = Message.obtain();
				obtain.obj = null;
				obtain.what = 0;
				handler.sendMessageDelayed(obtain, 3000);
			}
		});
	}

	private void StartupDiagramSetUp() {
		// The same animation instance runs on both images: opacity goes from 0.75 to 1.0 linearly
		// over 2000 ms and, because of setFillAfter, stays at 1.0.
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.75f, 1.0f);
		alphaAnimation.setDuration(2000L);
		alphaAnimation.setFillAfter(true);
		alphaAnimation.setRepeatMode(Animation.INFINITE);
		alphaAnimation.setInterpolator(new LinearInterpolator());
		IvStartupDiagram.startAnimation(alphaAnimation);
		IvStartupDiagram1.startAnimation(alphaAnimation);
	}

	@Override
	protected void onDestroy() {
		// Removing the pending what-0 message stops a destroyed activity from starting
		// FirstActivity later.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, the main
	 * thread, so handleMessage runs there.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				startActivity(new Intent(IndexActivity.this, FirstActivity.class));
				finish();
			}
		}

		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);

		}
	};
}
