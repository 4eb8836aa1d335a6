/*
 * Vd for detail pages; it registers an activity result launcher for the VmBox's edit func in
 * initView() and launches it whenever the VmBox posts to showEditUiOf.
 */
package android.slc.appbase.ui.vd;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import java.io.Serializable;

/**
 * 功能: 公共的详情
 * <p>
 * 含义：
 * 1.公共的详情编辑的Vd
 */
public class BaseCommonDetailsShelfVd<T extends Serializable ,VB extends BaseCommonDetailsShelfVmBox<T>>
        extends BaseDataChangeVd<VB> {
    protected ActivityResultLauncher<Bundle> editActivityResultLauncher;

    @Override
    protected void initView() {
        super.initView();

        // Registration happens during init(), and AndroidX requires it before the caller reaches
        // STARTED; no launcher is registered when the VmBox has no edit func.
        if (vmBox.editRegisterActivityFunc != null) {
            this.editActivityResultLauncher = this.activityResultCaller.registerForActivityResult(
                    vmBox.editRegisterActivityFunc.getTargetActivityResultContract(), vmBox.editRegisterActivityFunc.getOnTargetActivityResultCallback());
        }
    }

    @Override
    protected void initMustCondition() {
        super.initMustCondition();

        // Each bundle from showEditUi() is passed unchanged to the launcher.
        vmBox.showEditUiOf.observe(this.lifecycleOwner, bundle -> this.editActivityResultLauncher.launch(bundle));
    }
}
