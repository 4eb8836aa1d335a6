/*
 * Retrofit interface with one GET endpoint that returns the latest app version, wrapped in
 * SlcEntity and delivered as an RxJava Observable.
 */
package android.slc.extras.system.repository.remote;

import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.extras.system.entify.AppVersions;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

public interface VersionService {

    // 获取最新的版本信息
    @GET("box/version/getVersionByLast")
    Observable<SlcEntity<AppVersions>> getVersionByLast();
}
