/*
 * Binds one article card in a two-column staggered list, with a cover image, title, creation date
 * and read count. It implements LoadMoreModule so the list can page in more items.
 */
package com.brivolix.junlv.reconstitution.ui.red_tourism

import android.slc.appbase.utils.FastTimeFormatUtils
import android.slc.appbase.utils.GlideUtils
import android.slc.appbase.utils.target.AutoHeightViewTarget
import android.view.View

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivolix.junlv.R
import com.brivolix.junlv.bean.ListUeditorBean
import com.brivolix.junlv.reconstitution.api.NetUtil

class RedTourismAdapter( dataList: MutableList<ListUeditorBean>) :
    BaseQuickAdapter<ListUeditorBean, BaseViewHolder>(R.layout.biz_item_red_tourism, dataList),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ListUeditorBean) {
        // Fixes the image width to half the screen minus 24dp before each load, because recycled
        // holders are reused. For example, a 1080px screen at density 3 gives 540 − 72 = 468px.
        holder.getView<View>(R.id.iv_imageUrl)
            .layoutParams.width = ScreenUtils.getAppScreenWidth() / 2 - SizeUtils.dp2px(24f)

        // Loads a bitmap into an AutoHeightViewTarget that wraps the same ImageView whose width
        // was just set.
        Glide.with(context).asBitmap()
            .load(NetUtil.fullFileDownload(item.listImage))
            .apply(GlideUtils.getPhotoReviewOptions())
            .into(AutoHeightViewTarget(holder.getView(R.id.iv_imageUrl)))

        holder.setText(R.id.tv_title_content, item.title)
        // createTime is formatted through FastTimeFormatUtils.toUiY2D.
        holder.setText(R.id.tv_create_time, FastTimeFormatUtils.toUiY2D(item.createTime))
        // The read count is appended directly after the fixed label.
        holder.setText(R.id.tv_view_count, "浏览" + item.readNum)
    }
}
