/*
 * Hosts the single-select department picker. After the base binding, the toolbar title comes from
 * getTitleByIntent with the department list label, and a single-select nav fragment is added into
 * the content container.
 */
package android.slc.user.ui.dept.activity

import android.os.Bundle
import android.slc.appbase.ui.activity.base.AppMvvmBaseToolBarActivity
import android.slc.appbase.vm.AppBaseViewModel
import android.slc.user.R
import android.slc.user.databinding.UserActivityDeptListBinding
import android.slc.user.ui.dept.fragment.DeptTreeListSingleNavFragment
import com.blankj.utilcode.util.FragmentUtils

class DeptListSingleActivity :
    AppMvvmBaseToolBarActivity<UserActivityDeptListBinding, AppBaseViewModel>() {
    override fun setContentView(): Any = R.layout.user_activity_dept_list

    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)
        mSlcToolBarDelegate.title = getTitleByIntent(R.string.user_label_dept_list)

        val instance = DeptTreeListSingleNavFragment()
        // The launching intent's extras are forwarded as fragment arguments, so the fragment
        // receives the same launch parameters as the activity.
        instance.arguments = intent.extras
        FragmentUtils.add(supportFragmentManager, instance, R.id.developersContentView)
    }
}
