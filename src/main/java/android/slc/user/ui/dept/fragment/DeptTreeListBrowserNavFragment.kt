/*
 * Hosts the browse flow: once its view is bound, it adds the first DeptListBrowserFragment to its
 * child fragment manager in fl_content and passes on its own arguments, and deeper levels then
 * stack in that same container.
 */
package android.slc.user.ui.dept.fragment

import android.os.Bundle
import android.slc.user.R
import android.slc.user.ui.tree.UserTreeListNavFragment
import com.blankj.utilcode.util.FragmentUtils

class DeptTreeListBrowserNavFragment : UserTreeListNavFragment() {

    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)

        FragmentUtils.add(
                childFragmentManager,
                DeptListBrowserFragment().apply {
                    arguments = this@DeptTreeListBrowserNavFragment.arguments
                },
                R.id.fl_content
        )
    }

}
