/*
 * Typed handle on user_fragment_my that carries two layout variables, a MyUserVm and a
 * GlobalDataVm, alongside the avatar ImageView. The setters are abstract and left to the concrete
 * binding, while the getters return the protected fields mVm and mGlobalDataVm directly. inflate
 * and bind produce instances through the default binding component.
 */
package android.slc.user.databinding;

import android.slc.appbase.vm.GlobalDataVm;
import android.slc.user.R;
import android.slc.user.ui.MyUserVm;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for user_fragment_my: the logged-in user's name and department, and the three entries handled by vm.
 */
public abstract class UserFragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserAvatar;

  @Bindable
  protected MyUserVm mVm;

  @Bindable
  protected GlobalDataVm mGlobalDataVm;

  protected UserFragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivUserAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserAvatar = ivUserAvatar;
  }

  public abstract void setVm(@Nullable MyUserVm vm);

  /**
   * The return value is annotated nullable, so callers must handle a binding whose view model has
   * not been set.
   */
  @Nullable
  public MyUserVm getVm() {
    return mVm;
  }

  public abstract void setGlobalDataVm(@Nullable GlobalDataVm globalDataVm);

  @Nullable
  public GlobalDataVm getGlobalDataVm() {
    return mGlobalDataVm;
  }

  @NonNull
  public static UserFragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<UserFragmentMyBinding>inflateInternal(inflater, R.layout.user_fragment_my, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentMyBinding bind(@NonNull View view) {
    return (UserFragmentMyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.user_fragment_my);
  }
}
