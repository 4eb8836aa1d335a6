/*
 * Typed handle on the user_fragment_tree_list_nav view tree that exposes its two id-bearing
 * children as final fields. inflate creates the views and the binding in one step, bind wraps a
 * root that is already inflated, and both go through the default binding component to reach the
 * concrete subclass.
 */
package android.slc.user.databinding;

import android.slc.user.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for user_fragment_tree_list_nav: the breadcrumb list rvNav above the child list in flContent.
 */
public abstract class UserFragmentTreeListNavBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView rvNav;

  /**
   * The arguments arrive as flContent and then rvNav, the reverse of their index order in the
   * subclass's binding array.
   */
  protected UserFragmentTreeListNavBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContent, RecyclerView rvNav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.rvNav = rvNav;
  }

  @NonNull
  public static UserFragmentTreeListNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<UserFragmentTreeListNavBinding>inflateInternal(inflater, R.layout.user_fragment_tree_list_nav, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentTreeListNavBinding bind(@NonNull View view) {
    return (UserFragmentTreeListNavBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.user_fragment_tree_list_nav);
  }
}
