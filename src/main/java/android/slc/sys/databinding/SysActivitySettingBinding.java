/*
 * Gives typed access to the settings layout sys_activity_setting. It holds four public view
 * references, fixed when the concrete subclass calls the constructor, and declares no bound
 * variables, so this binding only locates views. Every inflate and bind overload ends at
 * ViewDataBinding with that layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package android.slc.sys.databinding;

import android.slc.sys.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SysActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout developersContentView;

  @NonNull
  public final TextView tvOutLogin;

  /**
   * The views are assigned once here. The subclass passes 0 for _localFieldCount because nothing
   * in this layout is observed.
   */
  protected SysActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CoordinatorLayout coordinatorLayout,
      ConstraintLayout developersContentView, TextView tvOutLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.developersContentView = developersContentView;
    this.tvOutLogin = tvOutLogin;
  }

  @NonNull
  public static SysActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SysActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and does not receive the new
    // view.
    return ViewDataBinding.<SysActivitySettingBinding>inflateInternal(inflater, R.layout.sys_activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static SysActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SysActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so the root view carries no parent layout parameters.
    return ViewDataBinding.<SysActivitySettingBinding>inflateInternal(inflater, R.layout.sys_activity_setting, null, false, component);
  }

  @NonNull
  public static SysActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SysActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the given view was inflated from sys_activity_setting.
    return (SysActivitySettingBinding)bind(component, view, R.layout.sys_activity_setting);
  }
}
