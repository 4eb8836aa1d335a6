/*
 * Abstract binding for the comment screen layout: it keeps the one view found by id as a final
 * field and declares the two bindable variables, while the Impl subclass supplies the inflated
 * views and implements both setters.
 */
package com.brivolix.junlv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivolix.junlv.reconstitution.ui.comment.BaseCommentActivity;
import com.brivolix.junlv.reconstitution.ui.comment.BaseCommentVm;

/**
 * Binding for biz_activity_base_comment: the comment list in developersContentView and the "write a comment" bar, which calls ownerActivity.
 */
public abstract class BizActivityBaseCommentBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout developersContentView;

  /**
   * Read by the Impl subclass at the moment the comment bar is clicked, not during
   * executeBindings.
   */
  @Bindable
  protected BaseCommentActivity mOwnerActivity;

  @Bindable
  protected BaseCommentVm mVm;

  protected BizActivityBaseCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout developersContentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.developersContentView = developersContentView;
  }

  /**
   * In the Impl both setters only store the value; neither one schedules a rebind.
   */
  public abstract void setOwnerActivity(@Nullable BaseCommentActivity ownerActivity);

  public abstract void setVm(@Nullable BaseCommentVm vm);
}
