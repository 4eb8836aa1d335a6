/*
 * Base view model that adds a one-shot ARouter navigation event, hands that event to app-level VM
 * boxes when they register, and turns Serializable results into Bundles for the inherited result
 * methods.
 */
package android.slc.appbase.vm;

import android.app.Application;
import android.slc.appbase.ui.vd.BaseAppVmBox;
import android.slc.appbase.utils.AppIntentUtils;
import android.slc.core.domain.VmBox;
import android.slc.core.vm.SingleLiveEvent;
import android.slc.corelifecycle.vm.RxViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.Postcard;

import java.io.Serializable;

public class AppBaseViewModel extends RxViewModel {

    public AppBaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 使用ARouter的方式打开Activity的事件
     */
    protected SingleLiveEvent<Postcard> startActivityByARouterOf = new SingleLiveEvent<>();

    /**
     * Exposed as read-only LiveData so only this view model and the boxes holding the event can
     * post postcards.
     */
    public LiveData<Postcard> getStartActivityByARouterOf() {
        return startActivityByARouterOf;
    }

    @Override
    protected void registerVmBox(VmBox vmBox) {
        super.registerVmBox(vmBox);
        // Only BaseAppVmBox instances receive the event; other boxes get the base registration
        // alone.
        if (vmBox instanceof BaseAppVmBox) {
            BaseAppVmBox appVmBox = (BaseAppVmBox) vmBox;
            appVmBox.registerStartActivityByARouterFromVm(startActivityByARouterOf);
        }
    }

    /**
     * 返回一组界面传参
     * @param data      数据
     */
    public <T extends Serializable> void fillResult(T data) {
        // Wraps data in a Bundle and delegates to the Bundle overload.
        fillResult(AppIntentUtils.getBundleByData(data));
    }

    /**
     * Same conversion as fillResult, then the Bundle overload that also finishes.
     */
    public <T extends Serializable> void fillResultAndFinish(T data) {
        fillResultAndFinish(AppIntentUtils.getBundleByData(data));
    }
}
