package com.brivolix.junlv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brivolix.junlv.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for biz_activity_caring_heroes: tabs in magicIndicator over viewPager, toolBar floats over the top.
 */
public abstract class BizActivityCaringHeroesBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final ViewPager viewPager;

  protected BizActivityCaringHeroesBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator magicIndicator, LinearLayout toolBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static BizActivityCaringHeroesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BizActivityCaringHeroesBinding>inflateInternal(inflater, R.layout.biz_activity_caring_heroes, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BizActivityCaringHeroesBinding bind(@NonNull View view) {
    return (BizActivityCaringHeroesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.biz_activity_caring_heroes);
  }
}
