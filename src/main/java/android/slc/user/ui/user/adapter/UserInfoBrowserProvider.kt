/*
 * Fills one user row. The nickname goes into the title, the department name into the content text,
 * and the avatar into the image view via Glide with the app's head-image options. All three
 * adapters use it, so each of their item layouts needs these three view ids.
 */
package android.slc.user.ui.user.adapter

import android.slc.appbase.utils.GlideUtils
import android.slc.extras.user.entity.UserInfo
import android.slc.user.R
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UserInfoBrowserProvider {

    fun convert(holder: BaseViewHolder, item: UserInfo) {
        holder.setText(R.id.tv_title, item.nickName)
        // When dept is null, the content text is set with null.
        holder.setText(R.id.tv_content, item.dept?.deptName)
        Glide.with(holder.itemView.context)
            .load(item.avatar)
            .apply(GlideUtils.getHeadRequestOptions())
            .into(holder.getView<ImageView>(R.id.iv_user_avatar))
    }

}
