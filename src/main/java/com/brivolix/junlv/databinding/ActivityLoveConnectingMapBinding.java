package com.brivolix.junlv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivolix.junlv.R;

/**
 * Binding for activity_love_connecting_map; the activity finds the map view by id itself.
 */
public abstract class ActivityLoveConnectingMapBinding extends ViewDataBinding {
  protected ActivityLoveConnectingMapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLoveConnectingMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityLoveConnectingMapBinding>inflateInternal(inflater, R.layout.activity_love_connecting_map, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoveConnectingMapBinding bind(@NonNull View view) {
    return (ActivityLoveConnectingMapBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_love_connecting_map);
  }
}
