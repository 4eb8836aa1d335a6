/*
 * Sets up a single-choice tree screen. initVm registers the lazily created list box, passes it the
 * bundle and starts a refresh, then publishes a navigation entry named from the bundle's
 * "treeName".
 */
package android.slc.extras.component.tree.ui

import android.app.Application
import android.os.Bundle
import android.slc.appbase.vm.AppBaseViewModel
import android.slc.extras.component.tree.entity.SlcTree
import android.slc.extras.component.tree.entity.SlcTreeNav
import androidx.databinding.ObservableField

abstract class TreeListSingleVm<T : SlcTree>(application: Application) :
    AppBaseViewModel(application) {

    val dataListVmBox by lazy {
         this.createDataListVmBox()
    }

    protected abstract fun createDataListVmBox(): TreeListVmBox<T>

    val slcTreeNavOf = ObservableField<SlcTreeNav>()

    fun initVm( bundle: Bundle) {
        registerVmBox(dataListVmBox)
        dataListVmBox.initVmBox( bundle)
        dataListVmBox.refresh()

        val slcTreeNav = SlcTreeNav()
        slcTreeNav.treeName = dataListVmBox.getTreeName()
        slcTreeNavOf.set(slcTreeNav)


    }
}
