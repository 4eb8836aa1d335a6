/*
 * Toolbar screen that shows the sys_activity_about_we layout. The title is set in onBindView, and
 * the view model is handed to the binding in onBindViewLater.
 */
package android.slc.sys.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.slc.appbase.ui.activity.base.AppMvvmBaseToolBarActivity;
import android.slc.sys.R;
import android.slc.sys.databinding.SysActivityAboutWeBinding;

public class AboutWeActivity extends AppMvvmBaseToolBarActivity<SysActivityAboutWeBinding, AboutWeVm> {

    /**
     * With a non-Activity context, Android requires FLAG_ACTIVITY_NEW_TASK, and this intent does
     * not set it.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, AboutWeActivity.class));
    }

    @Override
    public Object setContentView() {
        return R.layout.sys_activity_about_we;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mSlcToolbar.setTitle(R.string.sys_label_about_we);
    }

    @Override
    public void onBindViewLater() {
        super.onBindViewLater();
        getDataBinding().setVm(viewModel);
    }
}
