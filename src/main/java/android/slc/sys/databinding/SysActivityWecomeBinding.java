/*
 * Abstract data-binding class for the sys_activity_wecome layout. It holds the layout's
 * FrameLayout and TextView and the bindable WelcomeVm variable, and it supplies static factories
 * that inflate or bind the layout through ViewDataBinding. The inflate and bind overloads without
 * a component pass DataBindingUtil's default component to the deprecated overloads that take one.
 * setVm is abstract so the concrete subclass can mark the variable dirty and schedule a rebind.
 */
package android.slc.sys.databinding;

import android.slc.sys.R;
import android.slc.sys.ui.WelcomeVm;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SysActivityWecomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout developersContentView;

  @NonNull
  public final TextView tvLoading;

  /**
   * Written only through the subclass's setVm; getVm just returns it and triggers no rebind.
   */
  @Bindable
  protected WelcomeVm mVm;

  /**
   * _localFieldCount tells the base class how many observable slots it may register change
   * listeners on.
   */
  protected SysActivityWecomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout developersContentView, TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.developersContentView = developersContentView;
    this.tvLoading = tvLoading;
  }

  public abstract void setVm(@Nullable WelcomeVm vm);

  @Nullable
  public WelcomeVm getVm() {
    return mVm;
  }

  @NonNull
  public static SysActivityWecomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SysActivityWecomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SysActivityWecomeBinding>inflateInternal(inflater, R.layout.sys_activity_wecome, root, attachToRoot, component);
  }

  @NonNull
  public static SysActivityWecomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SysActivityWecomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return ViewDataBinding.<SysActivityWecomeBinding>inflateInternal(inflater, R.layout.sys_activity_wecome, null, false, component);
  }

  public static SysActivityWecomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SysActivityWecomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type.
    return (SysActivityWecomeBinding)bind(component, view, R.layout.sys_activity_wecome);
  }
}
