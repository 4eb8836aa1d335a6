/*
 * Retrofit interface for one POST to blade-auth/oauth/token. The map is serialized as the request
 * body and sent with a fixed Domain-Name header, and the reply arrives as an RxJava Observable of
 * SlcEntity wrapping LoginResult.
 */
package android.slc.sys.repository.service;

import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.extras.user.entity.LoginResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SearchService {
    @Headers({"Domain-Name: domain-api"})
    @POST("blade-auth/oauth/token")
    Observable<SlcEntity<LoginResult>> testLogin(@Body Map<String, Object> bodyMap);
}
