/*
 * Drives app startup as a chain of steps. The end of the startup UI task triggers the permission
 * check, the all-granted signal sets isLoading and calls tryLogin, and tryLogin either auto-logs
 * in with saved credentials or routes to the login screen. Every branch of tryLogin requests
 * navigation and then calls finish. init must be called once, after the binding holds this model,
 * because it registers the boxes and starts the task.
 */
package android.slc.sys.ui;

import android.app.Application;
import android.slc.appbase.api.slc.callback.SlcObserver;
import android.slc.appbase.ui.utils.LoadingUtils;
import android.slc.appbase.vm.AppBaseViewModel;
import android.slc.appbase.vm.GlobalDataVm;
import android.slc.extras.system.domain.StartupPermissionsVmBox;
import android.slc.extras.system.domain.StartupUiTaskVmBox;
import android.slc.extras.user.entity.UserInfo;
import android.slc.extras.user.repository.local.UserSp;
import android.slc.extras.user.repository.remote.UserServiceRepository;
import android.slc.or.SlcCallbackConfig;
import android.slc.sys.R;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

public class WelcomeVm extends AppBaseViewModel {
  /**
   * Drives the tvLoading visibility through the binding.
   */
  public final ObservableBoolean isLoading = new ObservableBoolean(false);
  public final StartupUiTaskVmBox startupUiTaskVmBox = new StartupUiTaskVmBox();
  public final StartupPermissionsVmBox startupPermissionsVmBox = new StartupPermissionsVmBox();


  public WelcomeVm(@NonNull Application application) {
    super(application);
  }

  public void init() {
    registerVmBox(startupUiTaskVmBox);
    registerVmBox(startupPermissionsVmBox);

    // observeForever needs no lifecycle owner, so this observer keeps firing regardless of the
    // screen's state. Any emitted value, true or false, starts the login, because the Boolean is
    // never checked.
    startupPermissionsVmBox.allPermissionsGrantedVd().observeForever(new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean aBoolean) {
        isLoading.set(true);
        tryLogin();
      }
    });

    startupUiTaskVmBox.getUiTaskEndVd().observeForever(new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean isEnd) {
        // Fires on any emission from the UI task, whatever the isEnd value.
        startupPermissionsVmBox.checkPermission();
      }
    });

    // Started last so that both observers are in place before any end event can be emitted.
    startupUiTaskVmBox.start();
  }


  private void tryLogin() {
    // All three conditions must hold: the auto-login flag is set, the saved user is non-empty, and
    // the saved password is non-empty. Otherwise control goes straight to the login screen.
    if (UserSp.isAutoLogin() && !StringUtils.isEmpty(UserSp.getCurrentUser()) && !StringUtils.isEmpty(UserSp.getCurrentUserPassword())) {
      UserServiceRepository.login(UserSp.getCurrentUser(), UserSp.getCurrentUserPassword())
              .to(bindToLifecycle())
              .subscribe(new SlcObserver<UserInfo>(SlcCallbackConfig.newBuilder()
                      .setDialogMsg(R.string.app_label_logging_in)
                      .setToastRes(R.string.app_toast_login_login_failed)
                      .build()
              ) {
                @Override
                public void onSucceed(UserInfo data) {
                  ToastUtils.showShort(R.string.app_toast_login_login_successful);
                  // The user is stored and published globally before navigating, so the main
                  // screen can read it.
                  UserSp.saveCurrentUserId(data.getId());
                  GlobalDataVm.getInstance().userVmBox.userOf.set(data);
                  LoadingUtils.dismissLoadingDialog();
                  startActivityByARouterOf.setValue(ARouter.getInstance().build("/main_biz/main_activity"));
                  finish();
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                  // Auto-login is cleared so the next launch goes to the login screen instead of
                  // retrying the same credentials.
                  UserSp.setAutoLogin(false);
                  startActivityByARouterOf.setValue(ARouter.getInstance().build("/user/login_activity"));
                  finish();
                }
              });
    } else {
      startActivityByARouterOf.setValue(ARouter.getInstance().build("/user/login_activity"));
      finish();
    }
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // A null argument removes every pending callback and message on the app-wide main handler, not
    // only those posted by this model.
    ThreadUtils.getMainHandler().removeCallbacksAndMessages(null);
  }
}
