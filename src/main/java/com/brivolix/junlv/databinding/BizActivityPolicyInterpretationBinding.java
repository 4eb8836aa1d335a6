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
 * Binding for biz_activity_policy_interpretation; the list fragment goes into developersContentView (found by id).
 */
public abstract class BizActivityPolicyInterpretationBinding extends ViewDataBinding {
  protected BizActivityPolicyInterpretationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BizActivityPolicyInterpretationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BizActivityPolicyInterpretationBinding>inflateInternal(inflater, R.layout.biz_activity_policy_interpretation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BizActivityPolicyInterpretationBinding bind(@NonNull View view) {
    return (BizActivityPolicyInterpretationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.biz_activity_policy_interpretation);
  }
}
