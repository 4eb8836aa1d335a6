/*
 * Base VmBox for app pages that can hold an event carrying ARouter Postcards.
 */
package android.slc.appbase.ui.vd;

import android.slc.core.vm.SingleLiveEvent;
import android.slc.corelifecycle.domain.RxVmBox;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * AppBase的VmBox基类
 */
public class BaseAppVmBox extends RxVmBox {
    protected SingleLiveEvent<Postcard> startActivityByARouterOf;

    /**
     * Final, so subclasses cannot change how the event is attached; it only stores the reference.
     */
    public final void registerStartActivityByARouterFromVm(SingleLiveEvent<Postcard> startActivityByARouterOf) {
        this.startActivityByARouterOf = startActivityByARouterOf;
    }
}
