/*
 * Shows a mixed list of departments and users built from one SlcTree list, choosing each row's
 * layout by the runtime type of the item. View type 1 means SysDept and 2 means UserInfo;
 * getDefItemViewType picks the number and convert sends the row to the matching provider, so the
 * two mappings must stay in step.
 */
package android.slc.user.ui.ud.adapter

import android.slc.appbase.ui.adapter.AppMultiItemQuickAdapter
import android.slc.extras.component.tree.entity.SlcTree
import android.slc.extras.user.entity.SysDept
import android.slc.extras.user.entity.UserInfo
import android.slc.user.R
import android.slc.user.ui.dept.adapter.DeptBrowserProvider
import android.slc.user.ui.user.adapter.UserInfoBrowserProvider

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *  description ：部門人員瀏覽
 */
class DeptUserInfoBrowseAdapter(data: MutableList<SlcTree>) : AppMultiItemQuickAdapter<SlcTree, BaseViewHolder>(data),
    LoadMoreModule {

    private val deptBrowserProvider = DeptBrowserProvider()
    private val userBrowserProvider = UserInfoBrowserProvider()

    init {
        addItemType(1, R.layout.user_item_dept_info_browse)
        addItemType(2, R.layout.user_item_user_info_browse)
    }

    /**
     * Any other SlcTree subtype falls back to the base type, and convert then binds nothing for
     * that row.
     */
    override fun getDefItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is SysDept -> 1
            is UserInfo -> 2
            else -> super.getDefItemViewType(position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: SlcTree) {

        if (item is SysDept) {
            deptBrowserProvider.convert(holder, item)
        } else if (item is UserInfo) {
            userBrowserProvider.convert(holder, item)
        }

    }

}
