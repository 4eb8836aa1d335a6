/*
 * Binds the user "my" layout to two view models. Two text views show the global user's department
 * name and nickname, and three rows pass clicks to MyUserVm. Setters and changes to the observed
 * field OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock and redoes only the work they select. The one observed field,
 * globalDataVm.userVmBox.userOf, is local field 0, so its changes arrive through onFieldChange.
 */
package android.slc.user.databinding;

import android.slc.extras.user.entity.UserInfo;
import android.slc.user.BR;
import android.slc.user.R;
import android.slc.user.generated.callback.OnClickListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

public class UserFragmentMyBindingImpl extends UserFragmentMyBinding implements android.slc.user.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the avatar image is looked up by id. It lands at index 6, and the constructor
        // passes bindings[6] to the superclass as the avatar ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_avatar, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    /**
     * Bit meanings: 0x1 means the userOf content changed, 0x2 means vm was set, 0x4 means
     * globalDataVm was set and 0x8 means full invalidate. The field starts with every bit set, but
     * the constructor's invalidateAll overwrites it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public UserFragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 7 views, at indices 0 to 6, from the root using the layout tags and
        // the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserFragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single id, 0, that
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Invalidation comes last because the first executeBindings attaches the click listeners,
        // so they must already exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 alone selects every branch in executeBindings,
                // because both masks there include bit 0x8.
                mDirtyFlags = 0x8L;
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
            setVm((android.slc.user.ui.MyUserVm) variable);
        }
        else if (BR.globalDataVm == variableId) {
            setGlobalDataVm((android.slc.appbase.vm.GlobalDataVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable android.slc.user.ui.MyUserVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 lies outside both masks in executeBindings, so a new vm alone rewrites no
            // text and no listener. Clicks still reach it because the callbacks read mVm at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setGlobalDataVm(@Nullable android.slc.appbase.vm.GlobalDataVm GlobalDataVm) {
        this.mGlobalDataVm = GlobalDataVm;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xd, so a new global model re-reads the whole user chain and
            // moves the field registration.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.globalDataVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalDataVmUserVmBoxUserOf(((ObservableField) object), fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalDataVmUserVmBoxUserOf(ObservableField<UserInfo> globalDataVmUserVmBoxUserOf, int fieldId) {
        // ObservableField.set reports BR._all, so replacing the user marks bit 0x1. Any other
        // field id returns false and schedules nothing.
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
            // Taking and clearing the flags together under the lock means a change that arrives
            // during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String globalDataVmUserVmBoxUserOfUserDeptDeptName = null;
        java.lang.String globalDataVmUserVmBoxUserOfUserNickName = null;
        android.slc.user.ui.MyUserVm vm = mVm;
        android.slc.appbase.vm.GlobalDataVm globalDataVm = mGlobalDataVm;
        android.slc.extras.user.entity.UserInfo globalDataVmUserVmBoxUserOfUser = null;
        android.slc.extras.user.domain.UserVmBox globalDataVmUserVmBoxJavaLangObjectNullUserVmBox = null;
        androidx.databinding.ObservableField<UserInfo> globalDataVmUserVmBoxUserOf = null;
        android.slc.extras.user.entity.SysDept globalDataVmUserVmBoxUserOfUserDept = null;

        // 0xd is 0x1 | 0x4 | 0x8, so the text chain is recomputed when the user field changes, the
        // global model is replaced or everything is invalidated. For example, dirtyFlags 0x2 gives
        // 0x2 & 0xd = 0, and the chain is skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (globalDataVm != null) {
                    // read globalDataVm.userVmBox
                    globalDataVmUserVmBoxJavaLangObjectNullUserVmBox = globalDataVm.userVmBox;
                }


                if (globalDataVmUserVmBoxJavaLangObjectNullUserVmBox != null) {
                    // read globalDataVm.userVmBox.userOf
                    globalDataVmUserVmBoxUserOf = globalDataVmUserVmBoxJavaLangObjectNullUserVmBox.userOf;
                }
            // Moves the field-0 listener onto whichever userOf is current, or drops it when the
            // chain ended in null, so later set calls on that field reach onFieldChange.
            updateRegistration(0, globalDataVmUserVmBoxUserOf);


            if (globalDataVmUserVmBoxUserOf != null) {
                // read globalDataVm.userVmBox.userOf.get()
                globalDataVmUserVmBoxUserOfUser = globalDataVmUserVmBoxUserOf.get();
            }
            // A null at any link leaves both strings null, and both text views are then set to
            // null.
            if (globalDataVmUserVmBoxUserOfUser != null) {

                // read globalDataVm.userVmBox.userOf.get().dept
                globalDataVmUserVmBoxUserOfUserDept = globalDataVmUserVmBoxUserOfUser.getDept();

                // read globalDataVm.userVmBox.userOf.get().nickName
                globalDataVmUserVmBoxUserOfUserNickName = globalDataVmUserVmBoxUserOfUser.getNickName();
            }



                if (globalDataVmUserVmBoxUserOfUserDept != null) {
                    // read globalDataVm.userVmBox.userOf.get().dept.deptName
                    globalDataVmUserVmBoxUserOfUserDeptDeptName = globalDataVmUserVmBoxUserOfUserDept.getDeptName();
                }
        }
        // Listeners are attached only on a full invalidate because they never change; each
        // callback looks up the vm itself.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, globalDataVmUserVmBoxUserOfUserDeptDeptName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, globalDataVmUserVmBoxUserOfUserNickName);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback3;
    /**
     * All three are created in the constructor with ids 3, 1 and 2, and each hands its id back to
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is row mboundView1 (onMyInfo), id 2 is mboundView4 (onMyOrCode) and id 3 is
        // mboundView5 (onSetting). mVm is copied to a local so the null check and the call use the
        // same object. With no vm, the click is ignored.
        switch (sourceId) {
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                android.slc.user.ui.MyUserVm vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onSetting();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                android.slc.user.ui.MyUserVm vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onMyInfo();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                android.slc.user.ui.MyUserVm vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onMyOrCode();
                }
                break;
            }
        }
    }
}
