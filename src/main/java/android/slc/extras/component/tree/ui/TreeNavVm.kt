/*
 * Keeps the breadcrumb path of a tree browser as a list of navigation entries behind an observable
 * field. addTreeNav and removeLast change the list in place and then call notifyChange, because
 * the field's reference never changes. pop publishes the entries after a tapped position through
 * popOf for observers to act on.
 */
package android.slc.extras.component.tree.ui

import android.app.Application
import android.slc.appbase.vm.AppBaseViewModel
import android.slc.extras.component.tree.entity.SlcTreeNav
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.CollectionUtils

class TreeNavVm(application: Application) : AppBaseViewModel(application) {

    private val slcTreeNavListField = ObservableField<List<SlcTreeNav>>(mutableListOf())
    val slcTreeNavListOf: Observable
        get() = slcTreeNavListField
    val slcTreeNavList: MutableList<SlcTreeNav>
        get() = slcTreeNavListField.get()!! as MutableList<SlcTreeNav>

    private val popField = ObservableField<SlcTreeNav>()
    val popOf: Observable
        get() = popField

    fun addTreeNav(slcTreeNav: SlcTreeNav) {
        slcTreeNavList.add(slcTreeNav)
        slcTreeNavListField.notifyChange()
    }


    fun removeLast() {

        if (CollectionUtils.isNotEmpty(slcTreeNavList)) {
            slcTreeNavList.removeAt(slcTreeNavList.size - 1)
            slcTreeNavListField.notifyChange()
        }


    }

    /**
     * @param currentPosition 根据 导航位置将 之后的条目回退
     */
    fun pop(currentPosition: Int) {
        val lastIndex: Int = slcTreeNavList.size - 1
        if (currentPosition == lastIndex) {
            return
        }

        // Example: with five entries and position 1, indices 4, 3 and 2 are published in that
        // order, and all but index 4 are marked to pop without animation. A tap on the last entry
        // returns early.
        val startIndex = currentPosition + 1

        if (startIndex <= lastIndex) {
            for (index in lastIndex downTo startIndex step  1) {
                val popEntity = slcTreeNavList.get(index)
                if (lastIndex != index) {
                    popEntity.setPopNoAnimator(true)
                }
                popField.set(popEntity)
            }

        }


    }


}
