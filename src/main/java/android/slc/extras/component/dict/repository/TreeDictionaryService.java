/*
 * Retrofit interface for two GET endpoints that return lists of tree-dictionary entries wrapped in
 * SlcEntity, delivered as RxJava Observables.
 */
package android.slc.extras.component.dict.repository;

import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.extras.component.dict.entity.TreeDict;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface TreeDictionaryService {
    @GET("blade-system/dict/dictionary")
    Observable<SlcEntity<List<TreeDict>>> dictionary(
            @Query("code") String code);


    /**
     * A query map is used so parentId can be left out; the repository supplies code and, when
     * present, parentId.
     */
    @GET("blade-system/dict/child-list-only")
    Observable<SlcEntity<List<TreeDict>>> childListOnly(
            @QueryMap Map<String, Object> params);
}
