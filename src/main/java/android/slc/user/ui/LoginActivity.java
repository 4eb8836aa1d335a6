/*
 * Hosts the login screen. The toolbar shows only a title with no navigation icon, and
 * onBindViewLater binds LoginVm and then passes the launch extras to it.
 */
package android.slc.user.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.slc.appbase.ui.activity.base.AppMvvmBaseToolBarActivity;
import android.slc.user.R;
import android.slc.user.databinding.UserActivityLoginBinding;

/**
 * <b> 登录页面 </b><br>
 */
public class LoginActivity
        extends AppMvvmBaseToolBarActivity<UserActivityLoginBinding, LoginVm> {

    public static void show(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public Object setContentView() {
        return R.layout.user_activity_login;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        // Passing null removes the navigation icon, so the toolbar shows no back button here.
        mSlcToolbar.setNavigationIcon(null);
        mSlcToolbar.setTitle(R.string.user_label_login);
    }

    @Override
    public void onBindViewLater() {
        super.onBindViewLater();
        getDataBinding().setVm(viewModel);
        // init runs after setVm, so a login started by auto-login runs with the vm already bound.
        // getExtras may be null, and init accepts that.
        viewModel.init(getIntent().getExtras());
    }
}
