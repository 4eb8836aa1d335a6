/*
 * Fetches tree dictionaries over HTTP and returns each as a TreeDictWrap inside an SlcEntity,
 * backed by the shared treeDictVmBox in GlobalDataVm. When byCache is true, each lookup first
 * checks that box and emits the stored wrap at once. Otherwise it calls TreeDictionaryService and
 * maps the list response into a wrap, which putDictList stores under the cache key. The network
 * path then gets the scheduler transformer from SlcRxJavaUtils. Overloads that take no byCache
 * argument use the cache.
 */
package android.slc.extras.component.dict.repository;

import android.slc.appbase.R;
import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.appbase.api.slc.converter.SlcEntityErrorException;
import android.slc.appbase.vm.GlobalDataVm;
import android.slc.extras.component.dict.entity.TreeDict;
import android.slc.extras.component.dict.entity.TreeDictWrap;
import android.slc.extras.component.dict.vmbox.TreeDictVmBox;
import android.slc.or.SlcNu;
import android.slc.or.SlcParam;
import android.slc.rx.SlcRxJavaUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public class TreeDictionaryRepository {
    public static Observable<SlcEntity<TreeDictWrap>> dictionary(String code) {
        return dictionary(code,true);
    }


    /**
     * Here the cache key is the code itself, with no suffix.
     */
    public static Observable<SlcEntity<TreeDictWrap>> dictionary(String code,boolean byCache) {
        final TreeDictVmBox treeDictVmBox = GlobalDataVm.getInstance().treeDictVmBox;
        // 缓存中已有该词典列表时直接从缓存取用
        if (byCache&&treeDictVmBox.dictListIsExist(code)) {
            // The cached path emits synchronously and skips the scheduler transformer applied to
            // the network path.
            return Observable.just(SlcEntity.getSlcEntityByData(treeDictVmBox.getSysDictWrap(code)));
        }
        // 构建模型对象
        Observable<SlcEntity<List<TreeDict>>> observable1 = SlcNu.getInstance().create(TreeDictionaryService.class)
                .dictionary(code);
        Observable<SlcEntity<TreeDictWrap>> observable2 = observable1
                .map(new Function<SlcEntity<List<TreeDict>>, SlcEntity<TreeDictWrap>>() {
                    @Override
                    public SlcEntity<TreeDictWrap> apply(SlcEntity<List<TreeDict>> slcEntity) throws Throwable {
                        // Code and message are copied whatever the outcome, so an unsuccessful
                        // response still reaches the subscriber, with null data and nothing
                        // cached.
                        SlcEntity<TreeDictWrap> result = new SlcEntity<>();
                        result.setCode(slcEntity.getCode());
                        result.setMsg(slcEntity.getMsg());
                        if (slcEntity.isSuccess()) {
                            // A successful response with null or empty data is not cached. It
                            // becomes a SlcEntityErrorException with code 501, so the stream ends
                            // in an error rather than emitting.
                            if (!CollectionUtils.isNotEmpty(slcEntity.getData())) {
                                throw new SlcEntityErrorException(501,
                                        StringUtils.getString(R.string.label_data_is_null));
                            }
                            // The wrap that putDictList returns for the stored list becomes the
                            // emitted data.
                            result.setData(treeDictVmBox
                                    .putDictList(code, slcEntity.getData()));
                        }
                        return result;
                    }
                });
        return observable2
                // 切换线程
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers());
    }
    /**
     * The childListOnly overloads fill in a null targetParentId and a true byCache when these are
     * not given.
     */
    public static Observable<SlcEntity<TreeDictWrap>> childListOnly(String code) {
        return childListOnly(code,null,true);
    }


    public static Observable<SlcEntity<TreeDictWrap>> childListOnly(String code,boolean byCache) {
        return childListOnly(code,null,byCache);
    }


    public static Observable<SlcEntity<TreeDictWrap>> childListOnly(String code,String targetParentId) {
        return childListOnly(code,targetParentId,true);
    }


    /**
     * The cache key is the code plus ":p-" and the parent id, if any. For example, code
     * "x" with parent "7" caches under "x:p-7". With a null or empty parent id, no parentId is
     * sent and the key is "x:p-", kept apart from the one dictionary(code) uses.
     */
    public static Observable<SlcEntity<TreeDictWrap>> childListOnly(String code,String targetParentId,boolean byCache) {
        // The same builder supplies the query map for the request, so the parameters sent and the
        // cache key both depend on whether a parent id is present.
        SlcParam.Builder builder = SlcParam.newBuilder();
        builder.put("code", code);
        String temp = code + ":p-";
        if(!StringUtils.isEmpty(targetParentId)){
            builder.put("parentId",targetParentId);
            temp+=targetParentId;
        }
        // The finished key is copied into a final local so the anonymous mapper below can capture
        // it.
        final String codeFinalTemp = temp;
        final TreeDictVmBox treeDictVmBox = GlobalDataVm.getInstance().treeDictVmBox;
        // 缓存中已有该词典列表时直接从缓存取用
        if (byCache&&treeDictVmBox.dictListIsExist(codeFinalTemp)) {
            return Observable.just(SlcEntity.getSlcEntityByData(treeDictVmBox.getSysDictWrap(codeFinalTemp)));
        }
        // 构建模型对象
        Observable<SlcEntity<List<TreeDict>>> observable1 = SlcNu.getInstance().create(TreeDictionaryService.class)
                .childListOnly(builder.build());

        Observable<SlcEntity<TreeDictWrap>> observable2 = observable1
                .map(new Function<SlcEntity<List<TreeDict>>, SlcEntity<TreeDictWrap>>() {
                    @Override
                    public SlcEntity<TreeDictWrap> apply(SlcEntity<List<TreeDict>> slcEntity) throws Throwable {
                        // The mapping matches dictionary's, except that the list is stored under
                        // the parent-qualified key instead of the bare code.
                        SlcEntity<TreeDictWrap> result = new SlcEntity<>();
                        result.setCode(slcEntity.getCode());
                        result.setMsg(slcEntity.getMsg());
                        if (slcEntity.isSuccess()) {
                            if (!CollectionUtils.isNotEmpty(slcEntity.getData())) {
                                throw new SlcEntityErrorException(501,
                                        StringUtils.getString(R.string.label_data_is_null));
                            }
                            result.setData(treeDictVmBox
                                    .putDictList(codeFinalTemp, slcEntity.getData()));
                        }
                        return result;
                    }
                });
        return observable2
                // 切换线程
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers());
    }

}
