/*
 * Single-choice tree list view model; its DeptUserListSingleVmBox is what
 * DeptUserListSingleFragment casts dataListVmBox to.
 */
package android.slc.user.ui.ud.vm

import android.app.Application
import android.slc.extras.component.tree.entity.SlcTree
import android.slc.extras.component.tree.ui.TreeListSingleVm
import android.slc.extras.component.tree.ui.TreeListVmBox
import android.slc.user.ui.ud.vmbox.DeptUserListSingleVmBox

class DeptUserListSingleVm(application: Application) : TreeListSingleVm<SlcTree>(application){
    override fun createDataListVmBox(): TreeListVmBox<SlcTree> {
        return DeptUserListSingleVmBox()
    }
}
