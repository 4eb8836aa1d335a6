/*
 * Wraps each element of a list or PageModel response in a SelectBox, setting its checked state
 * from a TransitionSelectBoxDisturb predicate or a fixed boolean. The page and list mappers follow
 * the shape of PageTransformUtils.transitionTargetPageMap and
 * DataTransformUtils.transitionTargetListMap. A success with null data becomes empty, status and
 * msg are copied, and page metadata goes through pageModel2TargetRPageModel. Unlike
 * TransitionDisturb, the predicate never filters, so every input item appears in the output.
 */
package android.slc.appbase.repository.remote;

import android.slc.adapter.PageModel;
import android.slc.adapter.SelectBox;
import android.slc.appbase.api.slc.callback.po.SlcEntity;

import com.blankj.utilcode.util.CollectionUtils;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class SelectTransformUtils {
    
    /**
     * The result becomes the item's checked flag; it does not decide whether the item is kept.
     */
    public interface TransitionSelectBoxDisturb<E> {
        boolean evaluate(E oldItem);
    }

    public static <T> Function<SlcEntity<PageModel<T>>, SlcEntity<PageModel<SelectBox<T>>>> transitionSelectBoxPageMap() {
        // A null predicate leaves each SelectBox's checked state as its constructor set it.
        return transitionSelectBoxPageMap(null);
    }

    public static <T> Function<SlcEntity<PageModel<T>>, SlcEntity<PageModel<SelectBox<T>>>> transitionSelectBoxPageMap(boolean check) {
        // A constant predicate marks all items checked or all unchecked.
        return transitionSelectBoxPageMap(o -> check);
    }

    public static <T> Function<SlcEntity<PageModel<T>>, SlcEntity<PageModel<SelectBox<T>>>> transitionSelectBoxPageMap(TransitionSelectBoxDisturb<T> transitionSelectBoxDisturb) {
        return new Function<SlcEntity<PageModel<T>>, SlcEntity<PageModel<SelectBox<T>>>>() {
            @Override
            public SlcEntity<PageModel<SelectBox<T>>> apply(SlcEntity<PageModel<T>> slcEntity) {
                PageModel<T> data = slcEntity.getData();
                // An empty model is also written back into the input entity.
                if (slcEntity.isSuccess() && data == null) {
                    data = new PageModel<>();
                    slcEntity.setData(data);
                }
                SlcEntity<PageModel<SelectBox<T>>> slcEntityRPage = new SlcEntity<>();
                slcEntityRPage.setStatus(slcEntity.getStatus());
                slcEntityRPage.setMsg(slcEntity.getMsg());
                // Only a failed response with null data reaches this early return, which leaves
                // the result without data.
                if (data == null) {
                    return slcEntityRPage;
                }
                PageModel<SelectBox<T>> pageModelR = PageTransformUtils.pageModel2TargetRPageModel(data);
                pageModelR.setRecords(itemTransitionSelectBox(data.getListNoNull(), transitionSelectBoxDisturb));
                slcEntityRPage.setData(pageModelR);
                return slcEntityRPage;
            }
        };
    }

    public static <T> Function<SlcEntity<List<T>>, SlcEntity<List<SelectBox<T>>>> transitionSelectBoxListMap() {
        return transitionSelectBoxListMap(null);
    }

    /**
     * A constant predicate marks all items checked or all unchecked.
     */
    public static <T> Function<SlcEntity<List<T>>, SlcEntity<List<SelectBox<T>>>> transitionSelectBoxListMap(boolean check) {
        return transitionSelectBoxListMap(o -> check);
    }

    public static <T> Function<SlcEntity<List<T>>, SlcEntity<List<SelectBox<T>>>> transitionSelectBoxListMap(TransitionSelectBoxDisturb<T> transitionSelectBoxDisturb) {
        return new Function<SlcEntity<List<T>>, SlcEntity<List<SelectBox<T>>>>() {
            @Override
            public SlcEntity<List<SelectBox<T>>> apply(SlcEntity<List<T>> slcEntity) {
                List<T> data = slcEntity.getData();
                // On failure with null data, data stays null and is passed on to
                // itemTransitionSelectBox as is.
                if (slcEntity.isSuccess() && data == null) {
                    data = new ArrayList<>();
                    slcEntity.setData(data);
                }
                SlcEntity<List<SelectBox<T>>> slcEntityRPage = new SlcEntity<>();
                slcEntityRPage.setStatus(slcEntity.getStatus());
                slcEntityRPage.setMsg(slcEntity.getMsg());
                slcEntityRPage.setData(itemTransitionSelectBox(data, transitionSelectBoxDisturb));
                return slcEntityRPage;
            }
        };
    }

    public static <T> List<SelectBox<T>> itemTransitionSelectBox(List<T> oldList, boolean check) {
        return itemTransitionSelectBox(oldList, o -> check);
    }

    /**
     * Example: [a, b] with o -> o == a gives a checked SelectBox for a and an unchecked one for b,
     * in the list's iteration order.
     */
    public static <T> List<SelectBox<T>> itemTransitionSelectBox(List<T> oldList, TransitionSelectBoxDisturb<T> transitionSelectBoxDisturb) {
        List<SelectBox<T>> newList = new ArrayList<>();
        CollectionUtils.forAllDo(oldList, (int index, T item) -> {
            // Each element gets its own new SelectBox built around the item.
            SelectBox<T> itemR = new SelectBox<>(item);
            if (transitionSelectBoxDisturb != null) {
                itemR.setChecked(transitionSelectBoxDisturb.evaluate(item));
            }
            newList.add(itemR);
        });
        return newList;
    }
}
