/*
 * Wires a list screen. The constructor finds a RecyclerView inside the given content view, either
 * by the builder's id or by depth-first search, and gives it the builder's layout manager or a new
 * LinearLayoutManager. It then attaches the adapter made by an AdapterCreator. Callers fill a
 * CommonlyRecyclerBuilder and call build, which passes the builder and the new adapter to the
 * constructor; subclasses reuse the builder's fields and the findFirst search.
 */
package android.slc.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 常用列表：在 contentView 中找到 RecyclerView，装上布局管理器与适配器
 */
public class CommonlyRecycler<T> {
    protected final RecyclerView recyclerView;
    protected final BaseQuickAdapter<T, ? extends BaseViewHolder> adapter;
    /**
     * 刷新期间为 false，布局管理器可据此禁止滚动（避免刷新时数据变化导致越界）
     */
    protected boolean isAllowTouch = true;

    protected CommonlyRecycler(CommonlyRecyclerBuilder<T> builder, BaseQuickAdapter<T, ? extends BaseViewHolder> adapter) {
        // With no id set (View.NO_ID), the first RecyclerView found depth-first is used. A
        // RecyclerView must be found, because the lines that follow call it directly.
        this.recyclerView = builder.recyclerViewId != View.NO_ID ? builder.contentView.findViewById(builder.recyclerViewId)
                : findFirst(builder.contentView, RecyclerView.class);
        this.adapter = adapter;
        recyclerView.setLayoutManager(builder.layoutManager != null ? builder.layoutManager
                : new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public boolean isIsAllowTouch() {
        return isAllowTouch;
    }

    /**
     * 按适配器当前持有的数据重新显示
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * 深度优先找到第一个指定类型的 View
     */
    protected static <V> V findFirst(View view, Class<V> type) {
        // The view itself is checked first, so a RecyclerView passed as contentView is returned as
        // is. Children are searched in index order, each subtree finishing before the next
        // sibling, and null is returned when nothing matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Supplies the adapter once, at build time.
     */
    public interface AdapterCreator<T> {
        BaseQuickAdapter<T, ? extends BaseViewHolder> createAdapter();
    }

    public static class CommonlyRecyclerBuilder<T> {
        protected final View contentView;
        protected int recyclerViewId = View.NO_ID;
        protected RecyclerView.LayoutManager layoutManager;

        public CommonlyRecyclerBuilder(View contentView) {
            this.contentView = contentView;
        }

        /**
         * 不设置时使用 contentView 中的第一个 RecyclerView
         */
        public CommonlyRecyclerBuilder<T> setRecyclerViewId(int recyclerViewId) {
            this.recyclerViewId = recyclerViewId;
            return this;
        }

        /**
         * 不设置时使用纵向 LinearLayoutManager
         */
        public CommonlyRecyclerBuilder<T> setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        /**
         * The adapter is created only here, so each build call puts a new adapter and layout
         * manager on the same RecyclerView.
         */
        public CommonlyRecycler<T> build(AdapterCreator<T> adapterCreator) {
            return new CommonlyRecycler<>(this, adapterCreator.createAdapter());
        }
    }
}
