/*
 * Keeps a multiple-choice tree list in step with the caller's selection lists, where rows may be
 * SelectBox wrappers around tree entities. initVmBox must run first, because select, selectAll,
 * treeClick and getTreeName read the lateinit lists and bundle it sets. Clicks are routed by
 * tType: 0 opens a folder through a bundle built from the current one, and 1 goes to the
 * overridable leaf handler. Each selection change fires selectChangeNotify so observers can
 * re-read the lists.
 */
package android.slc.extras.component.tree.ui

import android.os.Bundle
import android.slc.adapter.SelectBox
import android.slc.appbase.ui.vd.BaseListCommonVmBox
import android.slc.core.domain.BundleBuilder
import android.slc.core.vm.SingleLiveEvent
import android.slc.extras.component.tree.entity.SlcTree
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.ArrayUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.CollectionUtils.Closure
import java.io.Serializable

abstract class TreeListMultipleVmBox<T : SlcTree, TP : Serializable> :
    BaseListCommonVmBox<TP>() {

    lateinit var bundle: Bundle
        private set

    private lateinit var mSelectSrcList: MutableList<T>
    protected lateinit var mSelectNotParentList: MutableList<T>
        private set
    protected var mTreeId = ""
        private set

    protected val mLeafIdList = mutableListOf<Serializable>()

    protected val mSelectSrcListReadOnly: List<T>
        get() = mSelectSrcList

    val selectChangeNotify = ObservableField<Void>()

    open fun initVmBox(treeId: String, selectSrcList: MutableList<T>,selectNotParentList:MutableList<T>,  bundle: Bundle) {
        this.mTreeId = treeId
        // "leafIdList" must hold a List. Non-Serializable elements are skipped, and a repeated
        // call appends rather than replaces.
        bundle.getSerializable("leafIdList")?.let {
            CollectionUtils.forAllDo(it as MutableList<*>, Closure<Any?> { _, item ->
                if (item is Serializable) {
                    mLeafIdList.add(item)
                }
            })
        }
        mSelectSrcList = selectSrcList
        mSelectNotParentList = selectNotParentList
        this.bundle = bundle

    }

    fun select(position: Int, selectBox: SelectBox<*>) {
        selectBox.isChecked = !selectBox.isChecked!!
        // Removing before the conditional add means rechecking an item already listed once does
        // not add a second copy.
        mSelectSrcList.remove(selectBox.data as T)
        if (selectBox.isChecked!!) {
            mSelectSrcList.add(selectBox.data as T)
        }else{
            // Only unchecking touches mSelectNotParentList; checking never adds to it.
            mSelectNotParentList.remove(selectBox.data as T)
        }
        selectChangeNotify.notifyChange()

    }

    fun selectAll(selectAll: Boolean) {
        // After this, the list holds only the data of this page's SelectBox rows when selectAll is
        // true, and is empty when it is false. Earlier picks outside dataList are lost either way.
        mSelectSrcList.clear()

        CollectionUtils.forAllDo(dataList, object : Closure<TP> {
            override fun execute(index: Int, item: TP) {
                if (item !is SelectBox<*>) {
                    return
                }
                item.isChecked = selectAll
                if (item.isChecked!!) {
                    mSelectSrcList.add(item.data as T)
                }
            }
        })
        dataListOf.notifyChange()

        selectChangeNotify.notifyChange()
    }

    override fun itemClick(index: Int, data: TP) {
        // Accepts a bare SlcTree or a SelectBox wrapping one. Anything else, or a tType other than
        // 0 or 1, makes the click do nothing.
        var treeEntity: SlcTree? = null
        if (data is SlcTree) {
            treeEntity = data
        } else if (data is SelectBox<*>) {
            treeEntity = data.data as SlcTree?
        }
        treeEntity?.let { treeData ->

            when (treeData.tType) {
                0 -> {
                    treeClick(index, treeData)
                }
                1 -> {
                    leafClick(index, treeData)
                }
            }
        }


    }

    val showTreeClickUiOf = SingleLiveEvent<Bundle>()
    protected open fun treeClick(index: Int, data: SlcTree) {
        // Copies every key of the current bundle so settings such as "leafIdList" reach the next
        // level, then replaces "treeId" and "treeName" with the clicked folder's values.
        showTreeClickUiOf.value = BundleBuilder.create()
            .build().apply {
                putAll(bundle)
                putSerializable("treeId", data.tId as Serializable?)
                putString("treeName", data.tName)
            }
    }

    protected open fun leafClick(index: Int, data: SlcTree) {

    }

    protected open fun loadMoreTree() {

    }


    fun getTreeName(): String? {
        return bundle.getString("treeName")
    }


    /**
     * @param alternativeDataList 可选列表，以参数列表未依据，实时获取可选列表
     * @param onSelectTreeListByListener 回调，用于统计可供选择的目录和文件
     */
    fun getSelectTreeList(
        vararg alternativeDataList: List<T>,
        onSelectTreeListByListener: ((list: List<T>, treeEntity: T) -> Unit)? = null
    ): List<T> {
        // Example: selection [a] with alternatives [a,b] and [b,c] gives [a,b,c]. The listener
        // fires for b with the first list and for c with the second, and never for items already
        // present; contains uses equals of T.
        var treeList = mutableListOf<T>()
        treeList.addAll(mSelectSrcList)
        ArrayUtils.forAllDo(alternativeDataList, ArrayUtils.Closure<List<T>> { index, alternativeDataList ->
            CollectionUtils.forAllDo(alternativeDataList, Closure<T> { _, treeData ->
                if (!treeList.contains(treeData)) {
                    treeList.add(treeData)
                    onSelectTreeListByListener?.invoke(alternativeDataList, treeData)
                }
            })
        })
        return treeList
    }


}
