/*
 * Base page-side controller that is bound to a page, its content view and a VmBox, and observes
 * the page's lifecycle. init() stores them, registers as a lifecycle observer, then calls
 * initView() before initMustCondition(), so subclasses can build views and launchers before they
 * wire observers.
 */
package android.slc.appbase.ui.vd;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultCaller;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Vd基类：持有页面、VmBox并观察页面生命周期
 */
public class BaseAppVd<VB extends BaseAppVmBox> implements DefaultLifecycleObserver {
    protected ActivityResultCaller activityResultCaller;
    protected LifecycleOwner lifecycleOwner;

    protected Context context;
    protected View contentView;
    protected VB vmBox;

    public void init(ActivityResultCaller activityResultCaller, View contentView, VB vmBox) {
        this.activityResultCaller = activityResultCaller;
        // activityResultCaller must also be a LifecycleOwner, or the cast throws.
        this.lifecycleOwner = (LifecycleOwner) activityResultCaller;
        this.contentView = contentView;
        this.context = contentView.getContext();
        this.vmBox = vmBox;

        lifecycleOwner.getLifecycle().addObserver(this);

        this.initView();
        this.initMustCondition();
    }

    protected void initView() {
    }

    protected void initMustCondition() {
    }
}
