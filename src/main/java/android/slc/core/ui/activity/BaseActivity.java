/*
 * Base activity that builds a view delegate in onCreate and serves as its ISupportView host.
 * onBindView first creates an activity-scoped BarVm, then asks the subclass for a toolbar
 * delegate. BarVm drives the status-bar light mode through LiveData. Subclasses replace
 * onInitViewDelegate to install richer delegates while keeping the same lifecycle forwarding.
 */
package android.slc.core.ui.activity;

import android.os.Bundle;
import android.slc.core.ui.delegate.BaseViewDelegate;
import android.slc.core.ui.delegate.ISupportView;
import android.slc.core.vm.BarVm;
import android.slc.toolbar.ISlcToolBarDelegate;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;

/**
 * <p> 基类 Activity(不带绑定数据) </p>
 */
public abstract class BaseActivity extends AppCompatActivity implements ISupportView
{

    /**
     * Set in onCreate, so it is null before super.onCreate returns.
     */
    protected BaseViewDelegate mViewDelegate;
    /**
     * Stays null unless a subclass overrides onInitSlcToolBarDelegate.
     */
    protected ISlcToolBarDelegate mSlcToolBarDelegate;
    protected BarVm mBarVm;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // Runs after super.onCreate so the delegate sees an initialised activity.
        onInitViewDelegate( savedInstanceState );
    }

    /**
     * 初始化 [ViewDelegate]
     */
    protected void onInitViewDelegate( Bundle savedInstanceState )
    {
        mViewDelegate = new BaseViewDelegate( this );
        mViewDelegate.onCreate( savedInstanceState );
    }

    @Override
    public void onBindView( Bundle savedInstanceState )
    {
        // BarVm is set up first, so a toolbar delegate created by a subclass can already read
        // mBarVm.
        onInitBarVm();
        mSlcToolBarDelegate = onInitSlcToolBarDelegate();
    }

    /**
     * 初始化 [BarVm]，并根据其亮色模式设置状态栏
     */
    protected void onInitBarVm()
    {
        // Scoped to this activity, so repeated gets return the same BarVm instance.
        mBarVm = new ViewModelProvider( this,
                getDefaultViewModelProviderFactory()
        ).get( BarVm.class );
        mBarVm.getBarLightModeOb()
                .observe( this,
                        ( aBoolean ) -> BarUtils.setStatusBarLightMode( this,
                                mBarVm.getBarLightMode()
                        )
                );
        // Sets the default to non-light mode, which triggers the observer registered just above.
        mBarVm.setStatusBarLightMode( false );
    }

    @Override
    public void onWindowFocusChanged( boolean hasFocus )
    {
        super.onWindowFocusChanged( hasFocus );
        // Relies on mViewDelegate, which onCreate has already assigned.
        mViewDelegate.onWindowFocusChanged( hasFocus );
    }

    @Override
    public void onBindViewBefore()
    {
    }

    @Override
    public void onBindViewLater()
    {
    }

    /**
     * 添加工具栏的样式
     */
    protected ISlcToolBarDelegate onInitSlcToolBarDelegate()
    {
        // Returning null means no toolbar delegate is used.
        return null;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onLazyLoad()
    {
    }

}
