/*
 * MVVM activity that resolves its ViewModel from the class's second generic argument before
 * binding. It registers that ViewModel's live events after binding, using the activity-scoped
 * provider from VmActivity.
 */
package android.slc.core.ui.activity;

import android.slc.commonlibrary.util.compat.SlcReflexUtils;
import android.slc.core.vm.BaseViewModel;

import androidx.databinding.ViewDataBinding;

/**
 * <p> 快速MVVM的Activity，无需手动写各种初始化 </p>
 *
 * @param <V>  {@link androidx.databinding.ViewDataBinding} 的子类
 * @param <VM> {@link BaseViewModel} 的子类
 */
public abstract class FastMvvmActivity<V extends ViewDataBinding, VM extends BaseViewModel>
        extends MvvmActivity<V>
{

    protected VM viewModel;

    @Override
    public void onBindViewBefore()
    {
        super.onBindViewBefore();
        // The ViewModel is fetched before binding, so it exists by the time onBindViewLater
        // registers events.
        onInitViewModel();
    }

    /**
     * 获取 [VM]
     */
    protected void onInitViewModel()
    {
        // Unchecked cast. It holds because the class comes from the VM type argument.
        viewModel = (VM) getVmByActivityProvider( getThisVmClass() );
    }

    /**
     * 获取此 Activity 的 [VM.class]
     */
    protected Class<VM> getThisVmClass()
    {
        // Index 1 selects VM; index 0 is the binding type V.
        return SlcReflexUtils.getGenericSuperclass(
                this.getClass(),
                1,
                BaseViewModel.class
        );
    }

    @Override
    public void onBindViewLater()
    {
        super.onBindViewLater();
        // Runs after onBindViewBefore has set viewModel.
        onRegisterLiveEvent();
    }

    /**
     * 注册事件
     */
    protected void onRegisterLiveEvent()
    {
        registerLiveEvent( viewModel );
    }

}
