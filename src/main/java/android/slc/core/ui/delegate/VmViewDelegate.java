/*
 * Delegate that adds ViewModel lookup and connects a BaseViewModel's single-use events to the
 * Activity, which must be a ComponentActivity.
 */
package android.slc.core.ui.delegate;

import android.app.Activity;
import android.content.Intent;
import android.slc.commonlibrary.util.ViewModelProviderFactory;
import android.slc.core.vm.BaseViewModel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * 带 ViewModel 的视图代理
 */
public class VmViewDelegate extends BaseViewDelegate {

    public VmViewDelegate(ISupportView supportView) {
        super(supportView);
    }

    /**
     * 应用级 ViewModel
     */
    public <VM extends ViewModel> VM getVmByAppProvider(Class<VM> modelClass) {
        return ViewModelProviderFactory.getAppViewModelProvider().get(modelClass);
    }

    /**
     * 此 Activity 作用域的 ViewModel
     */
    public <VM extends ViewModel> VM getVmByActivityProvider(Class<VM> modelClass) {
        ComponentActivity activity = (ComponentActivity) supportView;
        // A new provider is made per call, but it reads the activity's ViewModelStore, so the same
        // class gives the same instance across configuration changes.
        return new ViewModelProvider(activity,
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication())).get(modelClass);
    }

    /**
     * 观察 viewModel 的打开页面、结果和关闭事件
     */
    public void registerLiveEvent(BaseViewModel viewModel) {
        ComponentActivity activity = (ComponentActivity) supportView;
        // Observed with the activity as owner, so observers are removed when it is destroyed.
        viewModel.getResultOf().observe(activity, bundle -> {
            Intent intent = new Intent();
            // A null bundle still sets RESULT_OK, with an empty intent.
            if (bundle != null) intent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, intent);
        });
        viewModel.getFinishOf().observe(activity, v -> activity.finish());
        // The intent was built by the ViewModel with the target class and extras.
        viewModel.getStartActivityOf().observe(activity, activity::startActivity);
    }
}
