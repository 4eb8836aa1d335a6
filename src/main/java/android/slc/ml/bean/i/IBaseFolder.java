/*
 * A serializable folder with an id and a name that holds a list of items of one type.
 */
package android.slc.ml.bean.i;

import java.io.Serializable;
import java.util.List;

public interface IBaseFolder<T extends IBaseItem> extends Serializable {
    List<T> getItems();

    String getId();

    void setId(String id);

    String getName();

    void setName(String name);

    void addItem(T item);

    void setItems(List<T> items);
}
