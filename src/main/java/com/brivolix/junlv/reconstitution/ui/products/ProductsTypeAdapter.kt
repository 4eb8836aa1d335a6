/*
 * Shows product classifications in a two-layout list, with a plain title row or a row with a cover
 * image and title. The view type comes from each bean's viewType field, and convert fills
 * whichever layout that type selects.
 */
package com.brivolix.junlv.reconstitution.ui.products

import android.slc.appbase.ui.adapter.AppMultiItemQuickAdapter
import android.slc.appbase.utils.GlideUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivolix.junlv.R
import com.brivolix.junlv.bean.OneClassification1Bean
import com.brivolix.junlv.reconstitution.api.NetUtil

class ProductsTypeAdapter(data: MutableList<OneClassification1Bean>) :
    AppMultiItemQuickAdapter<OneClassification1Bean, BaseViewHolder>(data) {
    /**
     * Links view type 0 to the title-only layout and type 1 to the layout with an iv_cover image.
     */
    init {
        addItemType(0, R.layout.biz_item_products_type_title)
        addItemType(1, R.layout.biz_item_products_type_type)
    }

    /**
     * Returns the bean's own viewType when it is 0 or 1; any other value falls back to the base
     * adapter's default.
     */
    override fun getDefItemViewType(position: Int): Int {
        val oneClassificationBean = getItem(position)
        if (oneClassificationBean.viewType == 0) {
            return 0
        } else if (oneClassificationBean.viewType == 1) {
            return 1
        }
        return super.getDefItemViewType(position)
    }

    /**
     * Any item type other than 0 goes through the image branch, so it needs a layout with
     * iv_cover.
     */
    override fun convert(holder: BaseViewHolder, item: OneClassification1Bean) {
        when (holder.itemViewType) {
            0 -> {
                holder.setText(R.id.tv_title, item.classificationName)
            }
            else -> {
                // The icon path goes through NetUtil.fullFileDownload before Glide loads it,
                // cropped to fill the cover view.
                Glide.with(holder.itemView).load(NetUtil.fullFileDownload(item.classificationIcon))
                    .apply(GlideUtils.getCenterCropOptions())
                    .into(holder.getView<ImageView>(R.id.iv_cover))
                holder.setText(R.id.tv_title, item.classificationName)
            }
        }
    }
}
