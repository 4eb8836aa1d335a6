/*
 * Sets up the paged article list for the red tourism screen on top of BaseListPageVd, using the
 * UEditorVmBox passed in by the activity as its data source. It changes the default builder's
 * layout manager to a two-column staggered grid and adds transparent 16dp spacing. getAdapter
 * supplies RedTourismAdapter, whose width math assumes the two columns set here.
 */
package com.brivolix.junlv.reconstitution.ui.red_tourism

import android.graphics.Color
import android.slc.adapter.CommonlySwipeRecycler
import android.slc.appbase.ui.vd.BaseListPageVd

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.BaseDividerItemDecoration
import com.fondesa.recyclerviewdivider.staggeredDividerBuilder
import com.brivolix.junlv.bean.ListUeditorBean
import com.brivolix.junlv.reconstitution.ui.ueditor.UEditorVmBox

class RedTourismVd : BaseListPageVd<ListUeditorBean,UEditorVmBox>() {

    override fun initSwipeRecycler() {
        super.initSwipeRecycler()
        // A transparent divider acts only as spacing, giving 16dp gaps between cells in both
        // directions.
        val recyclerViewDivider: BaseDividerItemDecoration =
            context.staggeredDividerBuilder()
                .color(Color.TRANSPARENT)
                .size(SizeUtils.dp2px(16f))
                .build()
        recyclerViewDivider.addTo(swipeRecycler.recyclerView)
    }

    override fun perfectRecyclerBuilder(): CommonlySwipeRecycler.CommonlySwipeRecyclerBuilder<ListUeditorBean> {
        // The span count of 2 must match the half-screen image width in RedTourismAdapter, or the
        // cards would not fit their columns.
        val staggeredLayoutManager = StaggeredGridLayoutManager( 2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the layout manager from moving items to fill gaps left by cards
        // of unequal height.
        staggeredLayoutManager.gapStrategy =
            StaggeredGridLayoutManager.GAP_HANDLING_NONE
        val builder = super.perfectRecyclerBuilder().setLayoutManager(staggeredLayoutManager)
        return builder
    }

    override fun getAdapter(list: MutableList<ListUeditorBean>): BaseQuickAdapter<ListUeditorBean, BaseViewHolder>
            = RedTourismAdapter(list)

}
