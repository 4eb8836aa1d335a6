/*
 * After the superclass's bar setup, pads the content below the now transparent status bar.
 * Whenever the view model posts an ARouter postcard, it navigates from this activity.
 */
package android.slc.appbase.ui.activity.base;

import android.slc.appbase.vm.AppBaseViewModel;
import android.slc.core.ui.activity.FastMvvmActivity;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BarUtils;

/**
 * AppBase 的 MVVM Activity：透明状态栏，并处理 ViewModel 发出的 ARouter 跳转
 */
public abstract class AppMvvmBaseActivity<V extends ViewDataBinding, VM extends AppBaseViewModel>
        extends FastMvvmActivity<V, VM> {

    @Override
    protected void onInitBarVm() {
        super.onInitBarVm();
        BarUtils.transparentStatusBar(this);
        configStatusBar();
    }

    /**
     * 状态栏透明后，默认让内容从状态栏下方开始；需要内容延伸到状态栏时重写
     */
    protected void configStatusBar() {
        View content = findViewById(android.R.id.content);
        // Adds the status bar height to the existing top padding; a second call would add it
        // again.
        content.setPadding(content.getPaddingLeft(), content.getPaddingTop() + BarUtils.getStatusBarHeight(),
                content.getPaddingRight(), content.getPaddingBottom());
    }

    @Override
    protected void onRegisterLiveEvent() {
        super.onRegisterLiveEvent();
        // Observed with this activity as lifecycle owner, and each posted postcard navigates with
        // this activity as the context.
        viewModel.getStartActivityByARouterOf().observe(this, postcard -> postcard.navigation(this));
    }
}
