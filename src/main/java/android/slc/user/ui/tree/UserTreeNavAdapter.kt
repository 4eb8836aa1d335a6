/*
 * Binds one navigation entry per row, showing its tree name and marking only the last row as
 * selected.
 */
package android.slc.user.ui.tree

import android.slc.extras.component.tree.entity.SlcTreeNav
import android.slc.user.R
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 描述：树导航适配器
 *
 */
class UserTreeNavAdapter(data: MutableList<SlcTreeNav>) :
        BaseQuickAdapter<SlcTreeNav,BaseViewHolder>(R.layout.user_item_tree_nav, data){
    override fun convert(holder: BaseViewHolder, item: SlcTreeNav) {
        // 设置树名称
        holder.setText(R.id.tv_name, item.treeName)
        // A row is selected only when its adapter position equals itemCount - 1; for example, with
        // itemCount 4 only position 3 is marked, and the name and arrow views share that state.
        val isSelected = holder.bindingAdapterPosition == itemCount -1
        holder.getView<View>(R.id.tv_name).isSelected = isSelected
        holder.getView<View>(R.id.iv_more).isSelected = isSelected
    }
}
