/*
 * Concrete binding for the comment layout. The constructor maps the inflated tree into an array,
 * keeps the root and the comment bar, creates one click callback, and then lets invalidateAll
 * schedule the first pass. executeBindings attaches that callback on the full pass. Each click
 * then goes through _internalCallbackOnClick, which reads the owner activity stored by
 * setOwnerActivity or setVariable. mDirtyFlags is read and cleared only under the binding's own
 * lock.
 */
package com.brivolix.junlv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivolix.junlv.BR;
import com.brivolix.junlv.R;
import com.brivolix.junlv.generated.callback.OnClickListener;
import com.brivolix.junlv.reconstitution.ui.comment.BaseCommentActivity;
import com.brivolix.junlv.reconstitution.ui.comment.BaseCommentVm;

/**
 * The "write a comment" bar calls ownerActivity.showCommentDialog(). Both variables are read only
 * inside the click callback, so their setters just store them; the one dirty bit is the full pass.
 */
public class BizActivityBaseCommentBindingImpl extends BizActivityBaseCommentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 2 of the bindings array. The root (0) and the comment bar (1) are found through
        // the layout's binding tags instead of by id.
        sViewsWithIds.put(R.id.developersContentView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // callback impls
    private final View.OnClickListener mCallback1;

    public BizActivityBaseCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: the root, the comment bar and the id-mapped list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BizActivityBaseCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag that mapBindings matched on this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets the single full-pass bit and schedules the first executeBindings, which is where
        // the click listener gets attached.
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
        // An unknown id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        if (BR.ownerActivity == variableId) {
            setOwnerActivity((BaseCommentActivity) variable);
        }
        else if (BR.vm == variableId) {
            setVm((BaseCommentVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOwnerActivity(@Nullable BaseCommentActivity OwnerActivity) {
        this.mOwnerActivity = OwnerActivity;
    }

    @Override
    public void setVm(@Nullable BaseCommentVm Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is watched and a change notification never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A bit set while the pass
            // runs therefore schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listener is attached once, on the full pass
        if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // read at click time, so an ownerActivity set later is used; null does nothing
        BaseCommentActivity ownerActivity = mOwnerActivity;
        if (ownerActivity != null) {
            ownerActivity.showCommentDialog();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
