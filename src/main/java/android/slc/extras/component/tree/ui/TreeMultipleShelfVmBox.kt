/*
 * Gathers selections across tree levels. Items are grouped in a map keyed by parent id, and a
 * separate list holds items kept without that grouping. initSelectData seeds both from a bundle,
 * each level gets its own list through getSelectListByTreeId, and complete merges everything into
 * the result bundle. A flag records whether the selection changed since the last completion.
 */
package android.slc.extras.component.tree.ui

import android.os.Bundle
import android.slc.appbase.ui.vd.BaseAppVmBox
import android.slc.appbase.utils.AppIntentUtils
import android.slc.extras.component.tree.entity.SlcTree
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.CollectionUtils.Closure

abstract class TreeMultipleShelfVmBox<T:SlcTree> : BaseAppVmBox() {

    /**
     * Set by notifySelectChange and cleared by handlerCompleteSelectChange, which complete calls
     * before filling the result.
     */
    private var mSelectChange = false

    protected val mSelectListMap = mutableMapOf<String?, MutableList<T>>()
    val mSelectNotParentList = mutableListOf<T>()


    /**
     * Restores the selected items from the bundle, grouped by parent id.
     * @param bundle
     */
    fun initSelectData(bundle: Bundle?) {
        bundle?.getSerializable("dataBySelect")?.let {
            CollectionUtils.forAllDo(it as MutableList<*>, Closure<Any?> { _, data ->
                data as T
                // Only items the subclass accepts are grouped; rejected ones are dropped. Items
                // from "dataBySelectNotParent" are all kept.
                if (checkTreeEntityType(data)) {

                    var dataList = mSelectListMap.get(data.parentTId)
                    if (null == dataList) {
                        dataList = mutableListOf()
                        mSelectListMap.put(data.parentTId,dataList)
                    }
                    dataList.add(data)
                }
            })


            // Removing the key stops a later call with the same bundle from adding the items
            // again; "dataBySelectNotParent" is removed the same way below.
            bundle.remove("dataBySelect")
        }
        bundle?.getSerializable("dataBySelectNotParent")?.let {
            CollectionUtils.forAllDo(it as MutableList<*>, Closure<Any?> { _, data ->
                mSelectNotParentList.add(data as T)
            })
            bundle.remove("dataBySelectNotParent")
        }
    }

    protected abstract fun checkTreeEntityType(data:Any):Boolean


    open fun notifySelectChange() {
        mSelectChange = true
    }

    open fun handlerCompleteSelectChange() {
        mSelectChange = false
    }

    val isSelectChange:Boolean
        get() = mSelectChange

    /**
     * The first request stores an empty list, so items the caller adds to the returned list stay
     * in the map. Two calls with "5" return the same list.
     */
    fun getSelectListByTreeId(treeId: String): MutableList<T> {
        var mSelectList = mSelectListMap.get(treeId)
        if (null == mSelectList) {
            mSelectList = mutableListOf()
            mSelectListMap.put(treeId,mSelectList)
        }
        return mSelectList!!
    }

    private fun getSelectData2List():ArrayList<T>{
        // Flattens every grouped list in map iteration order, then merges the result with
        // mSelectNotParentList.
        val list = mutableListOf<T>()
        CollectionUtils.forAllDo(mSelectListMap.values ,Closure<MutableList<T>> { _, selectList ->
            list.addAll(selectList)
        })

        val unionList:ArrayList<T> =
            CollectionUtils.union(list , mSelectNotParentList) as ArrayList<T>
        return unionList
    }

    fun complete() {
        handlerCompleteSelectChange()

        fillResult(AppIntentUtils.getBundleByData(getSelectData2List()))
    }

}
