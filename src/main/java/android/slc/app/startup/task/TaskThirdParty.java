/*
 * Startup task for third-party libraries. In the main process it enables router logging and
 * debugging outside release mode, registers route groups around ARouter.init, then initialises
 * ObjectBox and AMap privacy consent. In every process on Android P and later, it gives WebView a
 * per-process data directory suffix. It relies on ConstantsBase.RELEASE already being set by
 * TaskFirst.
 */
package android.slc.app.startup.task;

import android.os.Build;
import android.slc.amaputils.AMapLocationUtils;
import android.slc.app.startup.TaskConstant;
import android.slc.appbase.config.ConstantsBase;
import android.slc.appdb.core.ObjectBox;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import android.slc.main_biz.MainBizRouteGroup;
import android.slc.sys.SettingRouteGroup;
import android.slc.user.UserRouteGroup;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.effective.android.anchors.task.Task;

/**
 * 第三方应用
 */
public class TaskThirdParty extends Task {
    public TaskThirdParty() {
        super(TaskConstant.TASK_THIRD_PART, false);
    }

    @Override
    protected void run(@NonNull String name) {
        if (ProcessUtils.isMainProcess()) {
            // The debug and log switches are set before ARouter.init, which reads them during
            // initialisation.
            if (!ConstantsBase.RELEASE) {
                // 打印日志
                ARouter.openLog();
                // 开启调试模式
                ARouter.openDebug();
            }
            // 初始化阿里路由
            // Without an APK there is no dex to scan for route classes: ARouter's own group (its
            // interceptor service, looked up during init) and the scaffold's groups are added here.
            try {
                // A failure here is only printed, so ARouter.init below still runs.
                LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ARouter.init(Utils.getApp());
            ARouter.getInstance().addRouteGroup(new UserRouteGroup());
            ARouter.getInstance().addRouteGroup(new SettingRouteGroup());
            ARouter.getInstance().addRouteGroup(new MainBizRouteGroup());
            //objectBox ----main  ----db
            ObjectBox.init(Utils.getApp());
            AMapLocationUtils.init(Utils.getApp());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // Android P and later do not let processes share a WebView data directory, so each
                // process uses its own name as the suffix. The call throws if WebView was already
                // used in this process; that exception is caught and printed.
                WebView.setDataDirectorySuffix(ProcessUtils.getCurrentProcessName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
