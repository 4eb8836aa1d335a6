/*
 * Abstract binding for the user-info layout. It holds the root and developersContentView, keeps
 * the view model in mVm and leaves setVm to the concrete class. inflate builds the views from
 * R.layout.user_activity_user_info and bind wraps an existing tree, both through the default
 * binding component.
 */
package android.slc.user.databinding;

import android.slc.user.R;
import android.slc.user.ui.UserInfoVm;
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
 * Binding for user_activity_user_info: shows vm.userOf.
 */
public abstract class UserActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout developersContentView;

  @Bindable
  protected UserInfoVm mVm;

  /**
   * Only subclasses call this. The local field count they pass is the number of observable slots
   * they register.
   */
  protected UserActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinatorLayout, ConstraintLayout developersContentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.developersContentView = developersContentView;
  }

  public abstract void setVm(@Nullable UserInfoVm vm);

  /**
   * Returns null until setVm stores a vm.
   */
  @Nullable
  public UserInfoVm getVm() {
    return mVm;
  }

  @NonNull
  public static UserActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<UserActivityUserInfoBinding>inflateInternal(inflater, R.layout.user_activity_user_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityUserInfoBinding bind(@NonNull View view) {
    // The layout id selects which binding is built for view, so view should be the root of this
    // layout.
    return (UserActivityUserInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.user_activity_user_info);
  }
}
