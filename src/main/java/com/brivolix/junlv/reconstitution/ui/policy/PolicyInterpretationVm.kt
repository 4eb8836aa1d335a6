/*
 * Owns one UEditorVmBox for the policy list and starts it for a chosen content type.
 */
package com.brivolix.junlv.reconstitution.ui.policy

import android.app.Application
import android.slc.appbase.vm.AppBaseViewModel

import com.brivolix.junlv.reconstitution.ui.ueditor.UEditorVmBox

/**
 * 政策解读
 */
class PolicyInterpretationVm(application: Application) : AppBaseViewModel(application) {
    val uEditorVmBox = UEditorVmBox()

    fun initVm(ueditorType: Int) {
        // The box is registered before its type is set and refresh runs, so it belongs to this
        // view model when loading begins.
        registerVmBox(uEditorVmBox)
        uEditorVmBox.uEditorType = ueditorType
        uEditorVmBox.refresh()
    }
}
