/*
 * ARouter provider interface whose implementations supply an MvvmFragment to callers that look it
 * up.
 */
package android.slc.extras.user.repository.local;

import android.slc.core.ui.fragment.MvvmFragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface UserLocalService extends IProvider {

    MvvmFragment getMyFragment();

}
