/*
 * Holds the three password inputs for the password-change screen and checks them when save is
 * pressed. Each failed check shows one short toast and stops.
 */
package android.slc.user.ui;

import android.app.Application;
import android.slc.appbase.vm.AppBaseViewModel;
import android.slc.user.R;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class EditPassWordVm extends AppBaseViewModel {

    /**
     * The three fields are public so the layout binding can read and write them.
     */
    public final ObservableField<String> oldPasswordOf = new ObservableField<>();

    public final ObservableField<String> newPasswordOf = new ObservableField<>();

    public final ObservableField<String> verifyNewPasswordOf = new ObservableField<>();

    public EditPassWordVm(@NonNull Application application) {
        super(application);
    }

    public void editPassWord() {
        // 判空
        if (StringUtils.isEmpty(oldPasswordOf.get())
                || StringUtils.isEmpty(newPasswordOf.get())
                || StringUtils.isEmpty(verifyNewPasswordOf.get())) {
            ToastUtils.showShort(R.string.label_content_cannot_be_empty_blank);
            return;
        }
        // 判断新密码两次输入是否一致
        if (!StringUtils.equals(newPasswordOf.get(), verifyNewPasswordOf.get())) {
            ToastUtils.showShort(R.string.user_label_verify_new_password_error);
            return;
        }
    }
}
