/*
 * Wraps tree-dictionary lists that the caller already has in a TreeDictWrap, optionally storing
 * the wrap in the global treeDictVmBox under a code. It also offers the same conversion as an
 * RxJava Function for mapping SlcEntity responses. Unlike the repository, these helpers do not
 * cache unless byCache is passed as true.
 */
package android.slc.extras.component.dict.utils;

import android.slc.appbase.R;
import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.appbase.api.slc.converter.SlcEntityErrorException;
import android.slc.appbase.vm.GlobalDataVm;
import android.slc.extras.component.dict.entity.ITreeDict;
import android.slc.extras.component.dict.entity.TreeDictWrap;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public class TreeDictUtils {
    /**
     * Without caching, the code argument has no effect.
     */
    public static <T extends ITreeDict<T>> TreeDictWrap t2SysDictWrap(String code, List<T> dictList) {
        return t2SysDictWrap(code,dictList,false);
    }
    public static <T extends ITreeDict<T>> TreeDictWrap t2SysDictWrap(String code, List<T> dictList,boolean byCache) {
        TreeDictWrap treeDictWrap = new TreeDictWrap();
        treeDictWrap.setSysDictList(dictList);
        if(byCache) {
            // Stores the finished wrap under the given code in the shared box, replacing the
            // list-based put the repository uses.
            GlobalDataVm.getInstance().treeDictVmBox.putTreeDictWrap(code,treeDictWrap);
        }
        return treeDictWrap;
    }

    // 默认不缓存
    public static <T extends ITreeDict<T>>  Function<SlcEntity<List<T>>, SlcEntity<TreeDictWrap>> t2SysDictWrapMap(String code) {
        return t2SysDictWrapMap(code,false);
    }

    public static <T extends ITreeDict<T>>  Function<SlcEntity<List<T>>, SlcEntity<TreeDictWrap>> t2SysDictWrapMap(String code,boolean byCache) {
        // Code and message are copied even on failure, leaving the data null. A success with null
        // or empty data throws SlcEntityErrorException 501, so the stream errors instead of
        // emitting.
        return slcEntity -> {
            SlcEntity<TreeDictWrap> result = new SlcEntity<>();
            result.setCode(slcEntity.getCode());
            result.setMsg(slcEntity.getMsg());
            if (slcEntity.isSuccess()) {
                if (!CollectionUtils.isNotEmpty(slcEntity.getData())) {
                    throw new SlcEntityErrorException(501,
                            StringUtils.getString(R.string.label_data_is_null));
                }
                result.setData(TreeDictUtils.t2SysDictWrap(code, slcEntity.getData(),byCache));
            }
            return result;
        };
    }

}
