/*
 * Supplies the user module's UserLocalService: init does nothing, and every getMyFragment call
 * builds a new MyFragment.
 */
package android.slc.user.repository.local;

import android.content.Context;
import android.slc.core.ui.fragment.MvvmFragment;
import android.slc.extras.user.repository.local.UserLocalService;
import android.slc.user.ui.MyFragment;

/**
 * <b> 用户模块 </b><br>
 */
public class UserLocalServiceImpl implements UserLocalService {
    @Override
    public void init(Context context) {

    }

    @Override
    public MvvmFragment getMyFragment() {
        return new MyFragment();
    }
}
