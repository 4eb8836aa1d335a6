/*
 * Container screen for policy interpretation. The toolbar title comes from the intent's titleLabel
 * extra. The screen then adds a PolicyInterpretationFragment into developersContentView.
 */
package com.brivolix.junlv.reconstitution.ui.policy

import android.os.Bundle
import android.slc.appbase.vm.AppBaseViewModel

import com.blankj.utilcode.util.FragmentUtils
import com.brivolix.junlv.R
import com.brivolix.junlv.databinding.BizActivityPolicyInterpretationBinding
import com.brivolix.junlv.reconstitution.ui.AppMvvmBaseMyToolBarActivity

/**
 * 政策解读，容器
 */
class PolicyInterpretationActivity :
    AppMvvmBaseMyToolBarActivity<BizActivityPolicyInterpretationBinding, AppBaseViewModel>() {

    override fun setContentView(): Any {
        return R.layout.biz_activity_policy_interpretation
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)
        customizeToolBarVd.setTitle(intent.getStringExtra("titleLabel"))
        val fragment = PolicyInterpretationFragment()
        // All intent extras become the fragment's arguments. The fragment reads its content type
        // from them, so the starting intent must carry that value.
        fragment.arguments = intent.extras
        FragmentUtils.add(supportFragmentManager, fragment, R.id.developersContentView)
    }
}
