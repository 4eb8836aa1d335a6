/*
 * Activity base that fetches its ViewModel before the content view is set and wires the
 * ViewModel's page events after binding, using the subclass's first type argument as the ViewModel
 * class.
 */
package android.slc.core.ui.activity;

import android.slc.commonlibrary.util.compat.SlcReflexUtils;
import android.slc.core.vm.BaseViewModel;

/**
 * <p> 快速的带 ViewModel 的Activity（不带绑定数据） </p>
 *
 * @param <VM> {@link BaseViewModel} 的子类
 */
public abstract class FastVmActivity<VM extends BaseViewModel> extends VmActivity {

    protected VM viewModel;

    @Override
    public void onBindViewBefore() {
        super.onBindViewBefore();
        // Runs after the parent's setup, so viewModel is ready before the layout is bound.
        onInitViewModel();
    }

    protected void onInitViewModel() {
        viewModel = getVmByActivityProvider(getThisVmClass());
    }

    /**
     * 获取此 Activity 的 [VM.class]（第0个泛型参数）
     */
    protected Class<VM> getThisVmClass() {
        // If no type argument fits, BaseViewModel.class comes back and that base type is fetched.
        return SlcReflexUtils.getGenericSuperclass(this.getClass(), 0, BaseViewModel.class);
    }

    @Override
    public void onBindViewLater() {
        super.onBindViewLater();
        onRegisterLiveEvent();
    }

    protected void onRegisterLiveEvent() {
        // Relies on viewModel having been set in onBindViewBefore.
        registerLiveEvent(viewModel);
    }
}
