/*
 * Builds notification API calls. Each function creates SystemNotifyService from the shared SlcNu
 * instance and calls one endpoint. It then applies SlcRxJavaUtils' scheduler transformer and
 * returns the Observable for the caller to subscribe to.
 */
package android.slc.module.system.repository.service

import android.slc.adapter.PageModel
import android.slc.appbase.api.slc.callback.po.SlcEntity
import android.slc.appbase.api.slc.config.ApiConfig
import android.slc.or.SlcNu
import android.slc.or.SlcParam
import android.slc.rx.SlcRxJavaUtils
import android.slc.sys.entity.SystemNotify
import android.slc.sys.entity.SystemNotifySpecific
import android.slc.sys.repository.service.SystemNotifyService
import io.reactivex.rxjava3.core.Observable

/**
 * 消息通知数据
 *
 */
object SystemNotifyRepository {

    /**
     * 通知列表
     */
    fun notificationList(offset: Int, status: Int): Observable<SlcEntity<PageModel<SystemNotify>>> {
        // The page size comes from the global ApiConfig, not the caller. offset is sent under the
        // key "current", together with "size" and "status".
        return SlcNu.getInstance()
            .create(SystemNotifyService::class.java)
            .notificationList(
                SlcParam
                    .newBuilder()
                    .put("size", ApiConfig.getInstance().pageSize)
                    .put("current", offset)
                    .put("status", status)
                    .build()
            )
            .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
    }

    /**
     * 通知详情
     */
    fun notificationDetail(id: String): Observable<SlcEntity<List<SystemNotifySpecific>>> {
        // The id is passed straight to the service, with no parameter builder.
        return SlcNu.getInstance()
            .create(SystemNotifyService::class.java)
            .notificationDetail(id)
            .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
    }

    /**
     * 查询消息数量
     */
    fun messagesNumber(): Observable<SlcEntity<Int>> {
        return SlcNu.getInstance()
            .create(SystemNotifyService::class.java)
            .messagesNumber()
            .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
    }
}
