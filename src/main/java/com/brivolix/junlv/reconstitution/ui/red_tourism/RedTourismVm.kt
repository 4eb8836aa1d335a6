/*
 * Holds the state behind the red tourism screen, which is a UEditorVmBox for the paged article
 * list and a one-shot event for carousel images. initVm registers the box, sets its type,
 * refreshes it, and then requests the carousel.
 */
package com.brivolix.junlv.reconstitution.ui.red_tourism

import android.app.Application
import android.slc.appbase.api.slc.callback.po.SlcEntity
import android.slc.appbase.entity.ErrorMsg
import android.slc.appbase.vm.AppBaseViewModel
import android.slc.core.vm.SingleLiveEvent

import com.blankj.utilcode.util.GsonUtils
import com.brivolix.junlv.bean.CarouselBean
import com.brivolix.junlv.reconstitution.api.HttpCallbackPlus
import com.brivolix.junlv.reconstitution.api.OkHttps
import com.brivolix.junlv.reconstitution.ui.ueditor.UEditorVmBox

import java.lang.reflect.Type

class RedTourismVm(application: Application) : AppBaseViewModel(application) {

    // 图文
    val uEditorVmBox = UEditorVmBox()

    val carouselBean = SingleLiveEvent<List<CarouselBean>>()

    fun initVm(){
        registerVmBox(uEditorVmBox)
        // The type is assigned before refresh() is called, so it is already in place when the
        // first load runs.
        uEditorVmBox.uEditorType = 2
        uEditorVmBox.refresh()
        getCarousel()
    }

    private fun getCarousel() {
        // Requests carousel number 4 at /api/carousel/4.
        val url = "/api/carousel/" + 4
        OkHttps.get(url, object : HttpCallbackPlus<List<CarouselBean>>() {
            // Supplies a Gson list type so the response data is parsed as List<CarouselBean> and
            // not as a single object.
            override fun getType(): Type {
                return GsonUtils.getListType(CarouselBean::class.java)
            }
            override fun onSuccess(response: SlcEntity<List<CarouselBean>>?) {
                // A null response throws here, because of !!.
                carouselBean.setValue(response!!.data)
            }

            // Nothing is emitted on failure, so the banner keeps whatever images it already had.
            override fun onFailure(message: ErrorMsg) {
            }
        })

    }

}
