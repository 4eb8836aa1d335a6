/*
 * Registers an activity-result launcher from the vmBox's addRegisterActivityFunc, then launches it
 * with each Bundle that showAddUiOf emits.
 */
package android.slc.appbase.ui.vd

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher

open class BaseCommonPageShelfVd<VB : BaseCommonPageShelfVmBox> : BaseAppVd<VB>() {
    private lateinit var addUiLauncher: ActivityResultLauncher<Bundle?>

    override fun initView() {
        super.initView()
        vmBox.addRegisterActivityFunc?.run {
            this@BaseCommonPageShelfVd.addUiLauncher =
                activityResultCaller.registerForActivityResult(
                    this.getTargetActivityResultContract(),
                    this.onTargetActivityResultCallback
                )
        }
    }

    override fun initMustCondition() {
        super.initMustCondition()
        // If addRegisterActivityFunc was null in initView, the lateinit addUiLauncher is never
        // set, and this launch throws.
        vmBox.showAddUiOf.observe(lifecycleOwner) {
            addUiLauncher.launch(it)
        }
    }
}
