/*
 * Abstract binding that holds the toolbar, the tab indicator and the pager as final fields. The
 * Impl subclass fills them from views found by id. The layout declares no variables, so there are
 * no setters.
 */
package com.brivolix.junlv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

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
}
