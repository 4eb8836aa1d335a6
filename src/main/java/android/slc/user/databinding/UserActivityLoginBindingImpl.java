/*
 * Connects the login layout to a LoginVm in both directions. executeBindings pushes the vm's four
 * observable fields into two text inputs and two check boxes. The inverse listeners copy user
 * edits back into the same fields, and two click callbacks call into the vm. mDirtyFlags joins
 * these parts: setVm, onFieldChange and invalidateAll set bits and request a rebind, and
 * executeBindings consumes the bits, refreshing only the views whose bits are set. Listeners read
 * mVm at each event, so a replaced vm takes effect without attaching them again.
 */
package android.slc.user.databinding;

import android.slc.user.BR;
import android.slc.user.R;
import android.slc.user.generated.callback.OnClickListener;
import android.slc.user.ui.LoginVm;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Account and password are bound two-way to vm.userAccountOf / vm.userPasswordOf, the two check
 * boxes to vm.isSavePassword / vm.isAutoLogin; the button calls vm.login() and the hidden
 * vStartConfigApi area vm.startConfigApi().
 */
public class UserActivityLoginBindingImpl extends UserActivityLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // developersContentView has an id but no binding tag, so mapBindings places it by id in
        // slot 7, after the root and the six tagged views.
        sViewsWithIds.put(R.id.developersContentView, 7);
    }
    // views
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final android.widget.CheckBox mboundView3;
    @NonNull
    private final android.widget.CheckBox mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    // callback impls
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // inverse listeners: copy the view state back into the vm field (dropped while vm is null)
    private final InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mVm is read at each event, so edits always reach whichever vm is current.
            LoginVm vm = mVm;
            if (vm != null && vm.userAccountOf != null) {
                // Writing the field notifies this binding through its slot-1 registration, so a
                // rebind follows. setText then finds the same text already shown and leaves the
                // view alone, which ends the round trip.
                vm.userAccountOf.set(TextViewBindingAdapter.getTextString(mboundView1));
            }
        }
    };
    private final InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            LoginVm vm = mVm;
            if (vm != null && vm.userPasswordOf != null) {
                vm.userPasswordOf.set(TextViewBindingAdapter.getTextString(mboundView2));
            }
        }
    };
    private final InverseBindingListener mboundView3androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            LoginVm vm = mVm;
            if (vm != null && vm.isSavePassword != null) {
                // ObservableBoolean.set notifies only when the value changes, and setChecked skips
                // a box already in that state, so a toggle does not loop back.
                vm.isSavePassword.set(mboundView3.isChecked());
            }
        }
    };
    private final InverseBindingListener mboundView4androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            LoginVm vm = mVm;
            if (vm != null && vm.isAutoLogin != null) {
                vm.isAutoLogin.set(mboundView4.isChecked());
            }
        }
    };

    public UserActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // root, five bound views, vStartConfigApi (binding_6) and developersContentView
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields: 0 isSavePassword, 1 userAccountOf, 2 isAutoLogin, 3 userPasswordOf
        super(bindingComponent, root, 4
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[6]
            );
        // Clearing each tag removes the markers mapBindings used to find the views. After that,
        // setRootTag marks the root with this binding.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.vStartConfigApi.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The ids 1 and 2 are the sourceId values _internalCallbackOnClick switches on: 1 for the
        // login button, 2 for the vStartConfigApi area.
        mCallback2 = new OnClickListener(this, 2);
        // invalidateAll replaces the all-ones start value of mDirtyFlags with 0x20. The first pass
        // therefore both fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here: 0x20 is in every mask executeBindings
                // tests, so any other bit would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x10 that setVm leaves before its pass
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted. Any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            // The cast throws ClassCastException when variable is not a LoginVm.
            setVm((LoginVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LoginVm Vm) {
        // mVm is written outside the lock. Each pass and each listener copies it into a local
        // once.
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is in all four field masks but not in the listener mask. The next pass re-reads
            // and re-registers every field of the new vm and keeps the listeners already attached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observed field marks its own flag on a whole-value change (BR._all)
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 3) {
            // Ids above 3 have no registration slot, since the constructor declares 4 local
            // fields. Property-level changes other than BR._all are ignored.
            return false;
        }
        synchronized(this) {
                // Each slot maps straight to its bit. For example, slot 2 (isAutoLogin) sets 1 <<
                // 2 = 0x4, which only the 0x34 masks below match.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change arriving mid-pass sets
            // new bits and schedules another pass instead of being wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of mVm keeps the whole pass on one vm, even if setVm runs meanwhile.
        LoginVm vm = mVm;
        ObservableBoolean vmIsSavePassword = null;
        ObservableField<String> vmUserAccountOf = null;
        ObservableBoolean vmIsAutoLogin = null;
        ObservableField<String> vmUserPasswordOf = null;
        // These defaults reach the views when vm or a field is null: unchecked boxes and null
        // text.
        boolean vmIsSavePasswordGet = false;
        String vmUserAccountOfGet = null;
        boolean vmIsAutoLoginGet = false;
        String vmUserPasswordOfGet = null;

        // 0x30 = vm replaced or full pass: every field is re-read and re-registered
        if ((dirtyFlags & 0x31L) != 0) {
                if (vm != null) {
                    vmIsSavePassword = vm.isSavePassword;
                }
                // updateRegistration moves slot 0's listener to the current field and drops the
                // one on a previous vm's field. Given null, it only removes, so a cleared vm sends
                // no further changes.
                updateRegistration(0, vmIsSavePassword);
                if (vmIsSavePassword != null) {
                    vmIsSavePasswordGet = vmIsSavePassword.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (vm != null) {
                    vmUserAccountOf = vm.userAccountOf;
                }
                updateRegistration(1, vmUserAccountOf);
                if (vmUserAccountOf != null) {
                    vmUserAccountOfGet = vmUserAccountOf.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                if (vm != null) {
                    vmIsAutoLogin = vm.isAutoLogin;
                }
                updateRegistration(2, vmIsAutoLogin);
                if (vmIsAutoLogin != null) {
                    vmIsAutoLoginGet = vmIsAutoLogin.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
                if (vm != null) {
                    vmUserPasswordOf = vm.userPasswordOf;
                }
                updateRegistration(3, vmUserPasswordOf);
                if (vmUserPasswordOf != null) {
                    vmUserPasswordOfGet = vmUserPasswordOf.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            // Each view is written only when its own bit, 0x10 or 0x20 is set. For example, flags
            // 0x4 from an isAutoLogin change skip both text inputs, mboundView3 and the listener
            // block, and recheck only mboundView4.
            TextViewBindingAdapter.setText(this.mboundView1, vmUserAccountOfGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, vmUserPasswordOfGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, vmIsSavePasswordGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView4, vmIsAutoLoginGet);
        }
        // listeners are attached once, on the full pass
        if ((dirtyFlags & 0x20L) != 0) {
            // These listeners resolve mVm on each event, so replacing the vm needs no
            // re-attachment, which is why 0x10 is not part of this mask.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView3androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView4, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
            this.mboundView5.setOnClickListener(mCallback1);
            this.vStartConfigApi.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mVm is read per click, so a click while no vm is set does nothing.
        LoginVm vm = mVm;
        if (vm == null) {
            return;
        }
        // The cases match the ids given to the two OnClickListener instances in the constructor.
        // Any other id is ignored.
        switch(sourceId) {
            case 1: {
                vm.login();
                break;
            }
            case 2: {
                vm.startConfigApi();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isSavePassword
        flag 1 (0x2L): vm.userAccountOf
        flag 2 (0x4L): vm.isAutoLogin
        flag 3 (0x8L): vm.userPasswordOf
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
