/*
 * Binds each policy article into one list row: a cover image, the title, the creation time and the
 * read count. The adapter also mixes in LoadMoreModule, so the list can page from its end.
 */
package com.brivolix.junlv.reconstitution.ui.policy

import android.slc.appbase.utils.GlideUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivolix.junlv.R
import com.brivolix.junlv.bean.ListUeditorBean
import com.brivolix.junlv.reconstitution.api.NetUtil

/**
 * 政策解读列表
 */
class PolicyInterpretationAdapter(dataList: MutableList<ListUeditorBean>) :
    BaseQuickAdapter<ListUeditorBean, BaseViewHolder>(R.layout.biz_item_policy_interpretation, dataList),
    LoadMoreModule {
    /**
     * listImage is turned into a full download address by NetUtil before Glide loads it with
     * center-crop. The read count is shown after the prefix 浏览, so a readNum of 12 displays as
     * 浏览12.
     */
    override fun convert(holder: BaseViewHolder, item: ListUeditorBean) {
        //图片
        Glide.with(context).load(NetUtil.fullFileDownload(item.listImage)).apply(GlideUtils.getCenterCropOptions()).into(holder.getView<ImageView>(R.id.iv_imageUrl))
        //标题
        holder.setText(R.id.tv_title_content, item.title)
        //时间
        holder.setText(R.id.tv_create_time, item.createTime)
        //浏览量
        holder.setText(R.id.tv_view_count, "浏览" + item.readNum)

    }

}
