/*
 * Activity that installs a VmViewDelegate and forwards ViewModel lookup and live-event
 * registration to it. It offers an app-wide scope and a per-activity scope.
 */
package android.slc.core.ui.activity;

import android.os.Bundle;
import android.slc.core.ui.delegate.VmViewDelegate;
import android.slc.core.vm.BaseViewModel;

import androidx.lifecycle.ViewModel;

public abstract class VmActivity extends BaseActivity
{

    @Override
    protected void onInitViewDelegate( Bundle savedInstanceState )
    {
        mViewDelegate = new VmViewDelegate( this );
        mViewDelegate.onCreate( savedInstanceState );
    }

    protected VmViewDelegate getVmViewDelegate()
    {
        // The cast holds for this class and for subclasses whose delegates extend VmViewDelegate,
        // such as MvvmViewDelegate.
        return (VmViewDelegate) mViewDelegate;
    }

    /**
     * 通过应用级 Provider 获取
     */
    protected <VM extends ViewModel> VM getVmByAppProvider( Class<VM> modelClass )
    {
        // The app-level provider can share one instance beyond this activity's lifetime.
        return getVmViewDelegate().getVmByAppProvider( modelClass );
    }

    /**
     * 通过此 Activity 的 Provider 获取
     */
    protected <VM extends ViewModel> VM getVmByActivityProvider( Class<VM> modelClass )
    {
        // The instance is tied to this activity and survives configuration changes.
        return getVmViewDelegate().getVmByActivityProvider( modelClass );
    }

    /**
     * 注册 [viewModel] 的事件
     */
    protected void registerLiveEvent( BaseViewModel viewModel )
    {
        getVmViewDelegate().registerLiveEvent( viewModel );
    }

}
