/*
 * Base activity that, after the parent class binds the view, creates a CustomizeToolBarVd over the
 * window's decor view for subclasses to use.
 */
package com.brivolix.junlv.reconstitution.ui;

import android.os.Bundle;
import android.slc.appbase.ui.activity.base.AppMvvmBaseActivity;
import android.slc.appbase.vm.AppBaseViewModel;

import androidx.databinding.ViewDataBinding;

import com.brivolix.junlv.reconstitution.ui.vd.CustomizeToolBarVd;

public abstract class AppMvvmBaseMyToolBarActivity<V extends ViewDataBinding, VM extends AppBaseViewModel> extends AppMvvmBaseActivity<V, VM> {

    protected CustomizeToolBarVd customizeToolBarVd;

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        // customizeToolBarVd stays null until this line runs. Subclasses overriding onBindView
        // must call super first before they use it.
        customizeToolBarVd = new CustomizeToolBarVd(this, getWindow().getDecorView());
    }
}
