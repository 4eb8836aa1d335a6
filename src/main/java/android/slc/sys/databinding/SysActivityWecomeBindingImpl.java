/*
 * Concrete binding that shows tvLoading only while the view model's isLoading flag is true.
 * Changes arrive three ways: setVm sets dirty bit 0x2, a change on the registered isLoading
 * ObservableBoolean sets 0x1 through onFieldChange, and invalidateAll sets 0x4. Each path requests
 * a rebind, and executeBindings later takes and clears the bits under the lock and reapplies the
 * visibility.
 */
package android.slc.sys.databinding;

import android.slc.sys.BR;
import android.slc.sys.ui.WelcomeVm;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SysActivityWecomeBindingImpl extends SysActivityWecomeBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 4.
   */
  private long mDirtyFlags = -1L;
  public SysActivityWecomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 2 views from the root: index 0 is the FrameLayout and index 1 the
    // TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SysActivityWecomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, slot 0, which is used for vm.isLoading.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.developersContentView.setTag(null);
    this.tvLoading.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 4 lies inside the 0x7 mask, so the next executeBindings recomputes everything.
        mDirtyFlags = 4L;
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
    // Only the vm variable is known here; any other id returns false, so the caller can tell the
    // value was not applied.
    if (BR.vm == variableId) {
      setVm((WelcomeVm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable WelcomeVm Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners on the @Bindable vm property before the view rebind is scheduled.
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmIsLoading(androidx.databinding.ObservableBoolean VmIsLoading, int fieldId) {
    // Only a BR._all change marks the flag dirty; any other field id returns false and causes no
    // rebind.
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
      // Copying and resetting inside the lock means changes that arrive during this pass set fresh
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        androidx.databinding.ObservableBoolean vmIsLoading = null;
        int vmIsLoadingViewVISIBLEViewGONE = 0;
        android.slc.sys.ui.WelcomeVm vm = mVm;
        boolean vmIsLoadingGet = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.isLoading
                    vmIsLoading = vm.isLoading;
                }
                // Moves the slot-0 listener to the current isLoading object; with a null vm this
                // passes null and drops the registration.
                updateRegistration(0, vmIsLoading);


                if (vmIsLoading != null) {
                    // read vm.isLoading.get()
                    vmIsLoadingGet = vmIsLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmIsLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read vm.isLoading.get() ? View.VISIBLE : View.GONE
                vmIsLoadingViewVISIBLEViewGONE = ((vmIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs when any of bits 1, 2 or 4 was dirty.
            this.tvLoading.setVisibility(vmIsLoadingViewVISIBLEViewGONE);
        }
  }
}
