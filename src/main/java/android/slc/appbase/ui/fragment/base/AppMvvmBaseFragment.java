/*
 * Fragment base whose view model type comes from its own second type parameter. It looks up the
 * view model first, then observes live events, including ARouter navigation, against the view
 * lifecycle.
 */
package android.slc.appbase.ui.fragment.base;

import android.slc.appbase.vm.AppBaseViewModel;
import android.slc.commonlibrary.util.compat.SlcReflexUtils;
import android.slc.core.ui.fragment.MvvmFragment;

import androidx.databinding.ViewDataBinding;

/**
 * AppBase 的 MVVM Fragment：onBindViewBefore 中创建 viewModel（本 Fragment 作用域），
 * onBindViewLater 中注册事件（含 ARouter 跳转）
 */
public abstract class AppMvvmBaseFragment<V extends ViewDataBinding, VM extends AppBaseViewModel>
        extends MvvmFragment<V> {

    protected VM viewModel;

    @Override
    public void onBindViewBefore() {
        super.onBindViewBefore();
        onInitViewModel();
    }

    protected void onInitViewModel() {
        viewModel = getVmByFragmentProvider(getThisVmClass());
    }

    /**
     * 获取此 Fragment 的 [VM.class]（第1个泛型参数）
     */
    protected Class<VM> getThisVmClass() {
        // Index 1 is the second type parameter, VM, because V is index 0.
        return SlcReflexUtils.getGenericSuperclass(this.getClass(), 1, AppBaseViewModel.class);
    }

    @Override
    public void onBindViewLater() {
        super.onBindViewLater();
        onRegisterLiveEvent();
    }

    protected void onRegisterLiveEvent() {
        // Needs viewModel to be set, so an override of onInitViewModel must still assign it.
        registerLiveEvent(viewModel);
        // Tied to the view's lifecycle rather than the fragment's, so the observer ends with the
        // view and a recreated view registers it again. Navigation uses the fragment's context.
        viewModel.getStartActivityByARouterOf().observe(getViewLifecycleOwner(), postcard -> postcard.navigation(requireContext()));
    }
}
