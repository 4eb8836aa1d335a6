/*
 * Typed handle on user_fragment_user_list, whose only reachable view is the root inherited from
 * ViewDataBinding. inflate builds the views and the binding together, and bind attaches to a root
 * that is already inflated; both use the default binding component.
 */
package android.slc.user.databinding;

import android.slc.user.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for user_fragment_user_list; its root holds the pull-to-refresh list.
 */
public abstract class UserFragmentUserListBinding extends ViewDataBinding {
  /**
   * With no child views to store, the constructor only forwards the component, root and field
   * count.
   */
  protected UserFragmentUserListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UserFragmentUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<UserFragmentUserListBinding>inflateInternal(inflater, R.layout.user_fragment_user_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentUserListBinding bind(@NonNull View view) {
    return (UserFragmentUserListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.user_fragment_user_list);
  }
}
