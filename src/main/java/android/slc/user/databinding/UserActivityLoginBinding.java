package android.slc.user.databinding;

import android.slc.user.R;
import android.slc.user.ui.LoginVm;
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

/**
 * Base binding for user_activity_login. Its final fields are the views with ids, and mVm is the
 * bound LoginVm.
 */
public abstract class UserActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout developersContentView;

  @NonNull
  public final View vStartConfigApi;

  @Bindable
  protected LoginVm mVm;

  /**
   * _localFieldCount is the number of observable slots the implementing class tracks.
   */
  protected UserActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, ConstraintLayout developersContentView,
      View vStartConfigApi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.developersContentView = developersContentView;
    this.vStartConfigApi = vStartConfigApi;
  }

  public LoginVm getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable LoginVm Vm);

  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return UserActivityLoginBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library.
   *
   * @param inflater The LayoutInflater that is used to inflate the binding layout.
   * @param root The parent view of the inflated layout.
   * @param attachToRoot Whether the layout should be attached to the root parameter.
   * @param component The DataBindingComponent or null.
   * @return The UserActivityLoginBinding for the inflated View.
   * @deprecated use #inflate(LayoutInflater, ViewGroup, boolean)
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   * @see #inflate(LayoutInflater)
   * @see #bind(View)
   */
  @Deprecated
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout params but the view is not added to it.
    return ViewDataBinding.<UserActivityLoginBinding>inflateInternal(inflater, R.layout.user_activity_login, root, attachToRoot, component);
  }

  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return UserActivityLoginBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library.
   *
   * @param inflater The LayoutInflater that is used to inflate the binding layout.
   * @param component The DataBindingComponent or null.
   * @return The UserActivityLoginBinding for the inflated View.
   * @deprecated use #inflate(LayoutInflater)
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   * @see #inflate(LayoutInflater)
   * @see #bind(View)
   */
  @Deprecated
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes of the root element are not applied.
    return ViewDataBinding.<UserActivityLoginBinding>inflateInternal(inflater, R.layout.user_activity_login, null, false, component);
  }

  public static UserActivityLoginBinding bind(@NonNull View view) {
    return UserActivityLoginBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library.
   *
   * @param view The root view to bind the layout to.
   * @param component The DataBindingComponent or null.
   * @return The UserActivityLoginBinding bound to view.
   * @throws IllegalArgumentException if the view is not a user_activity_login or from a different
   * layout version.
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   * @see #inflate(LayoutInflater)
   * @see #bind(View)
   */
  @Deprecated
  public static UserActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the mapper entry. This module's mapper throws when the root's tag is
    // missing or names another layout variant.
    return (UserActivityLoginBinding)ViewDataBinding.bind(component, view, R.layout.user_activity_login);
  }
}
