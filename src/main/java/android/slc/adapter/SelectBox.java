/*
 * Pairs an item with a checked flag. The item is fixed at construction; the flag starts false and
 * is the only mutable state.
 */
package android.slc.adapter;

import java.io.Serializable;

/**
 * 选择盒子：数据 + 是否选中
 */
public class SelectBox<T> implements Serializable {
    private final T data;
    private boolean checked;

    public SelectBox(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
