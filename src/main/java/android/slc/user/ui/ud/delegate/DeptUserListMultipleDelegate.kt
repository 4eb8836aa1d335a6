/*
 * Drives the multi-select list of departments and wrapped users on top of BaseListVd. A click on a
 * department keeps the base behaviour. A click on a SelectBox row records the choice through the
 * vmBox and updates only that row's checkbox, without rebinding the adapter.
 */
package android.slc.user.ui.ud.delegate

import android.slc.adapter.SelectBox
import android.slc.appbase.ui.vd.BaseListVd
import android.slc.extras.user.entity.SysDept
import android.slc.user.R
import android.slc.user.ui.ud.adapter.DeptUserInfoMultipleAdapter
import android.slc.user.ui.ud.vmbox.DeptUserListMultipleVmBox
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.checkbox.MaterialCheckBox

import java.io.Serializable

/**
 *  description ：用於 tree 瀏覽時，多選人員列表
 */
class DeptUserListMultipleDelegate : BaseListVd<Serializable, DeptUserListMultipleVmBox>() {

    override fun getAdapter(list: MutableList<Serializable>): BaseQuickAdapter<Serializable, BaseViewHolder> {
        return DeptUserInfoMultipleAdapter(list)
    }

    override fun onAdapterItemClick(
        adapter: BaseQuickAdapter<Serializable, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        val item = adapter.getItem(position)
        if (item is SysDept) {
            super.onAdapterItemClick(adapter, view, position)
        } else if (item is SelectBox<*>) {
            // The checkbox below shows item.isChecked after this call, so the row reflects
            // whatever state select leaves in the box.
            vmBox.select(position, item)
            // 刷新 checkbox
            val checkbox = view.findViewById<MaterialCheckBox>(R.id.checkbox)
            checkbox.isChecked = item.isChecked
        }
    }

}
