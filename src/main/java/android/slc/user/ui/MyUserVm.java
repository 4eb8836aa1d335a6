/*
 * Handles the three row clicks from the "my" page binding. onMyOrCode shows a stay-tuned toast,
 * onMyInfo does nothing, and onSetting posts the /setting/setting_activity route to
 * startActivityByARouterOf.
 */
package android.slc.user.ui;

import android.app.Application;
import android.slc.appbase.vm.AppBaseViewModel;
import android.slc.user.R;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;

public class MyUserVm extends AppBaseViewModel {
    public MyUserVm(@NonNull Application application) {
        super(application);
    }

    public void onMyOrCode() {
        ToastUtils.showShort(R.string.user_label_stay_tuned);
    }

    public void onMyInfo() {
    }

    public void onSetting() {
        startActivityByARouterOf.setValue(ARouter.getInstance()
                .build("/setting/setting_activity"));
    }
}
