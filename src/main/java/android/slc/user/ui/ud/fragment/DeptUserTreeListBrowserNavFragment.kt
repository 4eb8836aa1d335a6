/*
 * Hosts the browse-mode department list in its own fl_content container and passes its arguments
 * through unchanged, so nested levels share this child fragment manager.
 */
package android.slc.user.ui.ud.fragment

import android.os.Bundle
import android.slc.user.R
import android.slc.user.ui.tree.UserTreeListNavFragment

import com.blankj.utilcode.util.FragmentUtils

class DeptUserTreeListBrowserNavFragment : UserTreeListNavFragment() {
    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)
        val fragment = DeptUserListBrowserFragment().also { it.arguments = arguments }
        FragmentUtils.add(childFragmentManager, fragment, R.id.fl_content)
    }
}
