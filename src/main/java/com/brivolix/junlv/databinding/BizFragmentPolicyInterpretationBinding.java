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
 * Binding for biz_fragment_policy_interpretation; its root holds the pull-to-refresh list.
 */
public abstract class BizFragmentPolicyInterpretationBinding extends ViewDataBinding {
  protected BizFragmentPolicyInterpretationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BizFragmentPolicyInterpretationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BizFragmentPolicyInterpretationBinding>inflateInternal(inflater, R.layout.biz_fragment_policy_interpretation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BizFragmentPolicyInterpretationBinding bind(@NonNull View view) {
    return (BizFragmentPolicyInterpretationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.biz_fragment_policy_interpretation);
  }
}
