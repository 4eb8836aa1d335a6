/*
 * Fills three text views from the UserInfo held in vm.userOf and its department. setVm,
 * onFieldChange and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears all bits at once, and any set bit re-reads the chain vm,
 * userOf, user, dept and rewrites all three texts. Only the userOf field itself is observed, not
 * the objects it holds.
 */
package android.slc.user.databinding;

import android.slc.extras.user.entity.SysDept;
import android.slc.extras.user.entity.UserInfo;
import android.slc.user.BR;
import android.slc.user.R;
import android.slc.user.ui.UserInfoVm;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Shows vm.userOf.get(): nick name, account and department name. Dirty bits: 0x1 vm.userOf
 * changed, 0x2 vm replaced, 0x4 full refresh.
 */
public class UserActivityUserInfoBindingImpl extends UserActivityUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // developersContentView is found by id, not by a binding tag, and is stored in slot 4.
        sViewsWithIds.put(R.id.developersContentView, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public UserActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: the root, three tagged text views and developersContentView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // one observed field, vm.userOf, as local field 0
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Tags used to locate the views are cleared before setRootTag stores this binding on the
        // root.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any earlier bits, which is harmless because 0x4 alone already
                // triggers the full rewrite.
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
        if (BR.vm == variableId) {
            setVm((UserInfoVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable UserInfoVm Vm) {
        // mVm is written outside the lock. executeBindings copies it once, so a pass works on one
        // vm throughout.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a new value set on vm.userOf arrives here. ObservableField.set ignores the same
        // reference, so a UserInfo changed in place shows only after invalidateAll.
        if (localFieldId == 0 && fieldId == BR._all) {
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
        // Copying and zeroing under the lock means a change arriving during the pass sets fresh
        // bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfoVm vm = mVm;
        ObservableField<UserInfo> vmUserOf = null;
        UserInfo vmUserOfGet = null;
        SysDept vmUserOfGetDept = null;
        String vmUserOfGetNickName = null;
        String vmUserOfGetUserName = null;
        String vmUserOfGetDeptDeptName = null;

        // 0x7 covers all three bits, so whatever the reason, the whole chain is re-read.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.userOf
                    vmUserOf = vm.userOf;
                }
                // updateRegistration moves the slot-0 listener to the current vm.userOf, or
                // removes it when that is null. A replaced vm's old field then no longer triggers
                // rebinds.
                updateRegistration(0, vmUserOf);
                if (vmUserOf != null) {
                    vmUserOfGet = vmUserOf.get();
                }
                // A null link leaves the later values null. For example, a user with no dept still
                // shows nick name and user name, while mboundView3 gets null text.
                if (vmUserOfGet != null) {
                    vmUserOfGetNickName = vmUserOfGet.getNickName();
                    vmUserOfGetUserName = vmUserOfGet.getUserName();
                    vmUserOfGetDept = vmUserOfGet.getDept();
                }
                if (vmUserOfGetDept != null) {
                    vmUserOfGetDeptDeptName = vmUserOfGetDept.getDeptName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Nick name goes to mboundView1, user name to mboundView2 and department name to
            // mboundView3.
            TextViewBindingAdapter.setText(this.mboundView1, vmUserOfGetNickName);
            TextViewBindingAdapter.setText(this.mboundView2, vmUserOfGetUserName);
            TextViewBindingAdapter.setText(this.mboundView3, vmUserOfGetDeptDeptName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.userOf
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
