/*
 * Retrofit endpoints for users. Login posts a credential map as the request body, getUserById puts
 * the id in the path, list takes free-form query parameters, and listByIds sends the id strings as
 * the ids query parameter, which Retrofit repeats once for each element.
 */
package android.slc.extras.user.repository.remote;

import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.extras.user.entity.LoginResult;
import android.slc.extras.user.entity.UserInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserService {

    @POST("client/login")
    Observable<SlcEntity<LoginResult>> login(@Body Map<String, Object> loginMap);


    @GET("client/user/getInfo/{userId}")
    Observable<SlcEntity<UserInfo>> getUserById(@Path("userId") Long userId);

    @GET("client/user/list")
    Observable<SlcEntity<List<UserInfo>>> list(@QueryMap Map<String, Object> query);

    @GET("client/user/listByIds")
    Observable<SlcEntity<List<UserInfo>>> listByIds(@Query("ids") List<String> ids);


}
