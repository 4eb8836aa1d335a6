package android.slc.core.domain;

import android.os.Bundle;
import android.slc.core.vm.BaseViewModel;

/**
 * ViewModel 的功能盒子，通过 {@link BaseViewModel#registerVmBox} 挂到 ViewModel 上，随其一起清理
 */
public class VmBox {
    private BaseViewModel viewModel;

    /**
     * 由 ViewModel 注册时调用
     */
    public void attachViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * 返回一组界面传参（未注册到 ViewModel 时忽略）
     */
    public void fillResult(Bundle bundle) {
        if (viewModel != null) viewModel.fillResult(bundle);
    }

    public void fillResultAndFinish(Bundle bundle) {
        if (viewModel != null) viewModel.fillResultAndFinish(bundle);
    }

    /**
     * 由页面打开目标 Activity（未注册到 ViewModel 时忽略）
     */
    public void startActivity(Class<?> clazz, Bundle bundle) {
        if (viewModel != null) viewModel.startActivity(clazz, bundle);
    }

    /**
     * ViewModel 清理时调用
     */
    public void onCleared() {
        viewModel = null;
    }
}
