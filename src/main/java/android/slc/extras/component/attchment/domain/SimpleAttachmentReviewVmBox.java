/*
 * Review-box counterpart of the edit variant: a null inherited adapter is replaced by a new
 * DefaultAttachmentAdapter, then the inherited getter's value is returned.
 */
package android.slc.extras.component.attchment.domain;

public class SimpleAttachmentReviewVmBox extends AttachmentReviewVmBox<DefaultAttachmentAdapter> {

    @Override
    public AttachmentAdapter getAttachmentAdapter() {
        if (super.getAttachmentAdapter() == null) {
            setAttachmentAdapter(new DefaultAttachmentAdapter());
        }
        return super.getAttachmentAdapter();
    }
}
