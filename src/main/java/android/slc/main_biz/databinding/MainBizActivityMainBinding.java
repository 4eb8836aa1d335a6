/*
 * Declares the typed binding for main_biz_activity_main, exposing its root CoordinatorLayout and
 * the inner ConstraintLayout. Its inflate and bind factories both go through the default binding
 * component, while MainBizActivityMainBindingImpl does the actual view lookup.
 */
package android.slc.main_biz.databinding;

import android.slc.main_biz.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for main_biz_activity_main, the main page under the toolbar.
 */
public abstract class MainBizActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout developersContentView;

  protected MainBizActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinatorLayout, ConstraintLayout developersContentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.developersContentView = developersContentView;
  }

  @NonNull
  public static MainBizActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and builds the binding through the registered mappers in one step; with
    // attachToRoot false the root only supplies layout params.
    return ViewDataBinding.<MainBizActivityMainBinding>inflateInternal(inflater, R.layout.main_biz_activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainBizActivityMainBinding bind(@NonNull View view) {
    // Works only on the root view of this layout while it still carries its layout tag, because
    // the mapper checks that tag.
    return (MainBizActivityMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.main_biz_activity_main);
  }
}
