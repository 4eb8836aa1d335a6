/*
 * Startup task that first initializes AppConfig with the version code, version name and release
 * flag, then initializes SlcApi with the application context.
 */
package android.slc.app.startup.task;

import android.slc.app.startup.TaskConstant;
import android.slc.appbase.api.slc.SlcApi;
import android.slc.appbase.config.ConstantsBase;
import android.slc.appbase.repository.local.config.AppConfig;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.effective.android.anchors.task.Task;

/**
 * slc 基础库：应用配置与网络（Retrofit、下载）
 */
public class TaskSlc extends Task {
    public TaskSlc() {
        super(TaskConstant.TASK_SLC, false);
    }

    @Override
    protected void run(@NonNull String name) {
        // Other processes skip both steps, so this task sets up neither AppConfig nor SlcApi for
        // them.
        if (ProcessUtils.isMainProcess()) {
            // RELEASE and the api address were read by TaskFirst.
            AppConfig.init(AppUtils.getAppVersionCode(), AppUtils.getAppVersionName(), ConstantsBase.RELEASE);
            SlcApi.init(Utils.getApp());
        }
    }
}
