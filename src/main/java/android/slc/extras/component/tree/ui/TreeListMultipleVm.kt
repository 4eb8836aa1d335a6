/*
 * ViewModel for multi-selection within one tree, working with a shared shelf box that holds
 * selections across trees. initVm registers the subclass-supplied list box and seeds it with the
 * Bundle's tree id, the shelf's selections for that tree and the shelf's mSelectNotParentList. It
 * then refreshes the box, publishes the tree name for navigation, and forwards every selection
 * change to the shelf.
 */
package android.slc.extras.component.tree.ui

import android.app.Application
import android.os.Bundle
import android.slc.appbase.vm.AppBaseViewModel
import android.slc.extras.component.tree.entity.SlcTree
import android.slc.extras.component.tree.entity.SlcTreeNav
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import java.io.Serializable

abstract class TreeListMultipleVm<T : SlcTree, TP : Serializable>(application: Application) : AppBaseViewModel(
    application
) {
    lateinit var treeMultipleShelfVmBox: TreeMultipleShelfVmBox<T>
    private var mTreeId = ""
    val dataListVmBox: TreeListMultipleVmBox<T, TP> by lazy { createDataListVmBox() }
    val slcTreeNavOf = ObservableField<SlcTreeNav>()

    protected abstract fun createDataListVmBox(): TreeListMultipleVmBox<T, TP>

    open fun initVm(bundle: Bundle, treeMultipleShelfVmBox: TreeMultipleShelfVmBox<T>) {
        registerVmBox(dataListVmBox)
        this.treeMultipleShelfVmBox = treeMultipleShelfVmBox
        // A missing treeId becomes an empty string, which is still used as the key for the shelf's
        // selections.
        mTreeId = bundle.getString("treeId") ?: ""
        dataListVmBox.initVmBox(
            mTreeId,
            treeMultipleShelfVmBox.getSelectListByTreeId(mTreeId),
            treeMultipleShelfVmBox.mSelectNotParentList,
            bundle
        )
        dataListVmBox.refresh()
        val slcTreeNav = SlcTreeNav()
        slcTreeNav.treeName = dataListVmBox.getTreeName()
        slcTreeNavOf.set(slcTreeNav)
        dataListVmBox.selectChangeNotify.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                this@TreeListMultipleVm.treeMultipleShelfVmBox.notifySelectChange()
            }

        })
    }
}
