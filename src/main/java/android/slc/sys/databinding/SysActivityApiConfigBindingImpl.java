/*
 * Drives the API-configuration screen in both directions. Forward: setVm, setHostActivity and
 * changes to four observable fields of the view model set bits in mDirtyFlags. executeBindings
 * then re-reads only the fields whose bits are set, registers each in its own slot 0 to 3, and
 * pushes the values into the mode label, the address field, the switch and the spacer/button
 * visibility pair. Backward: two inverse listeners copy the edited address and the switch state
 * into the view model. One click entry point sends taps on the row and the button to the host
 * activity or the view model.
 */
package android.slc.sys.databinding;

import android.slc.sys.BR;
import android.slc.sys.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SysActivityApiConfigBindingImpl extends SysActivityApiConfigBinding implements android.slc.sys.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // developersContentView has an id but no expression, so it lands at index 7 of the
        // eight-slot bindings array.
        sViewsWithIds.put(R.id.developersContentView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.Space mboundView5;
    @NonNull
    private final android.widget.ImageButton mboundView6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs through the text watcher attached on a full rebind whenever the address text
        // changes. It copies the EditText contents into vm's configServiceApiAddress, and does
        // nothing when vm or that field is null. If the value really changed, the field notifies
        // slot 0, which sets bit 0x1 and schedules the text to be written back.
        @Override
        public void onChange() {
            // Inverse of vm.getConfigServiceApiAddress()
            //         is vm.getConfigServiceApiAddress().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // vm
            android.slc.sys.ui.ApiConfigVm vm = mVm;
            // vm.getConfigServiceApiAddress()
            androidx.databinding.ObservableField<java.lang.String> vmConfigServiceApiAddress = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            // vm and the field are read from mVm at change time, so a listener attached once keeps
            // writing into whichever view model is current.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmConfigServiceApiAddress = vm.getConfigServiceApiAddress();

                boolean vmConfigServiceApiAddressJavaLangObjectNull = false;

                vmConfigServiceApiAddressJavaLangObjectNull = (vmConfigServiceApiAddress) != (null);
                if (vmConfigServiceApiAddressJavaLangObjectNull) {




                    vmConfigServiceApiAddress.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener wMainSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Installed by CompoundButtonBindingAdapter.setListeners on a full rebind. It copies
        // wMainSwitch.isChecked() into vm's mainSwitchStatus and skips the write when vm or that
        // field is null. A changed value marks bit 0x4, which sets the switch again from the
        // field.
        @Override
        public void onChange() {
            // Inverse of vm.getMainSwitchStatus()
            //         is vm.getMainSwitchStatus().set((boolean) callbackArg_0)
            boolean callbackArg_0 = wMainSwitch.isChecked();
            // localize variables for thread safety
            // vm
            android.slc.sys.ui.ApiConfigVm vm = mVm;
            // vm.getMainSwitchStatus()
            androidx.databinding.ObservableBoolean vmMainSwitchStatus = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMainSwitchStatus = vm.getMainSwitchStatus();

                boolean vmMainSwitchStatusJavaLangObjectNull = false;

                vmMainSwitchStatusJavaLangObjectNull = (vmMainSwitchStatus) != (null);
                if (vmMainSwitchStatusJavaLangObjectNull) {




                    vmMainSwitchStatus.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public SysActivityApiConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 the switch, 2 to 6 the clickable row, mode label, address
        // field, spacer and search button, and 7 developersContentView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SysActivityApiConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching the four cases handled in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            );
        this.coordinatorLayout.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Space) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.wMainSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.slc.sys.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.slc.sys.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit. It is the only bit that reaches the listener block,
                // and it also passes every value mask, so one invalidateAll refreshes the whole
                // screen.
                mDirtyFlags = 0x40L;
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
        // Accepts vm and hostActivity. Any other id returns false with nothing stored.
        if (BR.vm == variableId) {
            setVm((android.slc.sys.ui.ApiConfigVm) variable);
        }
        else if (BR.hostActivity == variableId) {
            setHostActivity((android.slc.sys.ui.ApiConfigActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable android.slc.sys.ui.ApiConfigVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is part of every value mask (0x51, 0x52, 0x54, 0x58), so a new vm re-reads
            // all four fields and re-registers all four slots.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setHostActivity(@Nullable android.slc.sys.ui.ApiConfigActivity HostActivity) {
        this.mHostActivity = HostActivity;
        synchronized(this) {
            // Bit 0x20 appears in none of the masks in executeBindings. The host activity is only
            // read when a click arrives, so setting it updates no view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.hostActivity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are the fields registered in executeBindings: address, mode name, switch
        // state and button visibility. Their handlers set bits 0x1, 0x2, 0x4 and 0x8 respectively,
        // and an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmConfigServiceApiAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmConfigServiceModeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMainSwitchStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmConfigServiceAutoSearchBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmConfigServiceApiAddress(androidx.databinding.ObservableField<java.lang.String> VmConfigServiceApiAddress, int fieldId) {
        // Only a BR._all notification marks the address dirty. Any other property id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConfigServiceModeName(androidx.databinding.ObservableField<java.lang.String> VmConfigServiceModeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMainSwitchStatus(androidx.databinding.ObservableBoolean VmMainSwitchStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConfigServiceAutoSearchBtnVisible(androidx.databinding.ObservableBoolean VmConfigServiceAutoSearchBtnVisible, int fieldId) {
        // A visibility change sets 0x8, which only the 0x58 blocks test, so just the spacer and
        // button are re-evaluated.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared together under the lock, so bits set during this bind
            // remain for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.slc.sys.ui.ApiConfigVm vm = mVm;
        android.slc.sys.ui.ApiConfigActivity hostActivity = mHostActivity;
        java.lang.String vmConfigServiceApiAddressGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmConfigServiceApiAddress = null;
        java.lang.String vmConfigServiceModeNameGet = null;
        boolean vmMainSwitchStatusGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmConfigServiceModeName = null;
        androidx.databinding.ObservableBoolean vmConfigServiceAutoSearchBtnVisible = null;
        androidx.databinding.ObservableBoolean vmMainSwitchStatus = null;
        boolean vmConfigServiceAutoSearchBtnVisibleGet = false;
        int vmConfigServiceAutoSearchBtnVisibleViewGONEViewVISIBLE = 0;
        int vmConfigServiceAutoSearchBtnVisibleViewVISIBLEViewGONE = 0;

        // 0x5f is every input bit except 0x20, so a host-activity change on its own skips all
        // field reads.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Each block reads its field only when the field's own bit, the vm bit 0x10 or the
            // full bit 0x40 is set. For example, setVm sets 0x10; 0x10 & 0x51 is nonzero, so the
            // address is re-read and slot 0 re-registered even when vm is null, and the field then
            // shows null.
            if ((dirtyFlags & 0x51L) != 0) {

                if (vm != null) {
                    // read Vm.configServiceApiAddress
                    vmConfigServiceApiAddress = vm.getConfigServiceApiAddress();
                }
                // Registration runs even when vm is null, so slot 0 follows whichever address
                // field the current vm holds.
                updateRegistration(0, vmConfigServiceApiAddress);


                if (vmConfigServiceApiAddress != null) {
                    // read Vm.configServiceApiAddress.get()
                    vmConfigServiceApiAddressGet = vmConfigServiceApiAddress.get();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                if (vm != null) {
                    // read Vm.configServiceModeName
                    vmConfigServiceModeName = vm.getConfigServiceModeName();
                }
                updateRegistration(1, vmConfigServiceModeName);


                if (vmConfigServiceModeName != null) {
                    // read Vm.configServiceModeName.get()
                    vmConfigServiceModeNameGet = vmConfigServiceModeName.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                if (vm != null) {
                    // read Vm.mainSwitchStatus
                    vmMainSwitchStatus = vm.getMainSwitchStatus();
                }
                updateRegistration(2, vmMainSwitchStatus);


                if (vmMainSwitchStatus != null) {
                    // read Vm.mainSwitchStatus.get()
                    vmMainSwitchStatusGet = vmMainSwitchStatus.get();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                if (vm != null) {
                    // read Vm.configServiceAutoSearchBtnVisible
                    vmConfigServiceAutoSearchBtnVisible = vm.getConfigServiceAutoSearchBtnVisible();
                }
                updateRegistration(3, vmConfigServiceAutoSearchBtnVisible);


                if (vmConfigServiceAutoSearchBtnVisible != null) {
                    // read Vm.configServiceAutoSearchBtnVisible.get()
                    vmConfigServiceAutoSearchBtnVisibleGet = vmConfigServiceAutoSearchBtnVisible.get();
                }
            if((dirtyFlags & 0x58L) != 0) {
                if(vmConfigServiceAutoSearchBtnVisibleGet) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // Both visibilities come from one boolean, so exactly one of the pair is shown.
                // true hides the Space and shows the ImageButton; false does the reverse. With no
                // vm the value stays false, so the search button is hidden and the spacer shown.
                vmConfigServiceAutoSearchBtnVisibleViewGONEViewVISIBLE = ((vmConfigServiceAutoSearchBtnVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                vmConfigServiceAutoSearchBtnVisibleViewVISIBLEViewGONE = ((vmConfigServiceAutoSearchBtnVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Reached only through bit 0x40, so the click and inverse listeners are attached once
            // per invalidateAll rather than on every value change.
            this.mboundView2.setOnClickListener(mCallback1);
            // Passing the inverse listener last makes every edit of the address call
            // mboundView4androidTextAttrChanged. The three null callbacks leave the before, on and
            // after text hooks unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , mboundView4androidTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.wMainSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, wMainSwitchandroidCheckedAttrChanged);
        }
        // Each remaining block writes a different view from values already computed above, so
        // their order among themselves does not matter.
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmConfigServiceModeNameGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmConfigServiceApiAddressGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            this.mboundView5.setVisibility(vmConfigServiceAutoSearchBtnVisibleViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(vmConfigServiceAutoSearchBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // With no vm or no field, vmMainSwitchStatusGet stays at its default false, so the
            // switch is shown unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.wMainSwitch, vmMainSwitchStatusGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // hostActivity
        android.slc.sys.ui.ApiConfigActivity hostActivity = mHostActivity;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        android.slc.sys.ui.ApiConfigVm vm1 = mVm;
        // hostActivity != null
        boolean hostActivityJavaLangObjectNull1 = false;



        // sourceId 1 comes from the row mboundView2 and calls selectConfigServiceMode on the host
        // activity. sourceId 2 comes from mboundView6 and calls vm.autoSearchApi(). Each call is
        // skipped when its target is null, and any other id does nothing. Targets are read from
        // the fields at click time, so setting them later needs no rebind.
        switch(sourceId) {
            case 1: {
                // hostActivity != null
                hostActivityJavaLangObjectNull1 = (hostActivity) != (null);
                if (hostActivityJavaLangObjectNull1) {




                    hostActivity.selectConfigServiceMode();
                }
                break;
            }
            case 2: {

                vmJavaLangObjectNull = (vm1) != (null);
                if (vmJavaLangObjectNull) {


                    vm1.autoSearchApi();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.configServiceApiAddress
        flag 1 (0x2L): vm.configServiceModeName
        flag 2 (0x4L): vm.mainSwitchStatus
        flag 3 (0x8L): vm.configServiceAutoSearchBtnVisible
        flag 4 (0x10L): vm
        flag 5 (0x20L): hostActivity
        flag 6 (0x40L): null
        flag 7 (0x80L), flag 9 (0x200L): vm.configServiceAutoSearchBtnVisible.get() is false
        flag 8 (0x100L), flag 10 (0x400L): vm.configServiceAutoSearchBtnVisible.get() is true
    flag mapping end*/
    // callback impls
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

}
