/*
 * Shared model state for list screens. dataListOf holds the items, showItemClickUiOf carries the
 * Bundle that asks the view to open a target screen, and itemClickRegisterActivityFunc supplies
 * the contract and result callback that the view registers. The constructor attaches a default
 * result callback when none is set: returned data goes to notifyRefreshByGlobal and plain bundles
 * go to onActivityResult. Subclasses decide whether items open anything by overriding
 * createGotoTargetActivityItw.
 */
package android.slc.appbase.ui.vd;

import android.os.Bundle;
import android.slc.appbase.utils.AppIntentUtils;
import android.slc.core.vm.SingleLiveEvent;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 公共的列表VmBox
 * <p>
 * 含义：
 * 1.持有列表数据 dataListOf，数据变化后调用 dataListOf.notifyChange() 通知界面刷新
 * 2.点击条目可打开目标界面（{@link #createGotoTargetActivityItw()}），目标界面的结果会全局通知刷新
 */
public abstract class BaseListCommonVmBox<T> extends BaseDataChangeVmBox
        implements BaseRegisterActivityFunc.IIntegrationRegisterActivityFunc {

    /**
     * Editing the list in place does not fire ObservableField callbacks; only set or notifyChange
     * does.
     */
    public final ObservableField<List<T>> dataListOf = new ObservableField<>(new ArrayList<>());
    /**
     * A SingleLiveEvent hands each Bundle out once, so an observer that subscribes again does not
     * relaunch the target.
     */
    public final SingleLiveEvent<Bundle> showItemClickUiOf = new SingleLiveEvent<>();
    private BaseRegisterActivityFunc.IntentTargetWrapper intentTargetWrapper;
    /**
     * 字段初始化时创建，重写 createGotoTargetActivityItw 时不能读取子类字段
     */
    public final BaseRegisterActivityFunc<Serializable> itemClickRegisterActivityFunc = createActionRegisterActivityFunc();

    public BaseListCommonVmBox() {
        // Fills in a callback only when createActionRegisterActivityFunc returned a function
        // without one, so an override that sets its own callback keeps it.
        if (itemClickRegisterActivityFunc != null && itemClickRegisterActivityFunc.getOnTargetActivityResultCallback() == null) {
            itemClickRegisterActivityFunc.setOnActivityResultCallback(new BaseRegisterActivityFunc.OnActivityResultCallback<Serializable>() {
                @Override
                public void onIntentData(Serializable data) {
                    notifyRefreshByGlobal(data);
                }

                @Override
                public void onIntentBundle(Bundle bundle) {
                    BaseListCommonVmBox.this.onActivityResult(bundle);
                }
            });
        }
    }

    public List<T> getDataList() {
        return dataListOf.get();
    }

    /**
     * 条目点击：有目标界面时带上数据打开
     */
    public void itemClick(int position, T data) {
        // Sends nothing when no target is configured or when the item is non-null and not
        // Serializable; a null item still triggers the open.
        if (getGotoTargetActivityItw() != null && (data == null || data instanceof Serializable)) {
            showItemClickUiOf.setValue(AppIntentUtils.getBundleByData((Serializable) data));
        }
    }

    /**
     * 加载失败，提示信息
     */
    protected void onFailed(int errorCode, String errorMessage) {
        // A null or empty message produces no toast.
        if (!StringUtils.isEmpty(errorMessage)) {
            ToastUtils.showShort(errorMessage);
        }
    }

    @Override
    public BaseRegisterActivityFunc<Serializable> createActionRegisterActivityFunc() {
        // Runs during field initialization and reads the same cached wrapper that itemClick and
        // the view check later.
        return new SimpleRegisterActivityFunc<>(getGotoTargetActivityItw());
    }

    @Override
    public final BaseRegisterActivityFunc.IntentTargetWrapper getGotoTargetActivityItw() {
        // Only a non-null result is cached; if createGotoTargetActivityItw returns null, it is
        // called again on every later call.
        if (this.intentTargetWrapper == null) {
            this.intentTargetWrapper = createGotoTargetActivityItw();
        }
        return this.intentTargetWrapper;
    }

    protected BaseRegisterActivityFunc.IntentTargetWrapper createGotoTargetActivityItw() {
        // With the default null, itemClick posts nothing and BaseListVd registers no launcher.
        return null;
    }
}
