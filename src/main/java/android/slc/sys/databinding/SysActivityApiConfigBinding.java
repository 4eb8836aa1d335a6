/*
 * Gives typed access to the API-configuration layout: three view references, a view model in mVm
 * and the host activity in mHostActivity. The concrete subclass stores both variables through its
 * setters. It reads the view model for displayed values and calls into the host activity only when
 * a click arrives. The getters return whatever was last set, or null. Every inflate and bind
 * overload resolves to layout sys_activity_api_config, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package android.slc.sys.databinding;

import android.slc.sys.R;
import android.slc.sys.ui.ApiConfigActivity;
import android.slc.sys.ui.ApiConfigVm;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SysActivityApiConfigBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView developersContentView;

  @NonNull
  public final SwitchCompat wMainSwitch;

  @Bindable
  protected ApiConfigVm mVm;

  @Bindable
  protected ApiConfigActivity mHostActivity;

  /**
   * The three view references are fixed at construction. _localFieldCount is the number of
   * observable slots the subclass registers; it is 4 for this layout.
   */
  protected SysActivityApiConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, NestedScrollView developersContentView,
      SwitchCompat wMainSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.developersContentView = developersContentView;
    this.wMainSwitch = wMainSwitch;
  }

  public abstract void setVm(@Nullable ApiConfigVm vm);

  @Nullable
  public ApiConfigVm getVm() {
    return mVm;
  }

  public abstract void setHostActivity(@Nullable ApiConfigActivity hostActivity);

  @Nullable
  public ApiConfigActivity getHostActivity() {
    return mHostActivity;
  }

  @NonNull
  public static SysActivityApiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SysActivityApiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<SysActivityApiConfigBinding>inflateInternal(inflater, R.layout.sys_activity_api_config, root, attachToRoot, component);
  }

  @NonNull
  public static SysActivityApiConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SysActivityApiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated detached, with no parent and therefore no parent layout parameters.
    return ViewDataBinding.<SysActivityApiConfigBinding>inflateInternal(inflater, R.layout.sys_activity_api_config, null, false, component);
  }

  @NonNull
  public static SysActivityApiConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SysActivityApiConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree. The cast holds only if that view was inflated from
    // sys_activity_api_config.
    return (SysActivityApiConfigBinding)bind(component, view, R.layout.sys_activity_api_config);
  }
}
