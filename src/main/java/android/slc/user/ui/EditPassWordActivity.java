/*
 * Hosts the password-change screen. show starts it from any Context. onBindView sets the toolbar
 * title and inflates the menu, and onBindViewLater hands the view model to the layout binding so
 * its fields can back the inputs. Tapping the menu item with id action_save runs
 * EditPassWordVm.editPassWord.
 */
package android.slc.user.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.slc.appbase.ui.activity.base.AppMvvmBaseToolBarActivity;
import android.slc.user.R;
import android.slc.user.databinding.UserActivityEditPassWordBinding;

/**
 * <b> 密码修改活动 </b><br>
 */
public class EditPassWordActivity
        extends AppMvvmBaseToolBarActivity<UserActivityEditPassWordBinding, EditPassWordVm> {

    public static void show(Context context) {
        context.startActivity(new Intent(context, EditPassWordActivity.class));
    }

    @Override
    public Object setContentView() {
        return R.layout.user_activity_edit_pass_word;
    }

    @Override
    public void onBindViewLater() {
        super.onBindViewLater();
        getDataBinding().setVm(viewModel);
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mSlcToolbar.setTitle(R.string.user_label_edit_pass_word);
        mSlcToolbar.inflateMenu(R.menu.user_menu_edit_pass_word);
        mSlcToolBarDelegate.setOnMenuItemClickListener(item -> {
            // Items other than save do nothing. The listener returns false in both cases.
            if (item.getItemId() == R.id.action_save) {
                viewModel.editPassWord();
            }
            return false;
        });
    }

}
