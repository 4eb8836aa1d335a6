/*
 * Adds editing to the attachment list view-model: picking files, marking them editable, showing or
 * hiding the add button, and starting uploads. selectAtt fires selectAttEvent, the UI launches a
 * picker, and its result comes back through selectAttEventResultCallback. The picked items are
 * wrapped as Attachment and appended to the list. notifyChange then runs
 * onDataListChangedCallback, which updates both the empty hint and showAddBtn.
 */
package android.slc.extras.component.attchment.domain;

import android.slc.core.vm.SingleLiveEvent;
import android.slc.extras.component.attchment.entity.Attachment;
import android.slc.mp.po.i.IBaseItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.CollectionUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 附件变更Model<br/>
 * 含选择事件相关
 *
 * @param <T> 附件适配器
 */
public class AttachmentEditVmBox<T extends AttachmentReviewVmBox.AttachmentAdapter> extends AttachmentReviewVmBox<T> {

    /**
     * Exposed as a field so a view can register it directly as an activity-result callback.
     */
    public final ActivityResultCallback<List<IBaseItem>> selectAttEventResultCallback
            = this::onSelectAttResultCallback;

    /**
     * 选择附件事件的触发
     */
    protected final SingleLiveEvent<Void> selectAttEvent = new SingleLiveEvent<>();

    /**
     * 是否显示选择附件的按钮
     */
    public final ObservableBoolean showAddBtn = new ObservableBoolean(true);

    /**
     * 最大附件数量
     */
    private int maxCount = 9;

    @Override
    protected void onDataListChangedCallback(List<Attachment> dataList) {
        super.onDataListChangedCallback(dataList);
        // With maxCount 9, eight items show the button and nine hide it. Changing maxCount takes
        // effect only on the next list change.
        this.showAddBtn.set(dataList.size() < maxCount);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMaxCount() {
        return this.maxCount;
    }


    // --------------------------- selectAtt ---------------------------

    public LiveData<Void> getSelectAttEvent() {
        return selectAttEvent;
    }

    public void selectAtt() {
        // Fires a payload-less SingleLiveEvent, so the observer opens the picker once per call.
        this.selectAttEvent.call();
    }

    // --------------------------- upload ---------------------------

    public Observable<Attachment> uploadAttachment() {
        // Delegates to the adapter, which must be set before calling.
        return getAttachmentAdapter().uploadAttachment();
    }

    // --------------------------- callback ---------------------------

    /**
     * 选择文件后，对选择的文件进行加载
     *
     * @param attList 附件实体信息
     */
    protected void onSelectAttResultCallback(List<IBaseItem> attList) {
        // A null result, such as a cancelled pick, is ignored. The count is not capped here, so
        // only the button visibility reflects maxCount.
        if (attList != null) {
            List<Attachment> addAttList = new ArrayList<>();
            for (IBaseItem item : attList) {
                addAttList.add(new Attachment(item));
            }
            if (!CollectionUtils.isEmpty(addAttList)) {
                CollectionUtils.forAllDo(addAttList, (i, e) -> e.setIsAllowEditStatus(1));
                getDataList().addAll(addAttList);
                // This triggers the property callback registered in the parent constructor, which
                // updates the hint and the add button.
                this.dataListOf.notifyChange();
            }
        }
    }

    /**
     * 对刷新数据进行处理<br/>
     * 1. 设置为可编辑状态
     * 2. 添加之后进行通知
     */
    @Override
    public void onSucceed(List<Attachment> dataList) {
        // Marks loaded items editable before super.onSucceed adds them and notifies.
        CollectionUtils.forAllDo(dataList, (i, e) -> e.setIsAllowEditStatus(1));
        // super.onSucceed添加之后进行通知处理
        super.onSucceed(dataList);
    }

    /**
     * 对刷新子项数据再处理<br/>
     * 1. 更新附件通知
     *
     * @return 附件
     */
    public Function<Attachment, Attachment> refreshAttachment() {
        // Intended for an Rx map step. It pushes each attachment to the item-change LiveData and
        // passes it through unchanged.
        return attachment -> {
            this.notifyAttItemDataChangeLd.setValue(attachment);
            return attachment;
        };
    }
}
