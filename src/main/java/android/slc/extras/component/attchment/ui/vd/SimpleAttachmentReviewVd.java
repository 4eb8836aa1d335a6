/*
 * Binds the review list driver to the default attachment adapter, so it can be used without
 * declaring type parameters.
 */
package android.slc.extras.component.attchment.ui.vd;

import android.slc.extras.component.attchment.domain.AttachmentReviewVmBox;
import android.slc.extras.component.attchment.domain.DefaultAttachmentAdapter;

public class SimpleAttachmentReviewVd extends AttachmentReviewVd<AttachmentReviewVmBox<DefaultAttachmentAdapter>, DefaultAttachmentAdapter> {

}
