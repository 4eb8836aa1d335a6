/*
 * Loads pages of ListUeditorBean items from the /api/listUeditor endpoint and turns item clicks
 * into a Bundle for the UI. onLoadMore posts the page offset, a page size of 15 and uEditorType as
 * JSON. It then passes the parsed Page to listPageWrapper.onSucceed, or the error code and message
 * to onError. itemClick publishes the clicked bean through showItemClickUiOf, and
 * createGotoTargetActivityItw names NewsDetailActivity as the target.
 */
package com.brivolix.junlv.reconstitution.ui.ueditor

import android.os.Bundle
import android.slc.appbase.api.slc.callback.po.SlcEntity
import android.slc.appbase.entity.ErrorMsg
import android.slc.appbase.entity.Page
import android.slc.appbase.repository.remote.PageTransformUtils
import android.slc.appbase.ui.vd.BaseListPageVmBox
import android.slc.appbase.ui.vd.BaseRegisterActivityFunc
import android.slc.or.SlcParam

import com.blankj.utilcode.util.GsonUtils
import com.brivolix.junlv.activity.NewsDetailActivity
import com.brivolix.junlv.bean.ListUeditorBean
import com.brivolix.junlv.reconstitution.api.HttpCallbackPlus
import com.brivolix.junlv.reconstitution.api.OkHttps

import java.lang.reflect.Type

class UEditorVmBox : BaseListPageVmBox<ListUeditorBean>() {

    /**
     * Sent as ueditorType in every request, so it must be set before onLoadMore runs for that page
     * to be filtered by it.
     */
    var uEditorType: Int = 0

    override fun onLoadMore() {
        val requestJson = SlcParam.newBuilder()
            .put("currPage", loadMoreDataFormat3.offset)
            .put("pageSize", 15)
            .put("ueditorType", uEditorType)
            .build().let { GsonUtils.toJson(it) }
        OkHttps.post(
            requestJson,
            "/api/listUeditor",
            object : HttpCallbackPlus<Page<ListUeditorBean>>() {
                // Gives Gson the full generic type Page<ListUeditorBean>, which a plain class
                // reference would lose to erasure.
                override fun getType(): Type {
                        return GsonUtils.getType(
                            Page::class.java,
                            ListUeditorBean::class.java
                        )
                    }

                override fun onFailure(message: ErrorMsg) {
                    listPageWrapper.onError(message.code, message.msg)
                }

                override fun onSuccess(response: SlcEntity<Page<ListUeditorBean>>) {
                    listPageWrapper.onSucceed(PageTransformUtils.page2PageModel(response).data)
                }
            }
        )
    }

    override fun createGotoTargetActivityItw() = BaseRegisterActivityFunc.IntentTargetWrapper().also {
        it.targetClass = NewsDetailActivity::class.java
    }

    override fun itemClick(index: Int, data: ListUeditorBean) {
        // With no target wrapper, no Bundle is emitted and the click does nothing.
        if (gotoTargetActivityItw != null) {
            showItemClickUiOf.value = Bundle().apply {
                putInt("type", 1)
                putSerializable("listUeditorBean", data)
            }
        }
    }

}
