/*
 * Abstract binding for the change-password layout. It holds the root and developersContentView,
 * keeps the view model in mVm and leaves setVm to the concrete class. inflate builds the views
 * from R.layout.user_activity_edit_pass_word and bind wraps an existing tree, both through the
 * default binding component.
 */
package android.slc.user.databinding;

import android.slc.user.R;
import android.slc.user.ui.EditPassWordVm;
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
 * Binding for user_activity_edit_pass_word: the three password inputs are bound two-way to vm.
 */
public abstract class UserActivityEditPassWordBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Unlike the department list, this layout's content container is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout developersContentView;

  @Bindable
  protected EditPassWordVm mVm;

  protected UserActivityEditPassWordBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinatorLayout, ConstraintLayout developersContentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.developersContentView = developersContentView;
  }

  /**
   * Abstract so the concrete binding can attach its own dirty-flag and rebind handling when the vm
   * changes.
   */
  public abstract void setVm(@Nullable EditPassWordVm vm);

  @Nullable
  public EditPassWordVm getVm() {
    return mVm;
  }

  @NonNull
  public static UserActivityEditPassWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<UserActivityEditPassWordBinding>inflateInternal(inflater, R.layout.user_activity_edit_pass_word, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityEditPassWordBinding bind(@NonNull View view) {
    // The layout id selects which binding is built for view, so view should be the root of this
    // layout.
    return (UserActivityEditPassWordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.user_activity_edit_pass_word);
  }
}
