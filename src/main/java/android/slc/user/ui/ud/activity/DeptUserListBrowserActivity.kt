/*
 * Opens a toolbar screen that browses department users through a tree. The intent's extras are
 * passed on unchanged as the arguments of the embedded browse fragment, which is added into
 * developersContentView.
 */
package android.slc.user.ui.ud.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.slc.appbase.ui.activity.base.AppMvvmBaseToolBarActivity
import android.slc.appbase.vm.AppBaseViewModel
import android.slc.user.R
import android.slc.user.databinding.UserActivityDeptListBinding
import android.slc.user.ui.ud.fragment.DeptUserTreeListBrowserNavFragment

import com.blankj.utilcode.util.FragmentUtils

/**
 * 描述：部门用户列表浏览器
 *
 */
class DeptUserListBrowserActivity : AppMvvmBaseToolBarActivity<UserActivityDeptListBinding, AppBaseViewModel>() {
    companion object {
        /**
         * Starts this activity from any context, and the bundle is added as intent extras only
         * when it is not null.
         */
        fun show(context: Context, bundle: Bundle? = null){
            Intent(context, DeptUserListBrowserActivity::class.java).apply {
                if (bundle != null){
                    putExtras(bundle)
                }
                context.startActivity(this)
            }
        }
    }

    override fun setContentView(): Any {
        return R.layout.user_activity_dept_list
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)
        // The title comes from getTitleByIntent, with user_label_dept_list passed as its resource.
        mSlcToolBarDelegate.title = getTitleByIntent(R.string.user_label_dept_list)
        // Whatever extras launched the activity become the fragment's arguments, so callers
        // configure the fragment through show's bundle.
        DeptUserTreeListBrowserNavFragment().apply {
            arguments = intent.extras
            FragmentUtils.add(supportFragmentManager, this, R.id.developersContentView)
        }
    }
}
