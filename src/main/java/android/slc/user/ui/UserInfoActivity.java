/*
 * Hosts the personal-information screen. show starts it from any Context. onBindView sets the
 * toolbar title and menu, and onBindViewLater binds UserInfoVm to the layout. Tapping the menu
 * item with id action_pass_word asks the view model to open the password-change screen.
 */
package android.slc.user.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.slc.appbase.ui.activity.base.AppMvvmBaseToolBarActivity;
import android.slc.user.R;
import android.slc.user.databinding.UserActivityUserInfoBinding;

/**
 * <b> 用户信息页面 </b><br>
 */
public class UserInfoActivity
        extends AppMvvmBaseToolBarActivity<UserActivityUserInfoBinding, UserInfoVm> {

    public static void show(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }

    @Override
    public Object setContentView() {
        return R.layout.user_activity_user_info;
    }

    @Override
    public void onBindViewLater() {
        super.onBindViewLater();
        getDataBinding().setVm(viewModel);
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mSlcToolbar.setTitle(R.string.app_label_personal_information);
        mSlcToolbar.inflateMenu(R.menu.user_menu_user_info);
        mSlcToolBarDelegate.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_pass_word) {
                // The view model opens EditPassWordActivity. Other items are ignored, and the
                // listener returns false.
                viewModel.editPassWord();
            }
            return false;
        });
    }

}
