/*
 * Default AttachmentAdapter. It opens files with a system intent and downloads network files with
 * okdownload into the app's external download directory. It reloads the list from ids or storage
 * forms, and uploads through AttachmentServiceRepository. Download callbacks record a new Progress
 * on the attachment and post it through the box's notifyAttItemDataChangeLd so the view can redraw
 * that row. A completed download also gets a local body, so later clicks preview the file instead
 * of downloading it again. The box reference set by setAttachmentReviewVmBox is shared state:
 * notifications skip when it is null, but the whole-list upload dereferences it directly.
 */
package android.slc.extras.component.attchment.domain;

import android.slc.appbase.R;
import android.slc.appbase.api.slc.callback.SlcObserver;
import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.appbase.api.slc.config.ApiConfig;
import android.slc.appbase.ui.utils.LoadingUtils;
import android.slc.attachment.bean.Progress;
import android.slc.commonlibrary.util.compat.SlcIntentUtils;
import android.slc.extras.component.attchment.entity.Attachment;
import android.slc.extras.component.attchment.repository.remote.AttachmentServiceRepository;
import android.slc.extras.component.attchment.utils.AttachmentUtils;
import android.slc.mp.po.BaseItem;
import android.slc.mp.po.FileItem;
import android.slc.network.SimpleDownloadByOk;
import android.slc.network.SimpleDownloadByOkListener;
import android.slc.rx.SimpleObserver;
import android.slc.rx.SlcRxJavaUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.liulishuo.okdownload.DownloadTask;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Set up through AttachmentReviewVmBox.setAttachmentAdapter, which supplies the back-reference.
 */
public class DefaultAttachmentAdapter implements AttachmentReviewVmBox.AttachmentAdapter {

    /**
     * viewModel
     */
    protected AttachmentReviewVmBox<? extends AttachmentReviewVmBox.AttachmentAdapter> attachmentReviewVmBox;

    @Override
    public void setAttachmentReviewVmBox(AttachmentReviewVmBox<? extends AttachmentReviewVmBox.AttachmentAdapter> attachmentReviewVmBox) {
        this.attachmentReviewVmBox = attachmentReviewVmBox;
    }

    // --------------------------- Preview and download ---------------------------

    @Override
    public void onPreview(Attachment attachment) {
        // Prefers the local path when the attachment has one, otherwise opens the network path.
        ActivityUtils.startActivity(SlcIntentUtils
                .getOpenAndroidFileIntent(attachment.isLocalBody() ? attachment.getLocalPath() : attachment.getNetPath()));
    }

    @Override
    public void onDownload(Attachment attachment) {
        // Saves under the network body's name in the external download path and sends the
        // Authorization header from ApiConfig's current token. The task runs asynchronously, and
        // the listener below reports its stages.
        SimpleDownloadByOk.newBuilder(attachment.getNetPath(),
                        PathUtils.getExternalAppDownloadPath(),
                        attachment.getNetBody().getNetBodyName())
                .setHeaderMapFields(SimpleDownloadByOk
                        .createHeadBuilder()
                        .add("Authorization", ApiConfig.getInstance().getToken())
                        .build())
                .toCommonlyConfig()
                .build()
                .getDownloadTask()
                .enqueue(
                        new SimpleDownloadByOkListener() {
                            @Override
                            protected void started(DownloadTask task) {
                                // Each callback sets a new Progress instead of mutating the old
                                // one. Status 1 makes itemClick show the wait toast.
                                Progress progress = new Progress();
                                progress.status = 1;
                                attachment.setProgress(progress);
                                // 对View进行刷新
                                notifyAttItemDataChange(attachment);
                            }

                            @Override
                            protected void progress(DownloadTask task, int percentage, long currentSize, long totalSize) {
                                Progress progress = new Progress();
                                progress.status = 2;
                                // A totalSize of 0 means the length is unknown and becomes -1. The
                                // fraction is then fixed at 50; for example, percentage 0 with
                                // totalSize 0 shows 50.
                                progress.totalSize = totalSize == 0 ? -1 : totalSize;
                                progress.fraction = percentage;
                                // 写入当前进度
                                progress.currentSize = currentSize;
                                // 没有写入文件长度，就进行一个虚假的50%进度的显示
                                if (progress.totalSize == -1) {
                                    progress.fraction = 50;
                                }
                                attachment.setProgress(progress);
                                // 对View进行刷新
                                notifyAttItemDataChange(attachment);
                            }

                            @Override
                            protected void completed(DownloadTask task) {
                                Progress progress = new Progress();
                                // Status 5 with fraction 100 marks completion. itemClick does not
                                // treat it as an active download.
                                progress.status = 5;
                                progress.fraction = 100;
                                attachment.setProgress(progress);
                                // 对View进行刷新
                                notifyAttItemDataChange(attachment);

                                // Builds a FileItem from the downloaded file, deriving the media
                                // type from its extension, and attaches it as the local body so
                                // isLocalBody becomes true.
                                File file = FileUtils.getFileByPath(task.getFile().getAbsolutePath());
                                if (file != null) {

                                    BaseItem localItem = new FileItem();
                                    localItem.setSize(file.length());
                                    localItem.setExtension(FileUtils.getFileExtension(file));
                                    localItem.setDisplayName(file.getName());
                                    localItem.setPath(file.getPath());
                                    localItem.setModified(FileUtils.getFileLastModified(file));
                                    localItem.setMediaTypeTag(AttachmentUtils.expandName2MediaType(localItem.getExtension()));

                                    attachment.setLocalBody(localItem);

                                    // 对View进行刷新
                                    notifyAttItemDataChange(attachment);
                                }
                                // The file is opened whether or not the local body was built.
                                ActivityUtils.startActivity(SlcIntentUtils
                                        .getOpenAndroidFileIntent(task.getFile().getAbsolutePath()));
                            }

                            @Override
                            protected void error(DownloadTask task, Exception e) {
                                Progress progress = new Progress();
                                // Status 4 lets the next click retry, because itemClick downloads
                                // for any status other than 1 or 2.
                                progress.status = 4;
                                attachment.setProgress(progress);
                                // 对View进行刷新
                                notifyAttItemDataChange(attachment);
                                // Cancels the task after reporting the error.
                                task.cancel();
                            }
                        }
                );
    }

    private void notifyAttItemDataChange(Attachment attachment) {
        // Skips silently when no box has been set.
        if (this.attachmentReviewVmBox != null) {
            this.attachmentReviewVmBox.notifyAttItemDataChangeLd.setValue(attachment);
        }
    }

    // --------------------------- Refresh data ---------------------------

    @Override
    public void onRefresh(SlcObserver<List<Attachment>> simpleObserver) {
        // Ids take priority. Storage forms are used only when ids are empty. If neither is
        // present, nothing subscribes and the observer is never called. Both paths are bound to
        // the box's lifecycle.
        if (this.attachmentReviewVmBox != null) {
            if (!ArrayUtils.isEmpty(attachmentReviewVmBox.ids)) {
                AttachmentServiceRepository
                        .getAttachmentByIds(this.attachmentReviewVmBox.ids)
                        .to(this.attachmentReviewVmBox.bindToLifecycle())
                        .subscribe(simpleObserver);
            } else {
                if (CollectionUtils.isNotEmpty(this.attachmentReviewVmBox.getStorageFormList())) {
                    // The map step reads the list from the box again and ignores its own argument,
                    // then wraps the converted attachments in an SlcEntity.
                    Observable
                            .just(this.attachmentReviewVmBox.getStorageFormList())
                            .map(storageForms -> SlcEntity.getSlcEntityByData(AttachmentServiceRepository
                                    .storageFormListToAttachment(this.attachmentReviewVmBox.getStorageFormList())))
                            .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
                            .to(this.attachmentReviewVmBox.bindToLifecycle())
                            .subscribe(simpleObserver);
                }
            }
        }
    }

    // --------------------------- upload ---------------------------

    @Override
    public void uploadAttachmentSingleDirectlyUnder(Attachment attachment) {
        // The loading dialog is keyed by this adapter's hashCode, so the same key shows it and
        // dismisses it on either error or completion. Each uploaded attachment is posted twice:
        // once inside uploadAttachment and once in the map here.
        this.uploadAttachmentSingle(attachment)
                .map(att -> {
                    notifyAttItemDataChange(att);
                    return att;
                }).subscribe(new SimpleObserver<Attachment>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        LoadingUtils.showLoadingDialog(String.valueOf(DefaultAttachmentAdapter.this.hashCode()), R.string.label_file_are_uploading);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showShort(R.string.label_file_upload_failed);
                        LoadingUtils.dismissLoadingDialog(String.valueOf(DefaultAttachmentAdapter.this.hashCode()));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ToastUtils.showShort(R.string.label_file_uploaded_success);
                        LoadingUtils.dismissLoadingDialog(String.valueOf(DefaultAttachmentAdapter.this.hashCode()));
                    }
                });
    }

    public Observable<Attachment> uploadAttachmentSingle(Attachment byItem) {
        // Wraps the single attachment so it goes through the same list upload path.
        return uploadAttachment(Collections.singletonList(byItem));
    }

    public Observable<Attachment> uploadAttachment() {
        // Uploads the box's whole current list, so the box must already be set.
        return uploadAttachment(attachmentReviewVmBox.getDataList());
    }

    private Observable<Attachment> uploadAttachment(List<Attachment> attachmentList) {
        // Each attachment the repository emits is posted as an item change before it is passed
        // downstream.
        return AttachmentServiceRepository
                .uploadAttachmentListByFilter(attachmentList)
                .map(uploadAtt -> {
                    notifyAttItemDataChange(uploadAtt);
                    return uploadAtt;
                });
    }
}
