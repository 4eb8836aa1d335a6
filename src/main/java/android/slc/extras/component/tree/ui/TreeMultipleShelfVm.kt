/*
 * Owns a lazily created shelf box that holds selections across tree levels. initVm registers it,
 * and initSelectData passes it a bundle, which may be null, to restore earlier picks.
 */
package android.slc.extras.component.tree.ui

import android.app.Application
import android.os.Bundle
import android.slc.appbase.vm.AppBaseViewModel
import android.slc.extras.component.tree.entity.SlcTree

abstract class TreeMultipleShelfVm<T : SlcTree>(application: Application) :
    AppBaseViewModel(application) {

    val treeMultipleShelfVmBox by lazy {
        setTreeMultipleShelfVmBox()
    }

    protected abstract fun setTreeMultipleShelfVmBox(): TreeMultipleShelfVmBox<T>

    fun initVm() {
        registerVmBox(treeMultipleShelfVmBox)
    }

    fun initSelectData(bundle: Bundle?) {
        treeMultipleShelfVmBox.initSelectData(bundle)
    }


}
