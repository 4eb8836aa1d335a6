/*
 * Keeps the about screen's text view in step with the view model's appNameOf field. setVm or a
 * change to that field sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the lock, re-reads vm.appNameOf, registers it as observable slot 0
 * and writes its value into mboundView1. onFieldChange routes notifications from slot 0 back into
 * bit 0x1, so the text follows later changes to the field without another setVm call.
 */
package android.slc.sys.databinding;

import android.slc.sys.BR;
import android.slc.sys.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SysActivityAboutWeBindingImpl extends SysActivityAboutWeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // developersContentView has an id but no expression, so mapBindings stores it at index 2
        // of the three-slot bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.developersContentView, 2);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public SysActivityAboutWeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into three slots: 0 is the root CoordinatorLayout, 1
        // the bound TextView, 2 developersContentView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SysActivityAboutWeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Clearing the tags that marked these views for mapping comes first. setRootTag then
        // records this binding on the root, and invalidateAll queues the first full bind.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind. Assigning it rather than OR-ing drops older bits,
                // which is harmless because 0x4 alone passes the 0x7 test in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Only the vm variable is recognised. Any other id returns false and leaves the binding
        // untouched.
        if (BR.vm == variableId) {
            setVm((android.slc.sys.ui.AboutWeVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable android.slc.sys.ui.AboutWeVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the ObservableField registered from vm.appNameOf in executeBindings.
                // Other slot ids report no change.
                return onChangeVmAppNameOf((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAppNameOf(androidx.databinding.ObservableField<java.lang.String> VmAppNameOf, int fieldId) {
        // Only a BR._all notification marks bit 0x1. Returning true reports the change as relevant
        // so a rebind can follow.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means bits set while the bind runs
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.slc.sys.ui.AboutWeVm vm = mVm;
        java.lang.String vmAppNameOfGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmAppNameOf = null;

        // The 0x7 mask covers all three flags, so a new vm, an appNameOf change or a full
        // invalidate each re-read the value. For example, setVm(null) sets 0x2, both reads are
        // skipped and the text view receives null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read Vm.appNameOf
                    vmAppNameOf = vm.appNameOf;
                }
                // Registration runs even when no field was found, so slot 0 follows whichever
                // field the current vm holds.
                updateRegistration(0, vmAppNameOf);


                if (vmAppNameOf != null) {
                    // read Vm.appNameOf.get()
                    vmAppNameOfGet = vmAppNameOf.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmAppNameOfGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.appNameOf
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
