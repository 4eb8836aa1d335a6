/*
 * Ends the single-choice department list by packing the chosen value into a Bundle and finishing;
 * null global data is ignored.
 */
package android.slc.user.ui.dept.vmbox

import android.slc.appbase.utils.AppIntentUtils
import android.slc.extras.user.entity.SysDept

import java.io.Serializable

/**
 * 部门选择
 */
class DeptListSingleVmBox : DeptListVmBox() {

    override fun notifyRefreshByGlobal(data: Any?) {
        if (data != null)
            // Data must be Serializable, or this cast throws ClassCastException.
            fillResultAndFinish(AppIntentUtils.getBundleByData(data as Serializable))
    }

    fun selectItem(position: Int, dept: SysDept) = fillResultAndFinish(AppIntentUtils.getBundleByData(dept as Serializable))

}
