/*
 * Static helpers that move attachments between local files and the server. They turn attachments
 * into id strings and upload local files one after another, reporting progress through a single
 * Observable. They also fetch attachments by id, either reactively or blocking, and convert
 * between AttFileInfo, Attachment and StorageForm. Every server call goes through an
 * AttachmentService created from SlcNu, and the reactive results are composed with
 * SlcRxJavaUtils.applyOoAndroidSchedulers.
 */
package android.slc.extras.component.attchment.repository.remote;

import android.slc.appbase.api.slc.callback.SlcObserver;
import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.appbase.api.slc.config.ApiConfig;
import android.slc.appbase.entity.ErrorMsg;
import android.slc.attachment.bean.Progress;
import android.slc.extras.component.attchment.entity.AttFileInfo;
import android.slc.extras.component.attchment.entity.Attachment;
import android.slc.extras.component.attchment.entity.StorageForm;
import android.slc.extras.component.attchment.utils.AttachmentItemUtils;
import android.slc.or.FileRequestBody;
import android.slc.or.SlcCallbackConfig;
import android.slc.or.SlcNu;
import android.slc.or.SlcParam;
import android.slc.rx.SlcRxJavaUtils;

import com.blankj.utilcode.util.CollectionUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Response;

public class AttachmentServiceRepository {

    /**
     * 例如 [Attachment]1,[Attachment]2 转化为字符串 1,2,
     */
    public static String attachmentList2IdString(List<Attachment> attachmentList) {
        // Only attachments whose isNetBody() is true contribute, and each id is followed by a
        // comma. For net ids 1 and 2 plus one local file the result is "1,2,", and an empty list
        // gives an empty string.
        StringBuilder builder = new StringBuilder();
        CollectionUtils.forAllDo(attachmentList, (index1, item) -> {
            if (item.isNetBody()) {
                builder.append(item.getNetBody().getId());
                builder.append(",");
            }
        });
        return builder.toString();
    }

    public static Observable<SlcEntity<AttFileInfo>> uploadFile(MultipartBody multipartBody) {
        return SlcNu.getInstance().create(AttachmentService.class).uploadFileByBody(multipartBody);
    }

    /**
     * 将本地文件上传到网络 , 上传成功后得到 网络路径
     */
    @SuppressWarnings("UnusedReturnValue")
    public static Observable<Attachment> uploadAttachmentListByFilter(Attachment attachment) {
        return uploadAttachmentListByFilter(Collections.singletonList(attachment));
    }


    /**
     * 将本地文件上传到网络 , 上传成功后得到 网络路径
     */
    @SuppressWarnings("UnusedReturnValue")
    public static Observable<Attachment> uploadAttachmentListByFilter(List<Attachment> attachmentList) {
        // Items already held as net bodies are dropped by AttachmentItemUtils first, so only the
        // remaining ones reach the upload chain.
        List<Attachment> localAttachmentList = AttachmentItemUtils.removeNetAttachment(attachmentList);
        return uploadAttachmentList(localAttachmentList);
    }

    /**
     * 将本地文件上传到网络 , 上传成功后得到 网络路径
     */
    @SuppressWarnings({"all"})
    public static Observable<Attachment> uploadAttachment(Attachment attachment) {
        return uploadAttachmentList(Collections.singletonList(attachment));
    }

    /**
     * 将本地文件上传到网络 , 上传成功后得到 网络路径
     */
    @SuppressWarnings("all")
    public static Observable<Attachment> uploadAttachmentList(List<Attachment> attachmentList) {
        // Uploads run strictly one at a time: the next index is requested only from the success or
        // failure callback of the current request. Each stage re-emits the same Attachment object
        // carrying a fresh Progress.
        return Observable.create(new ObservableOnSubscribe<Attachment>() {

            @Override
            public void subscribe(ObservableEmitter<Attachment> emitter) {
                uploadAttachmentList(attachmentList, 0, emitter);
            }

            /**
             * @param wholeList 一次性上传的总列表
             * @param index     当前上传到第几个
             */
            private void uploadAttachmentList(List<Attachment> wholeList, int index, ObservableEmitter<Attachment> emitter) {
                // 上传完毕
                if (wholeList.size() == index) {
                    // 验证是否全部上传成功
                    // 从返回结果判断是否都上传成功
                    for (Attachment attachment : wholeList) {
                        // A failed item does not stop the loop, but at the end any item still
                        // lacking a net body turns the stream into an error. For example, with
                        // three items where the second fails, the third is still uploaded, and
                        // onError arrives after its success emission.
                        if (!attachment.isNetBody()) {
                            emitter.onError(new IllegalStateException(ApiConfig.Value.RESULT_UPLOAD_FAILURE_MSG));
                            return;
                        }
                    }
                    // 意味着全部上传成功
                    emitter.onComplete();
                    return;
                }
                Attachment perAttachment = wholeList.get(index);
                // Anything that is not a local body, such as an item uploaded earlier, is skipped
                // with no request and no emission.
                if (!perAttachment.isLocalBody()) {
                    // 当前条目已经上传过了，扫描下一条
                    uploadAttachmentList(wholeList, index + 1, emitter);
                    return;
                }
                // The file's own name is sent as the form field name, next to the part named file
                // that carries its bytes.
                File perFile = new File(perAttachment.getLocalPath());

                AttachmentServiceRepository.uploadFile(SlcParam.newBuilder()
                        .put("name", perFile.getName())
                        .addPart(SlcParam.createPart("file", perFile, new FileRequestBody.SimpleFileUploadListener() {

                            @Override
                            public void onProgressChange(int fraction, long currentSize, long totalSize) {
                                // 正在上传
                                Progress perProgress = new Progress();
                                // Status 2 carries the fraction and total size reported by the
                                // request body while bytes are written. A new Progress object is
                                // created per callback instead of mutating the previous one.
                                perProgress.status = 2;
                                perProgress.totalSize = totalSize;
                                perProgress.fraction = fraction;
                                perAttachment.setProgress(perProgress);
                                emitter.onNext(perAttachment);
                            }
                        })).toMultipartBody())
                        .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
                        .subscribe(new SlcObserver<AttFileInfo>(SlcCallbackConfig.newBuilder().showDialog(false).showToast(false).build()) {

                            @Override
                            public void onStart() {
                                super.onStart();
                                // 开始上传
                                Progress perProgress = new Progress();
                                // Status 1 marks the start of this item's request and is emitted
                                // before any upload progress.
                                perProgress.status = 1;
                                perAttachment.setProgress(perProgress);
                                emitter.onNext(perAttachment);
                            }

                            @Override
                            public void onSucceed(AttFileInfo data) {
                                // 转换为网络路径
                                perAttachment.setNetBody(data);
                                // 上传完成
                                Progress perProgress = new Progress();
                                // setNetBody runs before the status-5 emission, so subscribers
                                // already see the item in its server form. The final all-uploaded
                                // check at the end of the list depends on this.
                                perProgress.status = 5;
                                perProgress.fraction = 100;
                                perAttachment.setProgress(perProgress);
                                emitter.onNext(perAttachment);

                                /**
                                 * 上传下一个附件
                                 */
                                uploadAttachmentList(wholeList, index + 1, emitter);
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                                // 上传出现异常
                                Progress perProgress = new Progress();
                                // Status 4 keeps the server code and message in extra1 as an
                                // ErrorMsg. The item gets no net body, which the final check later
                                // reports through onError.
                                perProgress.status = 4;
                                perProgress.extra1 = new ErrorMsg(code, msg);
                                perAttachment.setProgress(perProgress);
                                emitter.onNext(perAttachment);
                                /**
                                 * 上传下一个附件
                                 */
                                uploadAttachmentList(wholeList, index + 1, emitter);
                            }
                        });
            }
        }).compose(SlcRxJavaUtils.applyOoAndroidSchedulers());
    }

    public static Observable<SlcEntity<List<Attachment>>> getAttachmentByIds(Long[] ids) {
        return SlcNu.getInstance().create(AttachmentService.class)
                .findListById(ids)
                .map(entity -> {
                    // The response is rewrapped: code and message pass through unchanged, while
                    // the data becomes Attachment objects marked with edit status 2.
                    List<Attachment> attachmentList = fileInfoToAttachment(entity.getData());
                    SlcEntity<List<Attachment>> newEntity = new SlcEntity<>();
                    newEntity.setData(attachmentList);
                    newEntity.setCode(entity.getCode());
                    newEntity.setMsg(entity.getMsg());
                    return newEntity;
                })
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers());
    }

    @SuppressWarnings("unused")
    public static List<Attachment> getAttachmentByIdsSynchronous(Long[] ids) throws IOException {
        // Blocks the calling thread until the response arrives; transport errors surface as
        // IOException.
        Response<SlcEntity<List<AttFileInfo>>> response = SlcNu.getInstance().create(AttachmentService.class).findListByIdByCall(ids).execute();
        SlcEntity<List<AttFileInfo>> entity = response.body();
        if (entity != null && entity.isSuccess()) {
            return fileInfoToAttachment(entity.getData());
        }
        // null covers both a missing body and an entity that reports failure, so callers cannot
        // tell the two apart.
        return null;
    }

    public static List<Attachment> fileInfoToAttachment(List<AttFileInfo> fileInfoList) {
        List<Attachment> attachmentList = new ArrayList<>();
        CollectionUtils.forAllDo(fileInfoList, (index, item) -> {
            Attachment perAttachment = new Attachment(item);
            // Every converted attachment gets edit status 2, and the output keeps the input order.
            perAttachment.setIsAllowEditStatus(2);
            attachmentList.add(perAttachment);
        });
        return attachmentList;
    }

    public static List<AttFileInfo> storageFormToAttFileInfo(List<StorageForm> agreeStorageFormList) {
        List<AttFileInfo> attachmentList = new ArrayList<>();
        CollectionUtils.forAllDo(agreeStorageFormList, (index, item) -> {
            // 重新构建 AttFileInfo , 并放入  AttFileInfo 集合中
            AttFileInfo perAttFileInfo = new AttFileInfo();
            // Only label and value are copied, becoming the net body name and path; the other
            // AttFileInfo fields, including the id, keep their defaults.
            perAttFileInfo.setNetBodyName(item.getLabel());
            perAttFileInfo.setNetBodyPath(item.getValue());
            attachmentList.add(perAttFileInfo);
        });
        return attachmentList;
    }

    public static List<Attachment> storageFormListToAttachment(List<StorageForm> agreeStorageFormList) {
        // Chains the two conversions, so StorageForm entries become attachments with edit status 2
        // and no id.
        return fileInfoToAttachment(storageFormToAttFileInfo(agreeStorageFormList));
    }

    public static List<StorageForm> attachmentToStorageFormList(List<Attachment> attachmentList) {
        List<StorageForm> storageFormList = new ArrayList<>();
        CollectionUtils.forAllDo(attachmentList, (index, attachment) -> {
            StorageForm perStorageForm = new StorageForm();
            // Each attachment is expected to hold a net body here, because its fields are read
            // without a check.
            AttFileInfo fileInfo = attachment.getNetBody();
            perStorageForm.setLabel(fileInfo.getName());
            perStorageForm.setValue(fileInfo.getNetBodyPath());
            storageFormList.add(perStorageForm);
        });
        return storageFormList;
    }

    public static String formatFilePathByAbsolutePath(String path) {
        // Returns the path unchanged.
        return path;
    }
}
