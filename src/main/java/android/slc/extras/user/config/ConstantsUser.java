/*
 * Holds the user module's route path and the logout routine, which resets login state in several
 * stores and then returns the app to the login page.
 */
package android.slc.extras.user.config;

import android.app.Activity;
import android.slc.appbase.api.slc.config.ApiConfig;
import android.slc.appbase.config.ConstantsBase;
import android.slc.appbase.vm.GlobalDataVm;
import android.slc.extras.user.repository.local.UserSp;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * 模块：用户
 */
public class ConstantsUser extends ConstantsBase {

    public static class Key extends ConstantsBase.Key {
    }

    public static class Event extends ConstantsBase.Event {
    }

    public static class Value extends ConstantsBase.Value {
    }

    public static class Path extends ConstantsBase.Path {
        public static final String PATH_LOGIN_ACTIVITY = "/user/login_activity";
    }

    /**
     * 退出登录：取消自动登录，清空令牌与全局数据，关闭所有页面后打开登录页
     */
    public static void outLogin(Activity activity) {
        // Turning auto login off keeps isAutoLogin false for whatever checks it after logout.
        UserSp.setAutoLogin(false);
        ApiConfig.getInstance().setToken(null);
        GlobalDataVm.getInstance().userVmBox.userOf.set(null);
        GlobalDataVm.getInstance().clearAllData();
        // Navigation runs before finishAllActivities because the passed activity is its launch
        // context and must still be alive.
        ARouter.getInstance().build(Path.PATH_LOGIN_ACTIVITY).navigation(activity);
        ActivityUtils.finishAllActivities();
    }
}
