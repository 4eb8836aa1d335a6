/*
 * Holds a folder's id, display name and item list, with all three replaceable through setters.
 */
package android.slc.ml.bean;

import android.slc.ml.bean.i.IBaseFolder;
import android.slc.ml.bean.i.IBaseItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A folder of items. Two folders are equal when their ids are equal, which is how the loaders
 * find the folder a row belongs to.
 */
public class FileBaseFolder<T extends IBaseItem> implements IBaseFolder<T> {
    private String id;
    private String name;
    /**
     * Starts as an empty ArrayList so addItem works on a new folder; after setItems(null), addItem
     * throws NullPointerException.
     */
    private List<T> items = new ArrayList<>();

    public FileBaseFolder() {
    }

    public FileBaseFolder(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public List<T> getItems() {
        // Returns the live list, so callers that add to it change this folder.
        return items;
    }

    @Override
    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public void addItem(T item) {
        items.add(item);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof check accepts any subclass, so a PhotoBaseFolder and a VideoBaseFolder
        // that both have id "7" are equal; two folders with null ids are equal too.
        return this == o || (o instanceof FileBaseFolder && Objects.equals(id, ((FileBaseFolder<?>) o).id));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
