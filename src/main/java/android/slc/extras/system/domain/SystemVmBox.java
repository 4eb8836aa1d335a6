/*
 * Holds an observable update-handling status that starts at the default value 0, while 1 records
 * that the update was skipped.
 */
package android.slc.extras.system.domain;

import android.slc.appbase.vmbox.AffiliatedVmBox;

import androidx.databinding.ObservableInt;

public class SystemVmBox extends AffiliatedVmBox {
    /**默认状态*/
    public static final int UPDATE_STATUS_NONE = 0;
    /**跳过*/
    public static final int UPDATE_STATUS_SKIP = 1;

    //更新状态
    public ObservableInt updateHandlerStatusOf = new ObservableInt(UPDATE_STATUS_NONE);
}
