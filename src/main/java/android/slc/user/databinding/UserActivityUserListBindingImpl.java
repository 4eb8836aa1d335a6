/*
 * Concrete binding that finds its two views once, at construction, and afterwards only tracks
 * whether a rebind is pending. mapBindings fills a two-slot array from the view tree, and the
 * private constructor casts those slots into the base fields. invalidateAll sets one dirty bit and
 * schedules a pass, executeBindings clears the bit, and hasPendingBindings reports whether it is
 * set.
 */
package android.slc.user.databinding;

import android.slc.user.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * user_activity_user_list has no expressions; the root and developersContentView are mapped.
 */
public class UserActivityUserListBindingImpl extends UserActivityUserListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 receives the view with this id and index 0 is kept for the root, which is why
        // the array size below is 2.
        sViewsWithIds.put(R.id.developersContentView, 1);
    }

    public UserActivityUserListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UserActivityUserListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Clears the root's lookup tag; setRootTag then stores this binding on the root so it can
        // be retrieved from the view later.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Leaves one pass pending, so hasPendingBindings returns true until executeBindings first
        // runs.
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
            // Any set bit counts, including the all-ones value the field holds between its
            // initializer and the constructor's call to invalidateAll.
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
