/*
 * Marks entries of a SelectBox list as checked when their data matches an item of a selection
 * list. Every overload funnels into the four-argument fillSelect, which defaults the match test to
 * Objects.equals and isTrans to false. That method walks the boxes through the private forAllDo,
 * which hands each element and its position to a Closure, and it tests each box against the
 * selection with a Predicate.
 */
package android.slc.adapter;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * 选择器 --工具类
 */
public class SelectUtils {
    public static <T> void fillSelect(@Nullable List<T> selectData, @Nullable List<SelectBox<T>> allDate) {
        fillSelect(selectData, allDate, Objects::equals, false);
    }

    // 当控件多次实例化时，这样做可以保留初始值
    public static <T> void fillSelect(@Nullable List<T> selectData, @Nullable List<SelectBox<T>> allDate, boolean isTrans) {
        fillSelect(selectData, allDate, Objects::equals, isTrans);
    }

    public static <T> void fillSelect(@Nullable List<T> selectData, @Nullable List<SelectBox<T>> allDate, @Nullable Predicate<T> predicate) {
        fillSelect(selectData, allDate, predicate, false);
    }

    public static <T> void fillSelect(@Nullable List<T> selectData, @Nullable List<SelectBox<T>> allDate, @Nullable Predicate<T> predicate,
                                      boolean isTrans) {
        // Each box is handled on its own. With isTrans false it is cleared first, so boxes holding
        // 1, 2, 3 with selectData [2] end with only 2 checked. With isTrans true, earlier checks
        // stay and matches are only added. A null selectData or predicate leaves only the clearing
        // step.
        SelectUtils.forAllDo(allDate, (index, obj) -> {
            if (!isTrans) {
                obj.setChecked(false);
            }
            if (selectData == null || predicate == null) {
                return;
            }
            for (Object obj2 : selectData) {
                if (predicate.evaluate(obj.getData(), (T) obj2)) {
                    obj.setChecked(true);
                    break;
                }
            }
        });
    }

    /**
     * Does nothing if either argument is null; the index counts from 0 in iteration order.
     */
    private static <E> void forAllDo(@Nullable Collection<E> collection, @Nullable Closure<E> closure) {
        if (collection == null || closure == null) {
            return;
        }
        int index = 0;
        for (E obj : collection) {
            closure.execute(index++, obj);
        }
    }

    public interface Predicate<T> {
        boolean evaluate(T select, T object);
    }

    private interface Closure<E> {
        /**
         * 对集合中的每个元素执行
         *
         * @param index 元素位置
         * @param obj   元素
         */
        void execute(int index, E obj);
    }
}
