/*
 * Adds a divider decoration whose direction follows the list's layout manager.
 */
package android.slc.appbase.ui.utils;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线
 */
public class ItemDecorationUtils {

    /**
     * 按列表方向（默认纵向）添加分割线
     */
    public static void addItemDecorationByRecyclerView(RecyclerView recyclerView) {
        int orientation = RecyclerView.VERTICAL;
        // GridLayoutManager extends LinearLayoutManager, so grids use their own orientation too.
        // Any other manager, or none, gets vertical dividers, so call this after the layout
        // manager is set.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation();
        }
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), orientation));
    }
}
