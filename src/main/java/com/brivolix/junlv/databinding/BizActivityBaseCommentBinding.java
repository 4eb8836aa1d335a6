package com.brivolix.junlv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivolix.junlv.R;
import com.brivolix.junlv.reconstitution.ui.comment.BaseCommentActivity;
import com.brivolix.junlv.reconstitution.ui.comment.BaseCommentVm;

/**
 * Binding for biz_activity_base_comment: the comment list in developersContentView and the "write a comment" bar, which calls ownerActivity.
 */
public abstract class BizActivityBaseCommentBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout developersContentView;

  @Bindable
  protected BaseCommentActivity mOwnerActivity;

  @Bindable
  protected BaseCommentVm mVm;

  protected BizActivityBaseCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout developersContentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.developersContentView = developersContentView;
  }

  public abstract void setOwnerActivity(@Nullable BaseCommentActivity ownerActivity);

  @Nullable
  public BaseCommentActivity getOwnerActivity() {
    return mOwnerActivity;
  }

  public abstract void setVm(@Nullable BaseCommentVm vm);

  @Nullable
  public BaseCommentVm getVm() {
    return mVm;
  }

  @NonNull
  public static BizActivityBaseCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BizActivityBaseCommentBinding>inflateInternal(inflater, R.layout.biz_activity_base_comment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BizActivityBaseCommentBinding bind(@NonNull View view) {
    return (BizActivityBaseCommentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.biz_activity_base_comment);
  }
}
