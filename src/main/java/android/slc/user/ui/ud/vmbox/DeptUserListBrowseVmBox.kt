/*
 * Browse list of departments and users: tapping a leaf runs the base leaf handling, then may open
 * another screen for that leaf.
 */
package android.slc.user.ui.ud.vmbox

import android.slc.appbase.utils.AppIntentUtils
import android.slc.extras.component.tree.entity.SlcTree

import java.io.Serializable

class DeptUserListBrowseVmBox : DeptUserListVmBox() {
    override fun leafClick(index: Int, data: SlcTree) {
        super.leafClick(index, data)
        // Only when the page bundle names a class under itemClick2Path is that class loaded by
        // name and started with the leaf passed as a serializable bundle; otherwise the tap does
        // nothing more.
        bundle.getString("itemClick2Path")?.let {
            val activity = Class.forName(it)
            startActivity(activity, AppIntentUtils.getBundleByData(data as Serializable))
        }
    }
}
