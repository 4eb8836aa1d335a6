/*
 * Opens a toolbar screen that shows the browse-only user list. The static launcher builds the
 * intent. On binding, the screen sets its title and mounts UserListBrowserFragment into the
 * layout's content container. The fragment receives the activity's intent extras as its arguments,
 * so launch options reach the list.
 */
package android.slc.user.ui.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.slc.appbase.ui.activity.base.AppMvvmBaseToolBarActivity
import android.slc.appbase.vm.AppBaseViewModel
import android.slc.user.R
import android.slc.user.databinding.UserActivityUserListBinding
import android.slc.user.ui.user.fragment.UserListBrowserFragment
import com.blankj.utilcode.util.FragmentUtils

class UserListBrowserActivity : AppMvvmBaseToolBarActivity<UserActivityUserListBinding, AppBaseViewModel>() {
    companion object {
        /**
         * The bundle is copied onto the intent as extras. With null the screen opens with no
         * extras, and the fragment then gets null arguments.
         */
        fun show(
            context: Context,
            bundle: Bundle? = null,
        ) {
            val intent = Intent(context, UserListBrowserActivity::class.java)
            bundle?.let {
                intent.putExtras(it)
            }
            context.startActivity(intent)
        }

    }

    override fun setContentView(): Any {
        return R.layout.user_activity_user_list
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)
        mSlcToolBarDelegate.setTitle(getTitleByIntent(R.string.user_label_user_info_list))
        // The fragment is added, not replaced, into R.id.developersContentView, which the shared
        // user_activity_user_list layout supplies.
        FragmentUtils.add(
            supportFragmentManager,
            UserListBrowserFragment().apply {
                arguments = intent.extras
            },
            R.id.developersContentView
        )
    }

}
