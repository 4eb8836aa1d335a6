/*
 * Launch screen that gates entry on privacy consent and then loads remote configuration. IndexVm
 * runs its startup tasks, and any change to isLoading calls startLoading. Without a saved consent
 * flag, startLoading waits 3 seconds and shows a terms dialog: refusing exits the app, and
 * agreeing saves the flag and tells AMap. With consent, getConfigBean fetches the config into
 * WholeConfig, applies the gray setting and the logo fade, then opens FirstActivity after 3
 * seconds. onDestroy cancels that pending jump.
 */
package com.brivolix.junlv.sys;

import android.content.Intent;
import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.appbase.entity.ErrorMsg;
import android.slc.appbase.ui.activity.base.AppMvvmBaseActivity;
import android.slc.popup.SlcPopup2;
import android.slc.rx.SimpleSingleObserver;
import android.slc.rx.SlcRxJavaUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.ConfigBean;
import com.brivolix.junlv.databinding.ActivityIndexBinding;
import com.brivolix.junlv.reconstitution.api.HttpCallbackPlus;
import com.brivolix.junlv.reconstitution.api.OkHttps;
import com.brivolix.junlv.reconstitution.config.ProjectOldSp;
import com.brivolix.junlv.reconstitution.config.ProjectOldSpWrapper;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.reconstitution.ui.main.FirstActivity;
import com.brivolix.junlv.utils.GrayManager;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.TimeUnit;

public class IndexActivity extends AppMvvmBaseActivity<ActivityIndexBinding, IndexVm> {

  /**
   * Assigned only when the config request succeeds, so onDestroy can cancel the delayed jump; it
   * stays null until then.
   */
  private Runnable startMainRunnable;

  @Override
  public Object setContentView() {
    return R.layout.activity_index;
  }

  @Override
  protected void onRegisterLiveEvent() {
    super.onRegisterLiveEvent();
    // The Boolean value is ignored, so every emission of isLoading starts the consent and config
    // flow.
    viewModel.isLoading.observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean aBoolean) {
        startLoading();
      }
    });
  }



  @Override
  public void onBindViewLater() {
    super.onBindViewLater();
    // Starts the startup task box; when its UI tasks end, the view model sets isLoading, which
    // reaches startLoading through the observer above.
    viewModel.initVm();
  }

  private void startLoading() {
    // 獲取保存的狀態 是否已經同意過隱私政策
    boolean consentRule = ProjectOldSp.dbSp.getBoolean("consentRule", false);

    // 沒有 同意隱私政策
    if (!consentRule) {
      // 延迟3秒后 显示隐私政策对话框
      Single.timer(3000, TimeUnit.MILLISECONDS).compose(SlcRxJavaUtils.applyOsAndroidSchedulers())
          .to(viewModel.bindToLifecycle())
          .subscribe(new SimpleSingleObserver<Long>() {
            @Override
            public void onSuccess(Long aLong) {
              super.onSuccess(aLong);

              // Inflated with no parent because the AlertDialog built below hosts it as its custom
              // view.
              View view = getLayoutInflater().inflate(R.layout.dialog_rule_layout, null);
              TextView tvTip = view.findViewById(R.id.tv_tip);

              RadioGroup rule = view.findViewById(R.id.rg_rule);
              // Switches the shared tip text between the terms text (part_1) and the privacy text
              // (any other button); until a button is checked, the text is whatever the layout
              // sets.
              rule.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                  if (checkedId == R.id.part_1) {
                    tvTip.setText(R.string.rules);
                  } else {
                    tvTip.setText(R.string.privacy_rules);
                  }

                }
              });

              Button btNo = view.findViewById(R.id.bt_no);
              Button btYes = view.findViewById(R.id.bt_yes);
              // 拒绝使用
              btNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Uses the same key passed to setKey below, which is how this dialog is found
                  // and closed.
                  SlcPopup2.dismissByKey("consentRule");

                  AppUtils.exitApp();
                }
              });

              // 同意时
              btYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  SlcPopup2.dismissByKey("consentRule");

                  // Once saved, later launches skip the dialog and go straight to getConfigBean,
                  // and IndexVm passes this same flag to AMap.
                  ProjectOldSpWrapper.getDbSp().putValue("consentRule", true);
                  AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);

                  // 拉取 配置信息
                  getConfigBean();
                }
              });


              SlcPopup2.createAlertDialogOperate().setKey("consentRule")
                  .show(new AlertDialog.Builder(IndexActivity.this).setView(view).create());
            }
          });
    } else {
      // Consent was given on an earlier launch, so the config is fetched at once with no 3-second
      // wait.
      getConfigBean();
    }
  }


  private void getConfigBean() {
    // The response body is parsed as a ConfigBean; the first argument is passed as an empty
    // string.
    OkHttps.get("", "/api/config", new HttpCallbackPlus<ConfigBean>() {
      @Override
      public void onSuccess(SlcEntity<ConfigBean> entity) {
        startupDiagramSetUp();
        // Must be stored before the next line, because the gray setting is read from
        // WholeConfig.configBean.
        WholeConfig.configBean = entity.getData();
        GrayManager.getInstance().setSaturation(WholeConfig.configBean.isGrey());
        // Applied to the decor view so the gray setting covers the whole window.
        GrayManager.getInstance().setLayerGrayType(getWindow().getDecorView());
        // 延迟跳转
        startMainRunnable = new Runnable() {
          @Override
          public void run() {
              //跳转主页
            startMainActivity();
          }
        };
        // Posted to the main handler with a 3000 ms delay; onDestroy removes it from that handler
        // if the activity ends first.
        ThreadUtils.runOnUiThreadDelayed(startMainRunnable, 3000);
      }

      @Override
      public void onFailure(ErrorMsg errorMsg) {
        // On failure only the animation starts; no runnable is scheduled, so the app stays on this
        // screen.
        startupDiagramSetUp();
      }


      private void startMainActivity() {
        Intent intent = new Intent(IndexActivity.this, FirstActivity.class);
        startActivity(intent);
        // Finishing removes the launch screen, so Back from FirstActivity does not return here.
        finish();
      }

    });
  }

  @Override
  protected void onDestroy() {
    ThreadUtils.getMainHandler().removeCallbacks(startMainRunnable);
    super.onDestroy();
  }

  /**
   * 启动页动画效果
   */
  private void startupDiagramSetUp() {
    // Fades the startup image from 75% to full opacity over 2 seconds, and fillAfter keeps it
    // fully opaque afterwards.
    AlphaAnimation startAnimation = new AlphaAnimation(0.75f, 1.0f);
    startAnimation.setDuration(2000);
    startAnimation.setFillAfter(true);
    startAnimation.setRepeatMode(-1);
    startAnimation.setInterpolator(new LinearInterpolator());
    getDataBinding().ivStartupDiagram.startAnimation(startAnimation);
    getDataBinding().ivStartupDiagram.startAnimation(startAnimation);
  }

}
