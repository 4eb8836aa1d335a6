/*
 * Base list box for a tree browser. initVmBox must run first to set the bundle that treeClick and
 * getTreeName read. Clicks are then routed by tType: 0 goes to treeClick and 1 goes to leafClick,
 * while any other value is ignored.
 */
package android.slc.extras.component.tree.ui

import android.os.Bundle
import android.slc.appbase.ui.vd.BaseListCommonVmBox
import android.slc.core.domain.BundleBuilder
import android.slc.core.vm.SingleLiveEvent
import android.slc.extras.component.tree.entity.SlcTree
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.CollectionUtils.Closure
import java.io.Serializable

abstract class TreeListVmBox<T : SlcTree>() : BaseListCommonVmBox<T>() {

    lateinit var bundle: Bundle
        private set

    protected var mTreeId = ""
        private set

    protected val mLeafIdList = mutableListOf<Serializable>()


    open fun initVmBox(bundle: Bundle) {
        this.bundle = bundle
        // If the value is missing or not stored as a String, mTreeId is left empty.
        this.mTreeId = bundle.getString("treeId") ?: ""
        // If the value is not a MutableList, the safe cast skips it instead of throwing. Elements
        // that are not Serializable are dropped.
        bundle.getSerializable("leafIdList")?.let { bundleSerializable ->
            (bundleSerializable as? MutableList<Any?>)?.let { bundleList ->
                CollectionUtils.forAllDo(bundleList, Closure<Any?> { _, item ->
                    if (item is Serializable) {
                        mLeafIdList.add(item)
                    }
                })
            }
        }
    }


    override fun itemClick(index: Int, data: T) {
        when (data.tType) {
            0 -> {
                treeClick(index, data)
            }
            1 -> {
                leafClick(index, data)
            }
        }
    }

    val showTreeClickUiOf = SingleLiveEvent<Bundle>()
    protected open fun treeClick(index: Int, data: T) {
        // The child bundle keeps all current keys and replaces "treeId" and "treeName", so a
        // screen opened from it starts one level deeper with the same settings.
        showTreeClickUiOf.value = BundleBuilder.create()
            .build().apply {
                putAll(bundle)
                putSerializable("treeId", data.tId as Serializable?)
                putString("treeName", data.tName)
            }
    }

    protected open fun leafClick(index: Int, data: T) {

    }

    protected open fun loadMoreTree() {

    }


    fun getTreeName(): String? {
        return bundle.getString("treeName")
    }
}
