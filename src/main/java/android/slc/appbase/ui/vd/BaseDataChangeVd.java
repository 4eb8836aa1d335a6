/*
 * Vd that links its own VmBox's global refresh field with that of an optional linked VmBox. A
 * change in its own VmBox is copied into the linked one, and a change in the linked one makes its
 * own VmBox refresh. With no link, its own change refreshes its own VmBox directly. Property
 * callbacks are added in initMustCondition and removed in onDestroy.
 */
package android.slc.appbase.ui.vd;

import android.view.View;

import androidx.activity.result.ActivityResultCaller;
import androidx.databinding.Observable;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ObjectUtils;

/**
 * 功能: 公共的功能
 * <p>
 * 含义：
 * 1.公共的数据刷新，可与联动的VmBox互相通知刷新
 */
public class BaseDataChangeVd<VB extends BaseDataChangeVmBox> extends BaseAppVd<VB> {
    protected BaseDataChangeVmBox linkageDataChangeVmBox;

    /**
     * These anonymous callbacks hold this Vd, so onDestroy removes them to keep the VmBoxes from
     * referencing it afterwards.
     */
    private final Observable.OnPropertyChangedCallback vmBoxNotifyRefreshByGlobalCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {

            // Reads the field's current value rather than using sender, so the value passed on is
            // whatever was last set.
            Object data = vmBox.notifyRefreshByGlobal.get();
            notifyPageShelfRefresh(data);
        }
    };
    private final Observable.OnPropertyChangedCallback linkageDataChangeNotifyRefreshByGlobalCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            Object data = linkageDataChangeVmBox.notifyRefreshByGlobal.get();
            notifyVmRefresh(data);
        }
    };

    public void init(ActivityResultCaller activityResultCaller, View contentView, VB vmBox, BaseDataChangeVmBox linkageBaseDataChangeVmBox) {
        this.linkageDataChangeVmBox = linkageBaseDataChangeVmBox;

        // Must follow the assignment above: super.init calls initMustCondition, which reads the
        // linked VmBox.
        super.init(activityResultCaller, contentView, vmBox);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initMustCondition() {
        if (vmBox != null) {
            vmBox.notifyRefreshByGlobal.addOnPropertyChangedCallback(vmBoxNotifyRefreshByGlobalCallback);
        }

        if (linkageDataChangeVmBox != null) {
            linkageDataChangeVmBox.notifyRefreshByGlobal.addOnPropertyChangedCallback(linkageDataChangeNotifyRefreshByGlobalCallback);
        }
    }

    protected void notifyVmRefresh(Object notifyData) {
        if (vmBox != null) {

            // notifyData is not used here; subclasses can override this method to act on it.
            vmBox.refresh();
        }
    }

    protected void notifyPageShelfRefresh(Object notifyData) {

        final BaseDataChangeVmBox linkageDataChangeVmBox = this.linkageDataChangeVmBox;

        if (linkageDataChangeVmBox != null) {
            // ObservableField.set does not notify when given the same object, so for equal data
            // notifyChange fires the linked callback anyway; e.g. posting the same item twice
            // refreshes twice.
            if (ObjectUtils.equals(linkageDataChangeVmBox.notifyRefreshByGlobal.get(), notifyData)) {
                linkageDataChangeVmBox.notifyRefreshByGlobal.notifyChange();
            } else {
                linkageDataChangeVmBox.notifyRefreshByGlobal.set(notifyData);
            }

        } else {
            notifyVmRefresh(notifyData);
        }
    }

    /**
     * 返回联动的VmBox，未设置时为null
     */
    public <T extends BaseCommonPageShelfVmBox> T getLinkageDataChangeVmBox() {

        // The cast is unchecked, so a linked VmBox of another type fails only where the caller
        // assigns the result.
        if (linkageDataChangeVmBox != null) {
            return (T) linkageDataChangeVmBox;
        }
        return null;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Uses the same null checks as initMustCondition, so only callbacks that were added are
        // removed.
        super.onDestroy(owner);

        if (vmBox != null) {
            vmBox.notifyRefreshByGlobal.removeOnPropertyChangedCallback(vmBoxNotifyRefreshByGlobalCallback);
        }

        if (linkageDataChangeVmBox != null) {
            linkageDataChangeVmBox.notifyRefreshByGlobal.removeOnPropertyChangedCallback(linkageDataChangeNotifyRefreshByGlobalCallback);
        }
    }
}
