/*
 * Drives login. init reads the launch extras and restores the stored account, and password when
 * saving is on, and may call login at once when auto-login is stored. login validates the two
 * inputs and then calls the remote repository. On success it persists the choices and user to
 * UserSp, publishes the user through GlobalDataVm, and then opens the main route or simply
 * finishes. startConfigApi counts clicks through a lazily created ClickCountProxy that opens the
 * API config route.
 */
package android.slc.user.ui;

import android.app.Application;
import android.os.Bundle;
import android.slc.appbase.api.slc.callback.SlcObserver;
import android.slc.appbase.utils.ClickCountProxy;
import android.slc.appbase.vm.AppBaseViewModel;
import android.slc.appbase.vm.GlobalDataVm;
import android.slc.extras.user.entity.UserInfo;
import android.slc.extras.user.repository.local.UserSp;
import android.slc.extras.user.repository.remote.UserServiceRepository;
import android.slc.or.SlcCallbackConfig;
import android.slc.user.R;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * <b> 登录 ViewModel </b><br>
 */
public class LoginVm extends AppBaseViewModel {

    /**
     * Both flags start from the values stored by a previous successful login.
     */
    public final ObservableBoolean isAutoLogin = new ObservableBoolean(UserSp.isAutoLogin());

    public final ObservableBoolean isSavePassword = new ObservableBoolean(UserSp.isSavePassword());

    public final ObservableField<String> userAccountOf = new ObservableField<>();

    public final ObservableField<String> userPasswordOf = new ObservableField<>();

    /**
     * Set from the launch extras. When true, a successful login closes this screen without opening
     * the main route.
     */
    private boolean isOnlyFinish = false;

    private ClickCountProxy clickCountProxy;

    public LoginVm(@NonNull Application application) {
        super(application);
    }

    public void init(Bundle bundle) {
        if (bundle != null) {
            // The key "loginOnlyFinish" defaults to false when it is absent.
            this.isOnlyFinish = bundle.getBoolean("loginOnlyFinish", false);
        }
        isAutoLogin.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // xml 中选中自动登录 -> 联动选中保存密码
                if (isAutoLogin.get()) { isSavePassword.set(true); }
            }
        });
        // 获取上一次登录的账号信息
        userAccountOf.set(UserSp.getCurrentUser());
        // 用户设置了记住密码
        if (isSavePassword.get()) {
            // The password is restored, and auto-login attempted, only when save-password is on.
            // For example, stored autoLogin true with savePassword false leaves the password blank
            // and does not log in.
            userPasswordOf.set(UserSp.getCurrentUserPassword());
            // 是否选中自动登录
            if (isAutoLogin.get()) { login(); }
        }

    }

    public void login() {
        // 前端检查账号密码不能为空
        if (StringUtils.isEmpty(userAccountOf.get())) {
            ToastUtils.showShort(R.string.user_label_input_account);
            return;
        }
        if (StringUtils.isEmpty(userPasswordOf.get())) {
            ToastUtils.showShort(R.string.user_label_input_password);
            return;
        }
        // 网络请求登录
        UserServiceRepository.login(userAccountOf.get(), userPasswordOf.get())
                .to(bindToLifecycle())
                .subscribe(new SlcObserver<UserInfo>(SlcCallbackConfig.newBuilder()
                        .setDialogMsg(R.string.user_label_logging_in)
                        .setToastRes(R.string.user_toast_login_login_failed)
                        .build()) {
                    @Override
                    public void onSucceed(UserInfo userInfo) {// 登录成功 -> 先持久化登录信息
                        // Preferences and credentials are saved before the global user is updated.
                        UserSp.setAutoLogin(isAutoLogin.get());
                        UserSp.setSavePassword(isSavePassword.get());
                        UserSp.saveCurrentUserPassword(userPasswordOf.get());
                        UserSp.saveCurrentUser(userInfo.getUserName());
                        UserSp.saveCurrentUserId(userInfo.getId());
                        // 刷新 vmbox 信息
                        GlobalDataVm.getInstance().userVmBox.userOf.set(userInfo);
                        ToastUtils.showShort(R.string.user_toast_login_login_successful);
                        // showMain only queues a route request. finish then closes the login
                        // screen in either case.
                        if (!isOnlyFinish) { showMain(); }
                        finish();
                    }

                    @Override
                    public void onFailed(int failCode, String failMessage) {

                    }
                });
    }

    public void showMain() {
        // Opening a screen here means posting an ARouter postcard to startActivityByARouterOf.
        startActivityByARouterOf.setValue(ARouter.getInstance().build("/main_biz/main_activity"));
    }

    public void startConfigApi() {
        // The proxy is built once, so its click count carries across calls.
        if (clickCountProxy == null) {
            clickCountProxy = new ClickCountProxy();
            clickCountProxy.setOnExecuteListener(new ClickCountProxy.OnExecuteListener() {
                @Override
                public void onExecute() {
                    startActivityByARouterOf.setValue(ARouter.getInstance()
                            .build("/setting/api_config_activity"));
                }
            });
        }
        clickCountProxy.call();
    }

}
