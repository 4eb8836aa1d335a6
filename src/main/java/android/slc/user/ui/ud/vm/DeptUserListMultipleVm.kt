/*
 * Multiple-choice tree list view model for SlcTree nodes with Serializable as its second type
 * argument; it only supplies a DeptUserListMultipleVmBox.
 */
package android.slc.user.ui.ud.vm

import android.app.Application
import android.slc.extras.component.tree.entity.SlcTree
import android.slc.extras.component.tree.ui.TreeListMultipleVm
import android.slc.extras.component.tree.ui.TreeListMultipleVmBox
import android.slc.user.ui.ud.vmbox.DeptUserListMultipleVmBox

import java.io.Serializable

class DeptUserListMultipleVm(application: Application) : TreeListMultipleVm<SlcTree, Serializable>(application) {
    override fun createDataListVmBox(): TreeListMultipleVmBox<SlcTree, Serializable> {
        return DeptUserListMultipleVmBox()
    }
}
