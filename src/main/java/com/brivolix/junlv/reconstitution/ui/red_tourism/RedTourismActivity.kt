/*
 * Screen for red tourism content, with a carousel banner above a list of articles. The view model
 * owns the list's data box and the carousel event, and RedTourismVd wires the list into
 * developersContentView. Loading begins in onBindViewLater, and carousel results come back through
 * the observed carouselBean.
 */
package com.brivolix.junlv.reconstitution.ui.red_tourism

import android.os.Bundle
import android.widget.FrameLayout

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CollectionUtils
import com.brivolix.junlv.R
import com.brivolix.junlv.bean.CarouselBean
import com.brivolix.junlv.databinding.BizActivityRedTourismBinding
import com.brivolix.junlv.reconstitution.api.NetUtil
import com.brivolix.junlv.reconstitution.ui.AppMvvmBaseMyToolBarActivity

class RedTourismActivity :
    AppMvvmBaseMyToolBarActivity<BizActivityRedTourismBinding, RedTourismVm>() {
    override fun setContentView() = R.layout.biz_activity_red_tourism
    /**
     * Adds the status bar height to whatever top margin the toolbar already has, so it sits below
     * the bar; each call adds the height again.
     */
    override fun configStatusBar() {
        (dataBinding.toolBar.layoutParams as FrameLayout.LayoutParams).topMargin += BarUtils.getStatusBarHeight()
    }

    override fun onBindView(mSavedInstanceState: Bundle?) {
        super.onBindView(mSavedInstanceState)

        val vd = RedTourismVd()
        vd.init(this, dataBinding.developersContentView, viewModel.uEditorVmBox)
    }

    override fun onRegisterLiveEvent() {
        super.onRegisterLiveEvent()

        // A new URL list is built on each emission, so the banner's images are replaced rather
        // than appended. Each imageUrl passes through NetUtil.fullFileDownload.
        viewModel.carouselBean.observe(this) { carouselBean ->
            var imageList = mutableListOf<String>()
            CollectionUtils.forAllDo(carouselBean) { index, bean: CarouselBean ->
                imageList.add(NetUtil.fullFileDownload(bean.imageUrl))
            }
            dataBinding!!.banner.setImagesUrl(imageList)
        }
    }

    override fun onBindViewLater() {
        super.onBindViewLater()
        // Starts the article list refresh and the carousel request.
        viewModel.initVm()
    }

}
