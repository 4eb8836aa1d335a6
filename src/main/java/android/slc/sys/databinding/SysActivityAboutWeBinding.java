/*
 * Gives typed access to the about-screen layout sys_activity_about_we. Every static inflate and
 * bind overload ends in ViewDataBinding with that single layout id. The concrete subclass passes
 * in the two view references and implements setVm. The view model sits in mVm, which getVm returns
 * and only a subclass writes. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() into the deprecated variants that take one.
 */
package android.slc.sys.databinding;

import android.slc.sys.R;
import android.slc.sys.ui.AboutWeVm;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SysActivityAboutWeBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout developersContentView;

  @Bindable
  protected AboutWeVm mVm;

  /**
   * Both view references are fixed once here. _localFieldCount tells the base class how many
   * observable slots the subclass will register for change tracking.
   */
  protected SysActivityAboutWeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, ConstraintLayout developersContentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.developersContentView = developersContentView;
  }

  public abstract void setVm(@Nullable AboutWeVm vm);

  @Nullable
  public AboutWeVm getVm() {
    return mVm;
  }

  @NonNull
  public static SysActivityAboutWeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SysActivityAboutWeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<SysActivityAboutWeBinding>inflateInternal(inflater, R.layout.sys_activity_about_we, root, attachToRoot, component);
  }

  @NonNull
  public static SysActivityAboutWeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SysActivityAboutWeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated detached, with a null parent and false, so it gets no parent layout
    // parameters.
    return ViewDataBinding.<SysActivityAboutWeBinding>inflateInternal(inflater, R.layout.sys_activity_about_we, null, false, component);
  }

  @NonNull
  public static SysActivityAboutWeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SysActivityAboutWeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated elsewhere. The cast holds only if that view came from
    // sys_activity_about_we.
    return (SysActivityAboutWeBinding)bind(component, view, R.layout.sys_activity_about_we);
  }
}
