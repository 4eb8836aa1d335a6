/*
 * Detail-page VmBox that holds the shown item, asks the page to open an edit screen with it, and
 * handles that screen's result. The edit func is made in a field initializer from the lazily
 * cached intent target. The constructor gives it a default result callback: returned data is
 * published as a global refresh and filled in as a result, and a returned bundle goes to
 * onActivityResult.
 */
package android.slc.appbase.ui.vd;

import android.os.Bundle;
import android.slc.appbase.utils.AppIntentUtils;
import android.slc.core.vm.SingleLiveEvent;

import androidx.databinding.ObservableField;

import java.io.Serializable;

/**
 * 功能: 公共的详情
 * <p>
 * 含义：
 * 1.公共的详情编辑VmBox
 */
public abstract class BaseCommonDetailsShelfVmBox<T extends Serializable> extends BaseDataChangeVmBox
        implements BaseRegisterActivityFunc.IIntegrationRegisterActivityFunc {

    private BaseRegisterActivityFunc.IntentTargetWrapper intentTargetWrapper;
    public ObservableField<T> dataOf = new ObservableField<>();
    public SingleLiveEvent<Bundle> showEditUiOf = new SingleLiveEvent<>();
    /**
     * Created during field initialization, while the superclass constructor chain is still
     * running, so overrides of createActionRegisterActivityFunc or createGotoTargetActivityItw
     * cannot use subclass fields that are assigned later.
     */
    public final BaseRegisterActivityFunc<Serializable> editRegisterActivityFunc = createActionRegisterActivityFunc();

    public BaseCommonDetailsShelfVmBox() {
        // A callback already set by an overridden factory is kept; only an unset one gets the
        // default.
        if (editRegisterActivityFunc != null && editRegisterActivityFunc.getOnTargetActivityResultCallback() == null) {
            editRegisterActivityFunc.setOnActivityResultCallback(new BaseRegisterActivityFunc.OnActivityResultCallback() {
                @Override
                public void onIntentData(Serializable data) {
                    notifyRefreshByGlobal(data);
                    fillResult(AppIntentUtils.getBundleByData(data));
                }

                @Override
                public void onIntentBundle(Bundle bundle) {
                    BaseCommonDetailsShelfVmBox.this.onActivityResult(bundle);
                }
            });
        }
    }

    /**
     * Null leaves the current data in place.
     */
    protected void notifyRefresh(T data) {
        if (data != null) {
            this.dataOf.set(data);
        }
    }

    public void showEditUi() {
        // Bundles the current data, which the Vd passes to the edit launcher.
        showEditUiOf.setValue(AppIntentUtils.getBundleByData(dataOf.get()));
    }

    @Override
    public BaseRegisterActivityFunc<Serializable> createActionRegisterActivityFunc() {
        return new SimpleRegisterActivityFunc<>(getGotoTargetActivityItw());
    }

    @Override
    public final BaseRegisterActivityFunc.IntentTargetWrapper getGotoTargetActivityItw() {
        // Cached after the first non-null result; while the factory returns null, it is asked
        // again on each call.
        if (this.intentTargetWrapper == null) {
            this.intentTargetWrapper = createGotoTargetActivityItw();
        }
        return this.intentTargetWrapper;
    }

    protected BaseRegisterActivityFunc.IntentTargetWrapper createGotoTargetActivityItw() {
        return null;
    }
}
