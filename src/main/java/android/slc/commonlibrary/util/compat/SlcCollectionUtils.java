/*
 * Maps collections element by element into new lists.
 */
package android.slc.commonlibrary.util.compat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 集合工具
 */
public class SlcCollectionUtils {

    /**
     * 逐个转换为新列表（null 集合得到空列表）
     */
    public static <E1, E2> List<E2> transformT2(Collection<E1> collection, Transformer<E1, E2> transformer) {
        List<E2> result = new ArrayList<>();
        if (collection != null) {
            // The output keeps the collection's iteration order and may hold nulls returned by the
            // transformer; a null collection skips the loop, so the transformer is never called.
            for (E1 item : collection) {
                result.add(transformer.transform(item));
            }
        }
        return result;
    }

    public interface Transformer<E1, E2> {
        E2 transform(E1 input);
    }
}
