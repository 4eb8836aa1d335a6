/*
 * Extends the attachment list with picking new files. initView registers a picker launcher once,
 * whose result goes to the box's selectAttEventResultCallback. initMustCondition then subscribes
 * to the box's select event, and each event calls onSelectAtt. That call opens the picker with
 * that launcher, so initView must run before any select event; otherwise a null launcher is
 * passed.
 */
package android.slc.extras.component.attchment.ui.vd;

import android.os.Bundle;
import android.slc.extras.component.attchment.domain.AttachmentEditVmBox;
import android.slc.extras.component.attchment.domain.AttachmentReviewVmBox;
import android.slc.extras.component.attchment.utils.AttachmentUtils;
import android.slc.mp.SlcMp;
import android.slc.mp.SlcMpConfig;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;

/**
 *
 * - 附件视图数据驱动器 -
 *
 *
 */
public class AttachmentEditVd<VM extends AttachmentEditVmBox<A>, A extends AttachmentReviewVmBox.AttachmentAdapter>
        extends AttachmentBaseVd<VM, A> {


    /**
     * 选择附件回调
     */
    protected ActivityResultLauncher<Bundle> pickerActivityResultLauncher;



    // -------------------- >> Override Vd
    @Override
    protected void initView() {
        super.initView();
        // 初始化选择附件结果回调
        if (pickerActivityResultLauncher == null) {
            pickerActivityResultLauncher = SlcMp.getInstance().registerPicker(activityResultCaller, vmBox.selectAttEventResultCallback);
        }
    }

    @Override
    protected void initMustCondition() {
        super.initMustCondition();
        // 监听选择附件事件
        if (activityResultCaller instanceof LifecycleOwner) {
            vmBox.getSelectAttEvent().observe((LifecycleOwner) activityResultCaller, v -> {
                onSelectAtt();
            });
        }
    }


    protected void onSelectAtt() {
        // The picker is opened on the current top activity, not on activityResultCaller, while
        // results still come back through the launcher.
        SlcMp.getInstance().with((ComponentActivity) ActivityUtils.getTopActivity())
                .setMpConfig(new SlcMpConfig.Builder()
                        .loadPhoto()
                        .loadAudio()
                        .loadVideo()
                        .loadFile(1, "Word", AttachmentUtils.Word)
                        .loadFile(2, "Excel", AttachmentUtils.Excel)
                        .loadFile(3, "Ppt", AttachmentUtils.Ppt)
                        .loadFile(4, "Pdf", AttachmentUtils.Pdf)
                        .loadFile(5, AttachmentUtils.TYPE_NAME_COMPRESSION, AttachmentUtils.Compression)
                        .setMaxPicker(vmBox.getMaxCount() - vmBox.getDataList().size())
                        .build())
                .setPickerActivityResultLauncher(pickerActivityResultLauncher)
                .build();
    }
}
