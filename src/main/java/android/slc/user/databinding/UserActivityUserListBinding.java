/*
 * Typed handle on the inflated user_activity_user_list view tree, exposing its CoordinatorLayout
 * root and the FrameLayout container as final fields. Instances come from inflate, which creates
 * the views and the binding together, or from bind, which wraps a root inflated elsewhere. Both
 * pass the default binding component and return the concrete subclass that the data binding
 * runtime chooses.
 */
package android.slc.user.databinding;

import android.slc.user.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for user_activity_user_list: the user list fragment is added to developersContentView.
 */
public abstract class UserActivityUserListBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout developersContentView;

  /**
   * The subclass locates the views and passes them in; because the fields are final, they point at
   * the same views for the binding's whole life.
   */
  protected UserActivityUserListBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinatorLayout, FrameLayout developersContentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.developersContentView = developersContentView;
  }

  @NonNull
  public static UserActivityUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<UserActivityUserListBinding>inflateInternal(inflater, R.layout.user_activity_user_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityUserListBinding bind(@NonNull View view) {
    return (UserActivityUserListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.user_activity_user_list);
  }
}
