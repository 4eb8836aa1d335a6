/*
 * On every RecyclerView draw, finds the nearest sticky-type item at or before the first visible
 * row, tells the container when it changes, and reports how far the next such item pushes the
 * header up.
 */
package android.slc.sticky;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 悬停装饰：第一个可见条目之前（含）最近的 stickyItemType 条目悬停在 StickyHeadContainer 中，
 * 下一个该类型条目到达时把头部顶起
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeadContainer stickyHeadContainer;
    private final int stickyItemType;
    /**
     * Last reported sticky position, so onDataChange fires only on a change.
     */
    private int stickyPosition = RecyclerView.NO_POSITION;
    private OnStickyChangeListener onStickyChangeListener;

    public StickyItemDecoration(StickyHeadContainer stickyHeadContainer, int stickyItemType) {
        this.stickyHeadContainer = stickyHeadContainer;
        this.stickyItemType = stickyItemType;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener onStickyChangeListener) {
        this.onStickyChangeListener = onStickyChangeListener;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Topmost child's adapter position, or NO_POSITION when the list is empty.
        int first = parent.getChildCount() == 0 ? RecyclerView.NO_POSITION : parent.getChildAdapterPosition(parent.getChildAt(0));
        if (adapter == null || first == RecyclerView.NO_POSITION) {
            return;
        }
        int sticky = RecyclerView.NO_POSITION;
        // Searches backward; the min guards against a first position past the adapter's end.
        // Example: sticky items at 0 and 5 with first visible 3 give 0.
        for (int i = Math.min(first, adapter.getItemCount() - 1); i >= 0; i--) {
            if (adapter.getItemViewType(i) == stickyItemType) {
                sticky = i;
                break;
            }
        }
        if (sticky == RecyclerView.NO_POSITION) {
            // Clearing the cache makes a later sticky item trigger onDataChange again.
            stickyPosition = RecyclerView.NO_POSITION;
            if (onStickyChangeListener != null) {
                onStickyChangeListener.onInVisible();
            }
            return;
        }
        if (sticky != stickyPosition) {
            stickyPosition = sticky;
            stickyHeadContainer.onDataChange(sticky);
        }
        // 下一个悬停条目进入头部范围时，头部随之上移
        int offset = 0;
        int headHeight = stickyHeadContainer.getHeight();
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos != RecyclerView.NO_POSITION && adapter.getItemViewType(pos) == stickyItemType) {
                // Example: header height 100 and next sticky item top at 60 gives -40; top 150
                // gives 0.
                offset = Math.min(0, child.getTop() - headHeight);
                break;
            }
        }
        if (onStickyChangeListener != null) {
            // Reported on every draw, even when the offset is 0; this method does not move the
            // container itself.
            onStickyChangeListener.onScrollable(offset);
        }
    }
}
