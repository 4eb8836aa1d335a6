/*
 * RxJava Function factories and helpers that check or re-type SlcEntity response wrappers inside a
 * stream. checkNull and checkEmpty turn a successful but empty response into an
 * SlcEntityErrorException with code 501, so the stream's error path handles it.
 * transitionTargetListMap builds a new wrapper with the same status and msg and rebuilds the list
 * through itemTransitionTargetList. That list can be filtered by a TransitionDisturb, and its
 * items are cast, not converted.
 */
package android.slc.appbase.repository.remote;

import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.appbase.api.slc.converter.SlcEntityErrorException;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class DataTransformUtils {

    /**
     * Copies only code and msg. The new wrapper has no data, which the caller is expected to set.
     */
    public static <R> SlcEntity<R> slcEntity2TargetRSlcEntity(SlcEntity<?> slcEntityT) {
        SlcEntity<R> slcEntityR = new SlcEntity<>();
        //复制
        slcEntityR.setCode(slcEntityT.getCode());
        slcEntityR.setMsg(slcEntityT.getMsg());
        return slcEntityR;
    }

    public static <T> Function<SlcEntity<T>, SlcEntity<T>> checkNull() {
        // The default message comes from the label_data_is_null string resource.
        return checkNull(StringUtils.getString(android.slc.appbase.R.string.label_data_is_null));
    }

    public static <T> Function<SlcEntity<T>, SlcEntity<T>> checkNull(String message) {
        return slcEntity -> {
            // Failed responses pass through unchanged; only a success with null data throws.
            if (slcEntity.isSuccess() && slcEntity.getData() == null) {
                throw new SlcEntityErrorException(501, message);
            }
            return slcEntity;
        };
    }

    public static <T> Function<SlcEntity<T>, SlcEntity<T>> checkEmpty() {
        return checkEmpty(StringUtils.getString(android.slc.appbase.R.string.label_data_is_null));
    }

    public static <T> Function<SlcEntity<T>, SlcEntity<T>> checkEmpty(String message) {
        return slcEntity -> {
            if (slcEntity.isSuccess()) {
                if (slcEntity.getData() == null) {
                    throw new SlcEntityErrorException(501, message);
                } else if (slcEntity.getData() instanceof List) {
                    if (CollectionUtils.isEmpty((List<?>) slcEntity.getData())) {
                        throw new SlcEntityErrorException(501, message);
                    }
                }
            }
            return slcEntity;
        };
    }

    /**
     * Returning true keeps the item; returning false drops it from the result.
     */
    public interface TransitionDisturb<E> {
        boolean evaluate(E oldItem);
    }

    public static <T, R> List<R> itemTransitionTargetList(List<T> oldList) {
        return itemTransitionTargetList(oldList, null);
    }

    /**
     * The (R) cast does nothing at runtime because of erasure. A wrong R shows up later as a
     * ClassCastException where an element is used. Example: a null filter keeps everything, and x
     * -> x > 0 on [1, -2, 3] gives [1, 3].
     */
    public static <T, R> List<R> itemTransitionTargetList(List<T> oldList, TransitionDisturb<T> transitionDisturb) {
        List<R> newList = new ArrayList<>();
        CollectionUtils.forAllDo(oldList, (int index, T item) -> {
            if (transitionDisturb == null || transitionDisturb.evaluate(item)) {
                newList.add((R) item);
            }
        });
        return newList;
    }

    public static <T, R> Function<SlcEntity<List<T>>, SlcEntity<List<R>>> transitionTargetListMap() {
        return transitionTargetListMap(null);
    }

    public static <T, R> Function<SlcEntity<List<T>>, SlcEntity<List<R>>> transitionTargetListMap(TransitionDisturb<T> transitionSelectBoxDisturb) {
        return new Function<SlcEntity<List<T>>, SlcEntity<List<R>>>() {
            @Override
            public SlcEntity<List<R>> apply(SlcEntity<List<T>> slcEntity) {
                List<T> data = slcEntity.getData();
                // A success with null data gets an empty list, also written back into the input
                // entity.
                if (slcEntity.isSuccess() && data == null) {
                    data = new ArrayList<>();
                    slcEntity.setData(data);
                }
                SlcEntity<List<R>> slcEntityRPage = new SlcEntity<>();
                // Status and msg are copied onto the new wrapper; the list is rebuilt rather than
                // shared.
                slcEntityRPage.setStatus(slcEntity.getStatus());
                slcEntityRPage.setMsg(slcEntity.getMsg());
                slcEntityRPage.setData(DataTransformUtils.itemTransitionTargetList(data, transitionSelectBoxDisturb));
                return slcEntityRPage;
            }
        };
    }
}
