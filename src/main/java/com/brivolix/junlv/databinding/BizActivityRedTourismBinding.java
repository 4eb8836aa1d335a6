package com.brivolix.junlv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivolix.junlv.R;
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

  protected BizActivityRedTourismBinding(Object _bindingComponent, View _root, int _localFieldCount, FlyBanner banner, SwipeRefreshLayout developersContentView, LinearLayout toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.developersContentView = developersContentView;
    this.toolBar = toolBar;
  }

  @NonNull
  public static BizActivityRedTourismBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BizActivityRedTourismBinding>inflateInternal(inflater, R.layout.biz_activity_red_tourism, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BizActivityRedTourismBinding bind(@NonNull View view) {
    return (BizActivityRedTourismBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.biz_activity_red_tourism);
  }
}
