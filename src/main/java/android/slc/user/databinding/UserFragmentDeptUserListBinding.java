/*
 * Typed handle on the user_fragment_dept_user_list view tree; it has no view fields, so only the
 * root inherited from ViewDataBinding can be reached. inflate creates the views and the binding
 * together, and bind attaches to a root inflated elsewhere, each with the default binding
 * component.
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
 * Binding for user_fragment_dept_user_list; its root holds the pull-to-refresh list.
 */
public abstract class UserFragmentDeptUserListBinding extends ViewDataBinding {
  /**
   * Passes only the component, root and local field count upward, because there are no child views
   * to hold.
   */
  protected UserFragmentDeptUserListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UserFragmentDeptUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<UserFragmentDeptUserListBinding>inflateInternal(inflater, R.layout.user_fragment_dept_user_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentDeptUserListBinding bind(@NonNull View view) {
    return (UserFragmentDeptUserListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.user_fragment_dept_user_list);
  }
}
