/*
 * Shows departments next to selectable users, where each user arrives wrapped in a SelectBox that
 * carries its checked state. Type 1 rows are SysDept items bound by the department provider. Type
 * 2 rows are SelectBox items: the user provider binds their data, and their checkbox mirrors
 * isChecked. The click that changes a selection is handled in DeptUserListMultipleDelegate.
 */
package android.slc.user.ui.ud.adapter

import android.slc.adapter.SelectBox
import android.slc.appbase.ui.adapter.AppMultiItemQuickAdapter
import android.slc.extras.user.entity.SysDept
import android.slc.extras.user.entity.UserInfo
import android.slc.user.R
import android.slc.user.ui.dept.adapter.DeptBrowserProvider
import android.slc.user.ui.user.adapter.UserInfoBrowserProvider

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.checkbox.MaterialCheckBox

import java.io.Serializable

/**
 *  description ：部門人員多選
 */
class DeptUserInfoMultipleAdapter(data: MutableList<Serializable>) :
    AppMultiItemQuickAdapter<Serializable, BaseViewHolder>(data), LoadMoreModule {

    private val deptBrowserProvider = DeptBrowserProvider()
    private val userBrowserProvider = UserInfoBrowserProvider()

    init {
        addItemType(1, R.layout.user_item_dept_info_browse)
        addItemType(2, R.layout.user_item_user_info_select_multiple)
    }

    override fun getDefItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is SysDept -> 1
            is SelectBox<*> -> 2
            else -> super.getDefItemViewType(position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: Serializable) {

        if (item is SysDept) {
            deptBrowserProvider.convert(holder, item)
        } else if (item is SelectBox<*>) {
            // The cast assumes every SelectBox in this list wraps a UserInfo; any other payload
            // throws ClassCastException here.
            userBrowserProvider.convert(holder, item.data as UserInfo)

            val checkBox = holder.getView<MaterialCheckBox>(R.id.checkbox)
            // Set on every bind because a recycled holder still shows the check state of its
            // previous row.
            checkBox.isChecked = item.isChecked
        }

    }

}
