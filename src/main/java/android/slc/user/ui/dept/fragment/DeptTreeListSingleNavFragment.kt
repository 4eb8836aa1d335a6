/*
 * Hosts the single-selection flow: on view binding it adds the first DeptListSingleFragment to
 * fl_content with this fragment's arguments, and later levels stack in that same container.
 */
package android.slc.user.ui.dept.fragment

import android.os.Bundle
import android.slc.user.R
import android.slc.user.ui.tree.UserTreeListNavFragment
import com.blankj.utilcode.util.FragmentUtils

class DeptTreeListSingleNavFragment : UserTreeListNavFragment() {

    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)

        FragmentUtils.add(
                childFragmentManager,
                DeptListSingleFragment().apply {
                    arguments = this@DeptTreeListSingleNavFragment.arguments
                },
                R.id.fl_content
        )
    }
}
