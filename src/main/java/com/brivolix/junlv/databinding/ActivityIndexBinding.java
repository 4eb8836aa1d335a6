package com.brivolix.junlv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivolix.junlv.R;

/**
 * Binding for activity_index, the splash screen; ivStartupDiagram is the startup picture.
 */
public abstract class ActivityIndexBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStartupDiagram;

  protected ActivityIndexBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivStartupDiagram) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStartupDiagram = ivStartupDiagram;
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityIndexBinding>inflateInternal(inflater, R.layout.activity_index, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIndexBinding bind(@NonNull View view) {
    return (ActivityIndexBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_index);
  }
}
