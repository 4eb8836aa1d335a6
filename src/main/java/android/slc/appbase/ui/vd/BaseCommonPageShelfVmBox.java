/*
 * List-page VmBox that asks the page to open an add screen and handles that screen's result. Its
 * add func is built in a field initializer from the lazily cached intent target. The constructor
 * gives it a default callback that publishes returned data as a global refresh and forwards a
 * returned bundle to onActivityResult.
 */
package android.slc.appbase.ui.vd;

import android.os.Bundle;
import android.slc.core.vm.SingleLiveEvent;

import java.io.Serializable;

/**
 * 功能: 公共的列表
 * <p>
 * 含义：
 * 1.公共的列表添加VmBox
 */
public abstract class BaseCommonPageShelfVmBox extends BaseDataChangeVmBox
        implements BaseRegisterActivityFunc.IIntegrationRegisterActivityFunc {

    private BaseRegisterActivityFunc.IntentTargetWrapper intentTargetWrapper;
    public SingleLiveEvent<Bundle> showAddUiOf = new SingleLiveEvent<>();
    /**
     * Built before the constructor body runs, so the null and callback checks below see its final
     * state.
     */
    public final BaseRegisterActivityFunc<Serializable> addRegisterActivityFunc = createActionRegisterActivityFunc();

    public BaseCommonPageShelfVmBox() {
        // Unlike the detail VmBox, returned data only triggers the global refresh; nothing is
        // filled in as a result.
        if (addRegisterActivityFunc != null && addRegisterActivityFunc.getOnTargetActivityResultCallback() == null) {
            addRegisterActivityFunc.setOnActivityResultCallback(new BaseRegisterActivityFunc.OnActivityResultCallback() {
                @Override
                public void onIntentData(Serializable data) {
                    notifyRefreshByGlobal(data);
                }

                @Override
                public void onIntentBundle(Bundle bundle) {
                    BaseCommonPageShelfVmBox.this.onActivityResult(bundle);
                }
            });
        }
    }

    public void showAddUi() {
        // Posts the event without building a bundle here; the observer decides what to launch.
        showAddUiOf.call();
    }

    @Override
    public BaseRegisterActivityFunc<Serializable> createActionRegisterActivityFunc() {
        return new SimpleRegisterActivityFunc<>(getGotoTargetActivityItw());
    }

    @Override
    public final BaseRegisterActivityFunc.IntentTargetWrapper getGotoTargetActivityItw() {
        // Cached after the first non-null result; a null result means the factory is asked again
        // next time.
        if (this.intentTargetWrapper == null) {
            this.intentTargetWrapper = createGotoTargetActivityItw();
        }
        return this.intentTargetWrapper;
    }

    protected BaseRegisterActivityFunc.IntentTargetWrapper createGotoTargetActivityItw() {
        return null;
    }
}
