/*
 * Single-choice list of departments and users: a tapped leaf, or a non-null global refresh
 * payload, is returned as the page result and the page closes.
 */
package android.slc.user.ui.ud.vmbox

import android.slc.appbase.utils.AppIntentUtils
import android.slc.extras.component.tree.entity.SlcTree

import java.io.Serializable

class DeptUserListSingleVmBox : DeptUserListVmBox() {

    override fun notifyRefreshByGlobal(data: Any?) {
        // A null payload is ignored, so the page stays open.
        data?.let { fillResultAndFinish(AppIntentUtils.getBundleByData(it as Serializable)) }
    }

    override fun leafClick(index: Int, data: SlcTree) {
        super.leafClick(index, data)
        fillResultAndFinish(AppIntentUtils.getBundleByData(data as Serializable))
    }
}
