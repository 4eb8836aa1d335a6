/*
 * Multiple-choice shelf view model for SlcTree nodes that only supplies a
 * DeptUserMultipleShelfVmBox as its holder.
 */
package android.slc.user.ui.ud.vm

import android.app.Application
import android.slc.extras.component.tree.entity.SlcTree
import android.slc.extras.component.tree.ui.TreeMultipleShelfVm
import android.slc.extras.component.tree.ui.TreeMultipleShelfVmBox
import android.slc.user.ui.ud.vmbox.DeptUserMultipleShelfVmBox

class DeptUserMultipleShelfVm(application: Application) : TreeMultipleShelfVm<SlcTree>(application) {
    override fun setTreeMultipleShelfVmBox(): TreeMultipleShelfVmBox<SlcTree> {
        return DeptUserMultipleShelfVmBox()
    }
}
