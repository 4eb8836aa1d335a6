package com.brivolix.junlv.sys;

import android.app.Application;
import android.slc.appbase.vm.AppBaseViewModel;
import android.slc.core.vm.SingleLiveEvent;
import android.slc.extras.system.domain.StartupUiTaskVmBox;

import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.brivolix.junlv.reconstitution.config.ProjectOldSp;

public class IndexVm extends AppBaseViewModel {

  public final SingleLiveEvent<Boolean> isLoading = new SingleLiveEvent<>();
  public final StartupUiTaskVmBox startupUiTaskVmBox = new StartupUiTaskVmBox();


  public IndexVm(Application application) {
    super(application);
  }


  /**
   * Registers and starts the startup task box. When its UI tasks end, it hands the saved privacy
   * consent to AMap and signals the activity.
   */
  public void initVm() {

    // 每次启动主页
    registerVmBox(startupUiTaskVmBox);

    startupUiTaskVmBox.getUiTaskEndVd().observeForever(new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean aBoolean) {

        // The privacy terms are shown and contain the AMap notice; the agreement is the saved
        // answer, and IndexActivity sets it when the user agrees.
        AMapLocationClient.updatePrivacyAgree(Utils.getApp(), ProjectOldSp.dbSp.getBoolean("consentRule", false));
        AMapLocationClient.updatePrivacyShow(Utils.getApp(), true, true);

        //结束启动页
        isLoading.setValue(true);
      }
    });
    startupUiTaskVmBox.start();
  }



  @Override
  protected void onCleared() {
    super.onCleared();
    // Removes every pending callback on the shared main handler, not only this view model's own.
    ThreadUtils.getMainHandler().removeCallbacksAndMessages(null);
  }
}
