package android.slc.user.ui.dept.adapter

import android.slc.extras.user.entity.SysDept
import android.slc.user.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Shared department row binding used by the browse, single and multiple adapters.
 */
class DeptBrowserProvider {

    fun convert(holder: BaseViewHolder, item: SysDept?) {
        holder.setText(R.id.tv_title, item?.deptName)
    }

}
