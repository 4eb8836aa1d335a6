/*
 * Base binding type for the splash layout. It exposes the startup image view as a final field, set
 * once in the protected constructor, so only subclasses create it.
 */
package com.brivolix.junlv.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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
}
