/*
 * Abstract binding that holds the banner, the pull-to-refresh list and the toolbar as final
 * fields. The Impl subclass supplies them from views found by id. The layout declares no
 * variables, so it has no setters.
 */
package com.brivolix.junlv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.recker.flybanner.FlyBanner;

/**
 * Binding for biz_activity_red_tourism: banner above the list in developersContentView, toolBar floats over the banner.
 */
public abstract class BizActivityRedTourismBinding extends ViewDataBinding {
  @NonNull
  public final FlyBanner banner;

  @NonNull
  public final SwipeRefreshLayout developersContentView;

  @NonNull
  public final LinearLayout toolBar;

  /**
   * The argument order is banner, list, toolbar, which differs from the bindings-array order (2,
   * 3, 1).
   */
  protected BizActivityRedTourismBinding(Object _bindingComponent, View _root, int _localFieldCount, FlyBanner banner, SwipeRefreshLayout developersContentView, LinearLayout toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.developersContentView = developersContentView;
    this.toolBar = toolBar;
  }
}
