/*
 * Settings screen that titles the toolbar and places a new SettingsFragment into R.id.container.
 * It also wires the logout text view to ConstantsUser.outLogin through SlcClickProxy, and it needs
 * no view model of its own beyond the plain AppBaseViewModel.
 */
package android.slc.sys.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.slc.appbase.ui.activity.base.AppMvvmBaseToolBarActivity;
import android.slc.appbase.vm.AppBaseViewModel;
import android.slc.extras.user.config.ConstantsUser;
import android.slc.sys.R;
import android.slc.sys.databinding.SysActivitySettingBinding;
import android.slc.widget.SlcClickProxy;

import com.blankj.utilcode.util.FragmentUtils;

public class SettingActivity extends AppMvvmBaseToolBarActivity<SysActivitySettingBinding, AppBaseViewModel> {

    public static void show(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    public Object setContentView() {
        return R.layout.sys_activity_setting;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mSlcToolbar.setTitle(R.string.sys_label_setting);
        // A new fragment is added each time onBindView runs.
        FragmentUtils.add(getSupportFragmentManager(), new SettingsFragment(), R.id.container);
        // The click is wrapped in SlcClickProxy rather than set directly, and the logout receives
        // this activity as its context.
        getDataBinding().tvOutLogin.setOnClickListener(new SlcClickProxy(v -> {
            ConstantsUser.outLogin(SettingActivity.this);
        }));
    }
}
