/*
 * Hosts the single-select department user tree under a toolbar whose title is taken from the
 * intent through getTitleByIntent. It does not handle the chosen result itself.
 */
package android.slc.user.ui.ud.activity

import android.os.Bundle
import android.slc.appbase.ui.activity.base.AppMvvmBaseToolBarActivity
import android.slc.appbase.vm.AppBaseViewModel
import android.slc.user.R
import android.slc.user.databinding.UserActivityDeptListBinding
import android.slc.user.ui.ud.fragment.DeptUserTreeListSingleNavFragment

import com.blankj.utilcode.util.FragmentUtils

/**
 * 描述：部门用户列表（单选，页面带目录树）
 *
 */
class DeptUserListSingleActivity: AppMvvmBaseToolBarActivity<UserActivityDeptListBinding, AppBaseViewModel>() {
    override fun setContentView(): Any {
        return R.layout.user_activity_dept_list
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)
        mSlcToolBarDelegate.title = getTitleByIntent(R.string.user_label_dept_list)
        // Passes the launching intent's extras to the fragment as its arguments and adds the
        // fragment into developersContentView.
        DeptUserTreeListSingleNavFragment().apply {
            arguments = intent.extras
            FragmentUtils.add(supportFragmentManager, this, R.id.developersContentView)
        }
    }
}
