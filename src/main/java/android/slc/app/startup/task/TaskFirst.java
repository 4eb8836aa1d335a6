/*
 * Startup task that registers the Application with the utility library and installs MultiDex. In
 * the main process it also loads release mode and the API address from manifest meta-data.
 */
package android.slc.app.startup.task;

import android.app.Application;
import android.slc.app.startup.TaskConstant;
import android.slc.appbase.api.slc.config.ApiConfig;
import android.slc.appbase.config.ConstantsBase;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.effective.android.anchors.task.Task;

public class TaskFirst extends Task {
    private final Application application;

    public TaskFirst(Application application) {
        super(TaskConstant.TASK_FIRST, false);
        this.application = application;
    }

    @Override
    protected void run(@NonNull String name) {
        // Utils.init must come first because the next line obtains the application through
        // Utils.getApp().
        Utils.init(application);
        MultiDex.install(Utils.getApp());
        initMata();
    }


    private void initMata() {
        if (ProcessUtils.isMainProcess()) {
            // Boolean.parseBoolean yields false for a missing ON_LINE entry or any value other
            // than "true", ignoring case. TaskThirdParty reads RELEASE to decide on router
            // debugging.
            ConstantsBase.RELEASE = Boolean.parseBoolean(MetaDataUtils.getMetaDataInApp("ON_LINE"));
            ApiConfig.getInstance().setServiceApiAddress(MetaDataUtils.getMetaDataInApp("API"));
        }
    }

}
