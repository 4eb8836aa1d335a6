/*
 * Multi-layout adapter that looks up each view type's layout in a table filled by addItemType.
 */
package android.slc.appbase.ui.adapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 多布局适配器：不要求条目实现 MultiItemEntity，子类重写 getDefItemViewType 返回类型，
 * 并用 addItemType 为每种类型注册布局
 */
public abstract class AppMultiItemQuickAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    private final SparseIntArray layouts = new SparseIntArray();

    public AppMultiItemQuickAdapter(List<T> data) {
        // Layout id 0 is passed because each view holder's layout comes from the table instead.
        super(0, data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @NonNull
    @Override
    protected VH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutResId = layouts.get(viewType);
        // SparseIntArray.get returns 0 for an unregistered type, so an unknown type fails here
        // when its first holder is created.
        if (layoutResId == 0) {
            throw new IllegalArgumentException("ViewType: " + viewType + " found no layoutResId, please use addItemType() first!");
        }
        return createBaseViewHolder(parent, layoutResId);
    }
}
