/*
 * List view delegate for policy items. After the base swipe-recycler setup it adds the shared item
 * decoration. It also supplies PolicyInterpretationAdapter for the rows, while the data comes from
 * UEditorVmBox.
 */
package com.brivolix.junlv.reconstitution.ui.policy

import android.slc.appbase.ui.utils.ItemDecorationUtils
import android.slc.appbase.ui.vd.BaseListPageVd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivolix.junlv.bean.ListUeditorBean
import com.brivolix.junlv.reconstitution.ui.ueditor.UEditorVmBox

class PolicyInterpretationVd : BaseListPageVd<ListUeditorBean, UEditorVmBox>() {

    override fun initSwipeRecycler() {
        super.initSwipeRecycler()
        ItemDecorationUtils.addItemDecorationByRecyclerView(swipeRecycler.recyclerView)
    }

    override fun getAdapter(list: MutableList<ListUeditorBean>): BaseQuickAdapter<ListUeditorBean, BaseViewHolder> {
        return PolicyInterpretationAdapter(list);
    }
}
