/*
 * Full-screen launch screen. It hides the status and navigation bars and attaches a
 * StartupPermissionsVd to developersContentView, which it shares with the view model's permissions
 * box. It then binds the view model and starts the model's startup sequence.
 */
package android.slc.sys.ui;

import android.os.Bundle;
import android.slc.appbase.ui.activity.base.AppMvvmBaseActivity;
import android.slc.extras.system.domain.StartupPermissionsVd;
import android.slc.sys.R;
import android.slc.sys.databinding.SysActivityWecomeBinding;

import com.blankj.utilcode.util.BarUtils;

public class WelcomeActivity extends AppMvvmBaseActivity<SysActivityWecomeBinding, WelcomeVm> {
    private StartupPermissionsVd startupPermissionsVd;

    @Override
    public Object setContentView() {
        return R.layout.sys_activity_wecome;
    }

    @Override
    public void onBindViewBefore() {
        super.onBindViewBefore();
        // Closes itself when it is not the task's root activity; finish only schedules the close,
        // so the later bind callbacks still run.
        if (!isTaskRoot()) {
            finish();
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        startupPermissionsVd = new StartupPermissionsVd();
        // The view side and WelcomeVm share the same StartupPermissionsVmBox instance, which is
        // how permission results reach the model.
        startupPermissionsVd.init(this, getDataBinding().developersContentView, viewModel.startupPermissionsVmBox);
    }

    @Override
    public void onBindViewLater() {
        super.onBindViewLater();
        getDataBinding().setVm(viewModel);
        // Called after setVm so the binding is already observing isLoading when the startup
        // sequence begins.
        viewModel.init();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Permissions are rechecked on return only after the startup UI task has ended, the same
        // point at which WelcomeVm first requests the check.
        if (viewModel.startupUiTaskVmBox.isTaskEnd()) {
            startupPermissionsVd.againCheckPermission();
        }
    }
}
