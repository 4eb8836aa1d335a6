/*
 * Abstract VmBox whose public field broadcasts global refresh data; subclasses define refresh()
 * and may handle activity result bundles.
 */
package android.slc.appbase.ui.vd;

import android.os.Bundle;

import androidx.databinding.ObservableField;

/**
 * 功能: 公共的数据刷新
 */
public abstract class BaseDataChangeVmBox extends BaseAppVmBox {

    //全局刷新通知
    public final ObservableField<Object> notifyRefreshByGlobal = new ObservableField<>();

    /**
     * Null data is dropped, so observers never get null from here; setting the same object again
     * does not notify.
     */
    protected void notifyRefreshByGlobal(Object data) {
        if (data != null) {
            notifyRefreshByGlobal.set(data);
        }
    }

    public abstract void refresh();

    protected void onActivityResult(Bundle resultExtras) {

    }
}
