/*
 * Policy list page. On bind it builds the list view delegate from the view model's uEditorVmBox.
 * After binding it reads the content type from its arguments and starts the view model with it.
 */
package com.brivolix.junlv.reconstitution.ui.policy

import android.os.Bundle
import android.slc.appbase.ui.fragment.base.AppMvvmBaseFragment
import android.slc.appbase.utils.AppIntentUtils

import com.brivolix.junlv.R
import com.brivolix.junlv.databinding.BizFragmentPolicyInterpretationBinding

import java.io.Serializable

/**
 * 政策解读列表
 */
class PolicyInterpretationFragment :
    AppMvvmBaseFragment<BizFragmentPolicyInterpretationBinding, PolicyInterpretationVm>() {
    override fun setContentView(): Any {
        return R.layout.biz_fragment_policy_interpretation
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)
        // The delegate is given the same uEditorVmBox that the view model refreshes, so the list
        // shows that box's pages.
        PolicyInterpretationVd().init(this, contentView, viewModel.uEditorVmBox)
    }

    override fun onBindViewLater() {
        super.onBindViewLater()
        val dataByBundle: Serializable = AppIntentUtils.getDataByBundle(arguments)
        // The bundled value must be a Number, otherwise the cast fails. For example a Long 3
        // becomes the Int type 3.
        viewModel.initVm((dataByBundle as Number).toInt())
    }
}
