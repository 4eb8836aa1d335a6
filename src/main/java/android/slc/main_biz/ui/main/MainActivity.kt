/*
 * Main screen: inflates main_biz_activity_main, then, after the base binding step, titles the
 * toolbar with the app name.
 */
package android.slc.main_biz.ui.main

import android.os.Bundle
import android.slc.appbase.ui.activity.base.AppMvvmBaseToolBarActivity
import android.slc.main_biz.R
import android.slc.main_biz.databinding.MainBizActivityMainBinding

/**
 * 主页
 *
 */
class MainActivity : AppMvvmBaseToolBarActivity<MainBizActivityMainBinding, MainVm>() {

    override fun setContentView(): Any = R.layout.main_biz_activity_main

    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)
        mSlcToolbar.setTitle(R.string.app_name)
        // Passing null removes the toolbar's navigation icon on this top-level screen.
        mSlcToolbar.setNavigationIcon(null)
    }
}
