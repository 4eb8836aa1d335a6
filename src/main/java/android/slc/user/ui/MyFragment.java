/*
 * Shows the user "my" page. onBindViewLater binds MyUserVm and the shared GlobalDataVm to the
 * layout and subscribes to the global user field. Whenever that field changes, the avatar image is
 * reloaded with Glide. onDestroy removes the subscription.
 */
package android.slc.user.ui;

import android.slc.appbase.ui.fragment.base.AppMvvmBaseFragment;
import android.slc.appbase.utils.GlideUtils;
import android.slc.appbase.vm.GlobalDataVm;
import android.slc.appdb.user.entity.User;
import android.slc.extras.component.attchment.utils.AttachmentConfig;
import android.slc.user.R;
import android.slc.user.databinding.UserFragmentMyBinding;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.bumptech.glide.Glide;

public class MyFragment extends AppMvvmBaseFragment<UserFragmentMyBinding, MyUserVm> {

    private final GlobalDataVm globalDataVm = GlobalDataVm.getInstance();

    /**
     * Fires on every change of the global userOf field and reloads the avatar from its current
     * value.
     */
    private final Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            updateUserPicture(globalDataVm.userVmBox.userOf.get());
        }
    };

    @Override
    public Object setContentView() {
        return R.layout.user_fragment_my;
    }

    @Override
    public void onBindViewLater() {
        super.onBindViewLater();
        // The subscription is added before the first load so that a later login or user swap also
        // refreshes the picture.
        this.globalDataVm.userVmBox.userOf.addOnPropertyChangedCallback(onPropertyChangedCallback);
        getDataBinding().setVm(viewModel);
        getDataBinding().setGlobalDataVm(globalDataVm);
        // This first load is needed because the callback fires only on later changes.
        updateUserPicture(globalDataVm.userVmBox.userOf.get());
    }

    private void updateUserPicture(@Nullable User user) {
        // A null user means no one is logged in, and the image is left as it is.
        if (user == null) { return; }
        Glide.with(getActivity())
                .load(AttachmentConfig.getInstance()
                        .explicitDownloadPathAuto(user.getAvatar()))
                .apply(GlideUtils.getHeadRequestOptions())
                .into(getDataBinding().ivUserAvatar);
    }

    @Override
    public void onDestroy() {
        // GlobalDataVm is shared through getInstance. The callback holds this fragment, so it must
        // be removed here or the shared field keeps it reachable.
        this.globalDataVm.userVmBox.userOf.removeOnPropertyChangedCallback(onPropertyChangedCallback);
        super.onDestroy();
    }
}
