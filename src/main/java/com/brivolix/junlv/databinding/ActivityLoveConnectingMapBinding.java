package com.brivolix.junlv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_love_connecting_map; the activity finds the map view by id itself.
 */
public abstract class ActivityLoveConnectingMapBinding extends ViewDataBinding {
  protected ActivityLoveConnectingMapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
