package com.brivolix.junlv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for biz_activity_policy_interpretation; the list fragment goes into developersContentView (found by id).
 */
public abstract class BizActivityPolicyInterpretationBinding extends ViewDataBinding {
  protected BizActivityPolicyInterpretationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
