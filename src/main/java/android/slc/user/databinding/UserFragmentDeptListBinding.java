/*
 * Typed handle on the user_fragment_dept_list view tree that exposes no child views, only the root
 * inherited from ViewDataBinding. inflate builds the views and the binding in one step, while bind
 * wraps a root inflated elsewhere; both use the default binding component.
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
 * Binding for user_fragment_dept_list; its root holds the pull-to-refresh list.
 */
public abstract class UserFragmentDeptListBinding extends ViewDataBinding {
  /**
   * There are no view fields to assign, so only the component, root and local field count go to
   * the base class.
   */
  protected UserFragmentDeptListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UserFragmentDeptListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<UserFragmentDeptListBinding>inflateInternal(inflater, R.layout.user_fragment_dept_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentDeptListBinding bind(@NonNull View view) {
    return (UserFragmentDeptListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.user_fragment_dept_list);
  }
}
