/*
 * Drives an attachment list screen on top of the base list driver: it supplies an
 * AttachmentAdapter, adds row dividers and handles taps on each row's action icon. A tap removes
 * the attachment through the view-model box, unless the attachment's progress status is 4, in
 * which case a bottom-sheet menu opens. That menu offers error details, a retry (upload or
 * download) or removal. Row refreshes arrive as LiveData from the view-model box, and the handler
 * reads the row index from the box rather than from the emitted attachment.
 */
package android.slc.extras.component.attchment.ui.vd;

import android.slc.adapter.CommonlySwipeRecycler;
import android.slc.adapter.click.SlcOnItemChildClickListenerProxy;
import android.slc.appbase.R;
import android.slc.appbase.entity.ErrorMsg;
import android.slc.appbase.ui.utils.ItemDecorationUtils;
import android.slc.appbase.ui.vd.BaseListVd;
import android.slc.attachment.bean.Progress;
import android.slc.extras.component.attchment.domain.AttachmentReviewVmBox;
import android.slc.extras.component.attchment.entity.Attachment;
import android.slc.extras.component.attchment.ui.adapter.AttachmentAdapter;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.SlcBottomSheetAlertDialog2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

/**
 *
 * - 附件视图数据驱动器 -
 *
 * （附件的基类）
 *
 *
 */
public abstract class AttachmentBaseVd<VM extends AttachmentReviewVmBox<A>, A extends AttachmentReviewVmBox.AttachmentAdapter>
        extends BaseListVd<Attachment, VM> {

    /**
     * 附件适配器
     */
    private AttachmentAdapter attachmentAdapter;



    @Override
    protected void initMustCondition() {
        // The base setup runs first, so vmBox and activityResultCaller are ready before the
        // observer is attached.
        super.initMustCondition();

        // 监听附件更新通知
        Observer<Attachment> observer = this::onNotifyAttItemDataChange;
        // The cast means activityResultCaller must be an AppCompatActivity here; the observer
        // lives as long as that activity's lifecycle.
        vmBox.getNotifyAttItemDataChangeLd().observe((AppCompatActivity) activityResultCaller, observer);
    }

    private void onNotifyAttItemDataChange(Attachment attachment) {
        // The adapter is only set once getAdapter has run, so any change emitted before the list
        // is built is dropped. A null attachment is ignored.
        if (attachmentAdapter != null && attachment != null) {
            // Only the single row at the index held by vmBox is rebound; the attachment value
            // itself serves only as a non-null trigger.
            attachmentAdapter.notifyItemChanged(vmBox.getNotifyAttItemDataChangeByIndex());
        }
    }


    // --------------------------- >> 初始化RV
    @Override
    protected void initSwipeRecycler() {
        super.initSwipeRecycler();
        // add分割线
        ItemDecorationUtils.addItemDecorationByRecyclerView(swipeRecycler.getRecyclerView());
    }

    @Override
    protected CommonlySwipeRecycler.CommonlySwipeRecyclerBuilder<Attachment> perfectRecyclerBuilder() {
        // Keeps every setting of the base builder but replaces its load-adapter-later listener
        // with null.
        return super.perfectRecyclerBuilder()
                .setOnLoadAdapterLaterListener(null)
                ;
    }

    @Override
    protected BaseQuickAdapter<Attachment, BaseViewHolder> initAdapterAndBaseEvent() {
        BaseQuickAdapter<Attachment, BaseViewHolder> adapter = super.initAdapterAndBaseEvent();
        // Registers the action icon as a clickable child, so the proxied listener receives its
        // taps.
        adapter.addChildClickViewIds(R.id.iv_action);
        adapter.setOnItemChildClickListener(new SlcOnItemChildClickListenerProxy(this::onAdapterItemChildClick));
        return adapter;
    }

    @Override
    protected BaseQuickAdapter<Attachment, BaseViewHolder> getAdapter(List<Attachment> list) {
        // Keeps a typed reference so onNotifyAttItemDataChange can refresh rows. Each call
        // replaces the previous adapter.
        this.attachmentAdapter = new AttachmentAdapter(list);
        return attachmentAdapter;
    }

    // ----------------------------模版
    protected void onAdapterItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        int type = view.getId();
        if (type == R.id.iv_action) {
            // The cast relies on the adapter holding Attachment items, as getAdapter guarantees.
            Attachment attachment = (Attachment) adapter.getItem(position);
            Progress progress = attachment.getProgress();

            // With no progress, or any status other than 4, the tap removes the item at once with
            // no confirmation.
            if ((progress != null && progress.status == 4)) {
                // 操作失败的选项
                showHandlerErrorDialog(adapter, attachment, position);
            } else {
                onRemove(position, attachment);
            }
        }
    }

    protected void onRemove(int position, Attachment attachment) {
        // Removal goes through the view-model box; position is unused here but is passed on for
        // subclasses that override this method.
        vmBox.removeAtt(attachment);
    }


    /**
     * 弹出处理失败对话框
     */
    protected void showHandlerErrorDialog(BaseQuickAdapter<?, ?> adapter, Attachment attachment, int position) {
        // An attachment that exists only locally gets the local menu: 0 shows the error, 1
        // re-uploads and 2 removes. Every other attachment gets the network menu: 0 shows the
        // error and 1 downloads again.
        if (attachment.isLocalBody() && !attachment.isNetBody()) {
            new SlcBottomSheetAlertDialog2.Builder(contentView.getContext())
                    .setItems(R.array.app_attachment_operating_local_array, (dialog, which) -> {
                                // The sheet is closed before the chosen action runs, so a
                                // following error dialog does not stack on top of it.
                                dialog.dismiss();
                                switch (which) {

                                    case 0: {
                                        String errorMsg = StringUtils.getString(R.string.label_file_upload_by_file_failed);
                                        Progress progress = attachment.getProgress();
                                        // Falls back to the fixed upload-failed text unless the
                                        // progress carries an ErrorMsg in extra1.
                                        if (progress != null && progress.extra1 instanceof ErrorMsg) {
                                            errorMsg = ((ErrorMsg) (progress.extra1)).getMsg();
                                        }
                                        showErrorMsg(errorMsg);
                                        break;
                                    }

                                    case 1: {
                                        // A retry uploads just this attachment through the box's
                                        // attachment adapter.
                                        vmBox.getAttachmentAdapter().uploadAttachmentSingleDirectlyUnder(attachment);
                                        break;
                                    }

                                    case 2:
                                        onRemove(position, attachment);
                                        break;

                                    // Any other index does nothing.
                                    default:
                                }
                            }
                    ).create().show();
        } else {
            new SlcBottomSheetAlertDialog2.Builder(contentView.getContext())
                    .setItems(R.array.app_attachment_operating_net_array, (dialog, which) -> {
                                dialog.dismiss();
                                switch (which) {

                                    case 0: {
                                        String errorMsg = StringUtils.getString(R.string.label_file_download_failed);
                                        Progress progress = attachment.getProgress();
                                        // Same rule as the local branch: the ErrorMsg text
                                        // replaces the fixed download-failed text when present.
                                        if (progress != null && progress.extra1 instanceof ErrorMsg) {
                                            errorMsg = ((ErrorMsg) (progress.extra1)).getMsg();
                                        }
                                        showErrorMsg(errorMsg);
                                        break;
                                    }

                                    case 1: {
                                        vmBox.onDownload(attachment);
                                        break;
                                    }

                                    // There is no remove entry in this menu; other indices are
                                    // ignored.
                                    default:
                                }
                            }
                    ).create().show();
        }
    }

    protected void showErrorMsg(String errorMsg) {
        // Shows a message-only dialog with no buttons, built on the content view's context.
        new MaterialAlertDialogBuilder(contentView.getContext()).setMessage(errorMsg).create().show();
    }
}
