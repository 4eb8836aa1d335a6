/*
 * Hosts the multiple-selection flow: on view binding it puts the first DeptListMultipleFragment
 * into fl_content through its child fragment manager, handing over its own arguments.
 */
package android.slc.user.ui.dept.fragment

import android.os.Bundle
import android.slc.user.R
import android.slc.user.ui.tree.UserTreeListNavFragment
import com.blankj.utilcode.util.FragmentUtils

class DeptTreeListMultipleNavFragment : UserTreeListNavFragment() {


    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)

        FragmentUtils.add(
                childFragmentManager,
                DeptListMultipleFragment().apply {
                    arguments = this@DeptTreeListMultipleNavFragment.arguments
                },
                R.id.fl_content
        )
    }
}
