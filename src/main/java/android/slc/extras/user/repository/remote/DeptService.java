/*
 * Retrofit endpoints for departments: one fetches a single department with its id in the path, and
 * the other lists departments filtered by any query parameters passed in.
 */
package android.slc.extras.user.repository.remote;

import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.extras.user.entity.SysDept;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface DeptService {

    @GET("client/dept/{deptId}")
    Observable<SlcEntity<SysDept>> getInfo(@Path("deptId") Long deptId);

    @GET("client/dept/list")
    Observable<SlcEntity<List<SysDept>>> list(@QueryMap Map<String, Object> query);


}
