package android.slc.extras.component.attchment.ui.vd;

import android.slc.extras.component.attchment.domain.AttachmentReviewVmBox;

/**
 *
 * - 附件视图数据驱动器 -
 * 支持功能:
 * 列表展示
 *
 *
 */
public class AttachmentReviewVd<VM extends AttachmentReviewVmBox<A>, A extends AttachmentReviewVmBox.AttachmentAdapter>
        extends AttachmentBaseVd<VM, A> {


}
