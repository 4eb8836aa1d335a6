package android.slc.app.startup.task;

import android.os.Build;
import android.slc.amaputils.AMapLocationUtils;
import android.slc.app.startup.TaskConstant;
import android.slc.appbase.config.ConstantsBase;
import android.slc.appdb.core.ObjectBox;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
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
            // RELEASE is the value TaskFirst read from meta-data, so that task has to run before
            // this one.
            if (!ConstantsBase.RELEASE) {
                // 打印日志
                ARouter.openLog();
                // 开启调试模式
                ARouter.openDebug();
            }
            // 初始化阿里路由
            ARouter.init(Utils.getApp());
            //objectBox ----main  ----db
            ObjectBox.init(Utils.getApp());
            AMapLocationUtils.init(Utils.getApp());
        }
        // This runs in every process, so each process gets its own WebView data directory named
        // after it. The call fails if a WebView was already used in this process, and that error
        // is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WebView.setDataDirectorySuffix(ProcessUtils.getCurrentProcessName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
