/*
 * Ties three TextInputEditText fields both ways to an EditPassWordVm's oldPasswordOf,
 * newPasswordOf and verifyNewPasswordOf observable strings. Any change (a new vm, a field's change
 * event, or invalidateAll) sets bits in mDirtyFlags under a lock and asks for a rebind.
 * executeBindings then takes and clears those bits, re-reads only the fields they cover,
 * re-registers listeners on those fields and pushes their text into the views. In the other
 * direction, three inverse listeners copy each typed text back into the matching field, and that
 * field's change event then starts the next pass.
 */
package android.slc.user.databinding;

import android.slc.user.BR;
import android.slc.user.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class UserActivityEditPassWordBindingImpl extends UserActivityEditPassWordBinding  {

    /**
     * The layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // developersContentView has no binding expression, so it is found by id and stored in slot
        // 4 of the five-slot bindings array that the constructor passes in.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.developersContentView, 4);
    }
    // views
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the first text field changes. It copies the text into vm.oldPasswordOf, and
        // typed text is dropped without error while no vm is set or the vm's field is null.
        @Override
        public void onChange() {
            // Inverse of vm.oldPasswordOf.get()
            //         is vm.oldPasswordOf.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm.oldPasswordOf != null
            boolean vmOldPasswordOfJavaLangObjectNull = false;
            // vm.oldPasswordOf
            androidx.databinding.ObservableField<java.lang.String> vmOldPasswordOf = null;
            // vm
            android.slc.user.ui.EditPassWordVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmOldPasswordOf = vm.oldPasswordOf;

                vmOldPasswordOfJavaLangObjectNull = (vmOldPasswordOf) != (null);
                if (vmOldPasswordOfJavaLangObjectNull) {




                    vmOldPasswordOf.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the listener above, for the second field and vm.newPasswordOf.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.newPasswordOf.get()
            //         is vm.newPasswordOf.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm.newPasswordOf
            androidx.databinding.ObservableField<java.lang.String> vmNewPasswordOf = null;
            // vm.newPasswordOf != null
            boolean vmNewPasswordOfJavaLangObjectNull = false;
            // vm
            android.slc.user.ui.EditPassWordVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmNewPasswordOf = vm.newPasswordOf;

                vmNewPasswordOfJavaLangObjectNull = (vmNewPasswordOf) != (null);
                if (vmNewPasswordOfJavaLangObjectNull) {




                    vmNewPasswordOf.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern again, for the third field and vm.verifyNewPasswordOf.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.verifyNewPasswordOf.get()
            //         is vm.verifyNewPasswordOf.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm.verifyNewPasswordOf
            androidx.databinding.ObservableField<java.lang.String> vmVerifyNewPasswordOf = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.verifyNewPasswordOf != null
            boolean vmVerifyNewPasswordOfJavaLangObjectNull = false;
            // vm
            android.slc.user.ui.EditPassWordVm vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmVerifyNewPasswordOf = vm.verifyNewPasswordOf;

                vmVerifyNewPasswordOfJavaLangObjectNull = (vmVerifyNewPasswordOf) != (null);
                if (vmVerifyNewPasswordOfJavaLangObjectNull) {




                    vmVerifyNewPasswordOf.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public UserActivityEditPassWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root CoordinatorLayout, 1 to 3 are the edit texts, and 4 is
        // developersContentView from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserActivityEditPassWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can listen to, matching the local
        // ids 0 to 2 that are handled in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Tags from the layout are cleared once the views are captured, and setRootTag then links
        // this binding to root. invalidateAll must come last, so that the first pass sees every
        // view already assigned.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than OR-ing them. 0x10 is in every mask that
                // executeBindings tests (0x19, 0x1a, 0x1c, 0x1f), so one pass reloads all three
                // texts and attaches the text watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm (4) is accepted. For any other id the method returns false and leaves the
        // binding unchanged, and a vm of the wrong type fails at the cast.
        if (BR.vm == variableId) {
            setVm((android.slc.user.ui.EditPassWordVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable android.slc.user.ui.EditPassWordVm Vm) {
        // The field is assigned before the flag is raised, so the pass that the flag starts reads
        // the new vm.
        this.mVm = Vm;
        synchronized(this) {
            // Example: 0x8 & 0x19, 0x8 & 0x1a and 0x8 & 0x1c are each non-zero, so a new vm
            // re-reads all three fields. 0x8 & 0x10 is zero, so the watchers are not attached
            // again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids are the slots that executeBindings passes to updateRegistration: 0 is
        // oldPasswordOf, 1 is verifyNewPasswordOf and 2 is newPasswordOf. Note that 1 and 2 do not
        // follow the order of the views.
        switch (localFieldId) {
            case 0 :
                return onChangeVmOldPasswordOf((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmVerifyNewPasswordOf((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmNewPasswordOf((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOldPasswordOf(androidx.databinding.ObservableField<java.lang.String> VmOldPasswordOf, int fieldId) {
        // Only a whole-object change (BR._all, 0) of the observable marks it dirty; any other id
        // returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0x1 feeds mask 0x19, so the next pass re-reads oldPasswordOf and sets
                    // the first field's text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVerifyNewPasswordOf(androidx.databinding.ObservableField<java.lang.String> VmVerifyNewPasswordOf, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0x2 feeds mask 0x1a, which covers the third field.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewPasswordOf(androidx.databinding.ObservableField<java.lang.String> VmNewPasswordOf, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0x4 feeds mask 0x1c, which covers the second field.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives during this
        // pass sets fresh bits and is handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmOldPasswordOf = null;
        java.lang.String vmVerifyNewPasswordOfGet = null;
        android.slc.user.ui.EditPassWordVm vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmNewPasswordOf = null;
        java.lang.String vmOldPasswordOfGet = null;
        java.lang.String vmNewPasswordOfGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmVerifyNewPasswordOf = null;

        // 0x1f covers all five flags, so any dirty bit leads to reading from vm.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is flag 0, vm and the initial flag together. A new vm, a change to
                // oldPasswordOf, or the first pass each take this branch.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (vm != null) {
                            // read vm.oldPasswordOf
                            vmOldPasswordOf = vm.oldPasswordOf;
                        }
                        // This moves the slot 0 listener to the current field, or removes it when
                        // vm or its field is null, so a replaced vm's old field no longer triggers
                        // rebinds.
                        updateRegistration(0, vmOldPasswordOf);

                        if (vmOldPasswordOf != null) {
                            // read vm.oldPasswordOf.get()
                            vmOldPasswordOfGet = vmOldPasswordOf.get();
                        }
                }
                // 0x1a is flag 1, vm and the initial flag.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (vm != null) {
                            // read vm.verifyNewPasswordOf
                            vmVerifyNewPasswordOf = vm.verifyNewPasswordOf;
                        }
                        updateRegistration(1, vmVerifyNewPasswordOf);

                        if (vmVerifyNewPasswordOf != null) {
                            // read vm.verifyNewPasswordOf.get()
                            vmVerifyNewPasswordOfGet = vmVerifyNewPasswordOf.get();
                        }
                }
                // 0x1c is flag 2, vm and the initial flag.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (vm != null) {
                            // read vm.newPasswordOf
                            vmNewPasswordOf = vm.newPasswordOf;
                        }
                        updateRegistration(2, vmNewPasswordOf);

                        if (vmNewPasswordOf != null) {
                            // read vm.newPasswordOf.get()
                            vmNewPasswordOfGet = vmNewPasswordOf.get();
                        }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // vmOldPasswordOfGet is null here when vm or its field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmOldPasswordOfGet);
        }
        // The watchers are attached only on a pass that carries 0x10, which is set at construction
        // and by each invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Uses the value read under mask 0x1c, which is the same mask that guards this write.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmNewPasswordOfGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Uses the value read under mask 0x1a, so a change to verifyNewPasswordOf alone
            // updates only this field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmVerifyNewPasswordOfGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.oldPasswordOf
        flag 1 (0x2L): vm.verifyNewPasswordOf
        flag 2 (0x4L): vm.newPasswordOf
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
