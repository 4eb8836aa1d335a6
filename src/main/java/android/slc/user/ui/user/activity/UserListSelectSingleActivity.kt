/*
 * Opens the single-select user list screen. After setting the toolbar title from the intent, it
 * mounts UserListSingleFragment into the content container, passing the activity's intent extras
 * as arguments. It uses the base AppBaseViewModel and, unlike the multi-select screen, adds no
 * toolbar menu or selection state.
 */
package android.slc.user.ui.user.activity

import android.os.Bundle
import android.slc.appbase.ui.activity.base.AppMvvmBaseToolBarActivity
import android.slc.appbase.vm.AppBaseViewModel
import android.slc.user.R
import android.slc.user.databinding.UserActivityUserListBinding
import android.slc.user.ui.user.fragment.UserListSingleFragment
import com.blankj.utilcode.util.FragmentUtils

class UserListSelectSingleActivity : AppMvvmBaseToolBarActivity<UserActivityUserListBinding, AppBaseViewModel>() {

    override fun setContentView(): Any {
        return R.layout.user_activity_user_list
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)
        mSlcToolBarDelegate.setTitle(getTitleByIntent(R.string.user_label_user_info_list))
        // The extras pass to the fragment unchanged, so the caller's options reach the
        // single-select list.
        FragmentUtils.add(
            supportFragmentManager,
            UserListSingleFragment().apply {
                arguments = intent.extras
            },
            R.id.developersContentView
        )
    }
}
