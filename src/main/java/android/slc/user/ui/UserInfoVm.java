/*
 * Holds the user shown on the info screen and opens the password-change screen.
 */
package android.slc.user.ui;

import android.app.Application;
import android.slc.appbase.vm.AppBaseViewModel;
import android.slc.appbase.vm.GlobalDataVm;
import android.slc.extras.user.entity.UserInfo;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

/**
 * <b> 用户信息 ViewModel </b><br>
 */
public class UserInfoVm extends AppBaseViewModel {

    public final ObservableField<UserInfo> userOf;

    public UserInfoVm(@NonNull Application application) {
        super(application);
        // The field is filled once from the global user box at construction, so later changes to
        // the global user do not reach it.
        userOf = new ObservableField<>(GlobalDataVm.getInstance().userVmBox.getUser());
    }

    public void editPassWord() {
        startActivity(EditPassWordActivity.class);
    }
}
