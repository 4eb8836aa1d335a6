/*
 * Hosts the department browsing screen. After the base activity binds its view, the toolbar title
 * is set through getTitleByIntent with the department list label, and a browsing nav fragment is
 * added to the content container.
 */
package android.slc.user.ui.dept.activity

import android.os.Bundle
import android.slc.appbase.ui.activity.base.AppMvvmBaseToolBarActivity
import android.slc.appbase.vm.AppBaseViewModel
import android.slc.user.R
import android.slc.user.databinding.UserActivityDeptListBinding
import android.slc.user.ui.dept.fragment.DeptTreeListBrowserNavFragment
import com.blankj.utilcode.util.FragmentUtils

class DeptListBrowserActivity :
    AppMvvmBaseToolBarActivity<UserActivityDeptListBinding, AppBaseViewModel>() {
    override fun setContentView(): Any = R.layout.user_activity_dept_list

    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)
        mSlcToolBarDelegate.title = getTitleByIntent(R.string.user_label_dept_list)

        val instance = DeptTreeListBrowserNavFragment()
        // The fragment gets the activity's intent extras as its arguments, so it sees the same
        // launch parameters the activity received.
        instance.arguments = intent.extras
        FragmentUtils.add(supportFragmentManager, instance, R.id.developersContentView)
    }
}
