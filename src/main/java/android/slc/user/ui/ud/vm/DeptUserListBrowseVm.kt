/*
 * Browse-mode tree list view model whose only customisation is to supply a DeptUserListBrowseVmBox
 * as its list holder.
 */
package android.slc.user.ui.ud.vm

import android.app.Application
import android.slc.extras.component.tree.entity.SlcTree
import android.slc.extras.component.tree.ui.TreeListBrowseVm
import android.slc.extras.component.tree.ui.TreeListVmBox
import android.slc.user.ui.ud.vmbox.DeptUserListBrowseVmBox

class DeptUserListBrowseVm(application: Application) : TreeListBrowseVm<SlcTree>(application) {
    override fun createDataListVmBox(): TreeListVmBox<SlcTree> {
        return DeptUserListBrowseVmBox()
    }
}
