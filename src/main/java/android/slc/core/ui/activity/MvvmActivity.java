/*
 * Activity that swaps in an MvvmViewDelegate and exposes its data binding typed as V.
 */
package android.slc.core.ui.activity;

import android.os.Bundle;
import android.slc.core.ui.delegate.MvvmViewDelegate;

import androidx.databinding.ViewDataBinding;

public abstract class MvvmActivity<V extends ViewDataBinding> extends VmActivity
{

    @Override
    protected void onInitViewDelegate( Bundle savedInstanceState )
    {
        mViewDelegate = new MvvmViewDelegate<V>( this );
        mViewDelegate.onCreate( savedInstanceState );
    }

    protected MvvmViewDelegate<V> getMvvmViewDelegate()
    {
        // The cast holds because onInitViewDelegate always assigns an MvvmViewDelegate here.
        return (MvvmViewDelegate<V>) mViewDelegate;
    }

    protected V getDataBinding()
    {
        return getMvvmViewDelegate().getDataBinding();
    }

}
