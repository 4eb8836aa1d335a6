package com.brivolix.junlv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for biz_fragment_policy_interpretation; its root holds the pull-to-refresh list.
 */
public abstract class BizFragmentPolicyInterpretationBinding extends ViewDataBinding {
  protected BizFragmentPolicyInterpretationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
