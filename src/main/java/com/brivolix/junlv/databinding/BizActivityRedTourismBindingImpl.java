/*
 * Concrete binding for the layout. The constructor maps four views (the root FrameLayout at index
 * 0, then the toolbar, banner and list by id), passes the three to the base class, and schedules a
 * pass that only clears the dirty flag. Nothing is observed, and no variables exist.
 */
package com.brivolix.junlv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivolix.junlv.R;

/**
 * biz_activity_red_tourism has no expressions; toolbar, banner and list are mapped by id.
 */
public class BizActivityRedTourismBindingImpl extends BizActivityRedTourismBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These indexes decide which bindings-array slot each view lands in. The constructor casts
        // by the same numbers.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.developersContentView, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BizActivityRedTourismBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BizActivityRedTourismBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base-class argument order: banner (2), list (3), toolbar (1).
        super(bindingComponent, root, 0
            , (com.recker.flybanner.FlyBanner) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the marker tag that mapBindings matched on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass. Until it runs, the flag is 1 and hasPendingBindings returns
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the count is 0), so a change notification never
        // schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // no expressions in this layout: a pass only clears the flags
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
