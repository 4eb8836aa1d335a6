/*
 * Base ViewModel for browsing a tree list. A subclass supplies the list box. initVm registers that
 * box, initializes it from the Bundle, runs the first refresh, and then publishes a navigation
 * header carrying the box's tree name.
 */
package android.slc.extras.component.tree.ui

import android.app.Application
import android.os.Bundle
import android.slc.appbase.vm.AppBaseViewModel
import android.slc.extras.component.tree.entity.SlcTree
import android.slc.extras.component.tree.entity.SlcTreeNav
import androidx.databinding.ObservableField

abstract class TreeListBrowseVm<T : SlcTree>(application: Application) : AppBaseViewModel(
    application
) {
    val dataListVmBox: TreeListVmBox<T> by lazy { createDataListVmBox() }
    val slcTreeNavOf = ObservableField<SlcTreeNav>()

    fun initVm(bundle: Bundle) {
        registerVmBox(dataListVmBox)
        dataListVmBox.initVmBox(bundle)
        dataListVmBox.refresh()
        val slcTreeNav = SlcTreeNav()
        slcTreeNav.treeName = dataListVmBox.getTreeName()
        slcTreeNavOf.set(slcTreeNav)
    }

    protected abstract fun createDataListVmBox(): TreeListVmBox<T>
}
