/*
 * Retrofit interface for three GET endpoints under equip/message/notification: a paged list whose
 * query parameters all come from the caller's map, the unread message count, and the detail
 * entries for one id. As with Retrofit's RxJava adapter, each request is sent on subscription.
 */
package android.slc.sys.repository.service;

import android.slc.adapter.PageModel;
import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.sys.entity.SystemNotify;
import android.slc.sys.entity.SystemNotifySpecific;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface SystemNotifyService {

    @GET("equip/message/notification/list")
    Observable<SlcEntity<PageModel<SystemNotify>>> notificationList(@QueryMap Map<String, Object> map);

    @GET("equip/message/notification/messagesNumber")
    Observable<SlcEntity<Integer>> messagesNumber();

    @GET("equip/message/notification/detail")
    Observable<SlcEntity<List<SystemNotifySpecific>>> notificationDetail(@Query("id") String id);
}
