/*
 * Holds an attachment list for read-only display and routes its actions to a pluggable
 * AttachmentAdapter. The list content comes from either ids or storageFormList. refresh asks the
 * adapter to load into the base class's data observer. Clicks become preview or download depending
 * on whether a local file exists. Per-item changes such as download progress are posted to
 * notifyAttItemDataChangeLd, which a view turns into a list index with
 * getNotifyAttItemDataChangeByIndex. The adapter keeps a back-reference to this box and reads ids,
 * storageFormList and the lifecycle binding from it.
 */
package android.slc.extras.component.attchment.domain;

import android.slc.appbase.R;
import android.slc.appbase.api.slc.callback.SlcObserver;
import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.appbase.ui.vd.BaseListVmBox;
import android.slc.attachment.bean.Progress;
import android.slc.extras.component.attchment.entity.Attachment;
import android.slc.extras.component.attchment.entity.StorageForm;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

import java.util.List;

/**
 * 附件预览Model<br/>
 * 含点击事件相关
 *
 * @param <T> 附件适配器
 */
public class AttachmentReviewVmBox<T extends AttachmentReviewVmBox.AttachmentAdapter> extends BaseListVmBox<Attachment> {

    /**
     * Null until setAttachmentAdapter is called; refresh, preview and download become no-ops while
     * it is null.
     */
    private T attachmentAdapter;

    /**
     * 附件标识符
     */
    protected Long[] ids;

    /**
     * 附件存储融合表单链接集合
     */
    private List<StorageForm> storageFormList;

    /**
     * 是否显示附件空提示
     */
    public final ObservableBoolean showAttEmptyHint = new ObservableBoolean(true);

    /**
     * 数据更新通知LD<br/>
     * 用于知道附件数据发生变更<br/>
     * 如：下载，上传成功，失败，下载进度失败等
     */
    protected final UnPeekLiveData<Attachment> notifyAttItemDataChangeLd = new UnPeekLiveData<>();

    public AttachmentReviewVmBox() {
        // Every dataListOf.notifyChange re-runs onDataListChangedCallback, which subclasses extend
        // to update their own flags.
        this.dataListOf.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                onDataListChangedCallback(getDataList());
            }
        });
    }

    /**
     * 附件列表信息被改变（含新增和删除）<br/>
     * 1. 判断附件列表为空是否
     *
     * @param dataList 附件列表
     */
    protected void onDataListChangedCallback(List<Attachment> dataList) {
        // True for an empty or null list, so the empty hint shows.
        this.showAttEmptyHint.set(CollectionUtils.isEmpty(dataList));
    }

    /**
     * Links both ways, so the adapter can reach this box's ids, storage forms and LiveData. A null
     * argument throws on the second line.
     */
    public void setAttachmentAdapter(T attachmentAdapter) {
        this.attachmentAdapter = attachmentAdapter;
        this.attachmentAdapter.setAttachmentReviewVmBox(this);
    }

    /**
     * Returns the interface type rather than T.
     */
    public AttachmentAdapter getAttachmentAdapter() {
        return attachmentAdapter;
    }

    public ProtectedUnPeekLiveData<Attachment> getNotifyAttItemDataChangeLd() {
        return notifyAttItemDataChangeLd;
    }

    /**
     * Uses indexOf, so the match is by equals. Returns -1 if no change has been posted yet or the
     * attachment has been removed.
     */
    public int getNotifyAttItemDataChangeByIndex() {
        return getDataList().indexOf(this.notifyAttItemDataChangeLd.getValue());
    }

    // --------------------------- attId ---------------------------

    /**
     * 设置附件id<br/>
     * 主要用于处理转换后项
     *
     * @param ids 附件ids
     */
    public void setAttIds(Long[] ids) {
        // Stores only; setAttIdsAndFind also reloads.
        this.ids = ids;
    }

    /**
     * 设置附件附件列表
     * 主要处理标识实体列表
     *
     * @param attList 附件融合列表
     */
    public void setAttList(List<Attachment> attList) {
        // Feeds the list straight into the data observer as a successful load, without going
        // through the adapter.
        this.getDataListSlcObserver().onNext(SlcEntity.getSlcEntityByData(attList));
    }

    /**
     * 设置附件id，并查询附件数据处理<br/>
     * 主要用于处理转换后项
     *
     * @param ids 附件ids
     */
    public void setAttIdsAndFind(Long[] ids) {
        // The ids must be set before refresh, because the adapter reads them during onRefresh.
        this.setAttIds(ids);
        this.refresh();
    }

    /**
     * 设置存储融合列表<br/>
     * 用于处理链接转为实体，最后显示在列表中
     *
     * @param storageFormList 存储融合链接列表
     */
    public void setStorageFormList(List<StorageForm> storageFormList) {
        // Stored before refresh so the adapter can read it. The adapter uses it only when ids are
        // empty.
        this.storageFormList = storageFormList;
        this.refresh();
    }

    public List<StorageForm> getStorageFormList() {
        return storageFormList;
    }

    // --------------------------- refresh ---------------------------

    @Override
    public void refresh() {
        // The base refresh runs first, then the adapter loads into the same observer. Without an
        // adapter, only the base refresh happens.
        super.refresh();
        if (getAttachmentAdapter() != null) {
            getAttachmentAdapter().onRefresh(getDataListSlcObserver());
        }
    }

    // --------------------------- choose and item ---------------------------

    @Override
    public void itemClick(int position, Attachment attachment) {
        // A local file opens a preview. A network file whose progress status is 1 or 2 gets a wait
        // toast. Everything else is downloaded; for example, status 4, set after a download error,
        // downloads again.
        if (attachment.isLocalBody()) {
            onPreview(attachment);
        } else {
            Progress progress = attachment.getProgress();
            // 状态1、2表示下载已开始或进行中
            if (attachment.isNetBody()
                    && progress != null
                    && (progress.status == 1 || progress.status == 2)) {
                ToastUtils.showShort(R.string.app_label_please_wait_for_the_download_to_complete);
            } else {
                onDownload(attachment);
            }
        }
    }

    // --------------------------- click event ---------------------------

    /**
     * 点击事件<br/>
     * ----> 预览本地文件、预览网络文件
     *
     * @param attachment 附件信息
     */
    protected void onPreview(Attachment attachment) {
        if (getAttachmentAdapter() != null) {
            getAttachmentAdapter().onPreview(attachment);
        }
    }

    /**
     * 下载附件<br/>
     * ----> 交由附件适配器处理下载
     *
     * @param attachment 附件
     */
    public void onDownload(Attachment attachment) {
        if (getAttachmentAdapter() != null) {
            getAttachmentAdapter().onDownload(attachment);
        }
    }

    // --------------------------- for model ---------------------------

    /**
     * 通过下标删除附件
     *
     * @param pos 位置
     */
    public void removeAtt(int pos) {
        // Out-of-range positions are ignored. A removal calls notifyChange so observers update.
        if (pos >= 0 && getDataList().size() > pos) {
            // Example: with size 3, pos 3 or -1 is ignored, while pos 2 removes the last item and
            // notifies.
            getDataList().remove(pos);
            this.dataListOf.notifyChange();
        }
    }

    public void removeAtt(Attachment deletedAttachment) {
        // Removes by equals and notifies even when nothing matched.
        getDataList().remove(deletedAttachment);
        this.dataListOf.notifyChange();
    }

    /**
     * Defines the work this box delegates: loading, opening, downloading and uploading
     * attachments. The box injects itself through setAttachmentReviewVmBox.
     */
    public interface AttachmentAdapter {

        /**
         * 刷新
         */
        void onRefresh(SlcObserver<List<Attachment>> slcObserver);

        /**
         * 预览
         */
        void onPreview(Attachment attachment);

        /**
         * 下载
         */
        void onDownload(Attachment attachment);

        /**
         * 设置ViewModel
         */
        void setAttachmentReviewVmBox(AttachmentReviewVmBox<? extends AttachmentAdapter> attachmentReviewVmBox);

        /**
         * 上传附件信息
         */
        io.reactivex.rxjava3.core.Observable<Attachment> uploadAttachment();

        /**
         * 上传单个附件并直接订阅处理
         */
        void uploadAttachmentSingleDirectlyUnder(Attachment attachment);

        /**
         * 上传单个附件信息
         */
        io.reactivex.rxjava3.core.Observable<Attachment> uploadAttachmentSingle(Attachment attachment);
    }
}
