package android.slc.mp.po;

import android.slc.mp.po.i.IBaseItem;

/**
 * An item whose selection changed, with its position in the page's current list.
 */
public class SelectEvent {
    public final int position;
    public final IBaseItem item;
    public final boolean selected;

    public SelectEvent(int position, IBaseItem item, boolean selected) {
        this.position = position;
        this.item = item;
        this.selected = selected;
    }
}
