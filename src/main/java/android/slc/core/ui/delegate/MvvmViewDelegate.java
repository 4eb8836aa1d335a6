/*
 * Variant of the view delegate that inflates layout ids through DataBinding, keeps the binding for
 * the page, and falls back to the plain path for Views.
 */
package android.slc.core.ui.delegate;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 带 DataBinding 的视图代理：布局id 通过 DataBindingUtil 设置
 */
public class MvvmViewDelegate<V extends ViewDataBinding> extends VmViewDelegate {
    private V dataBinding;

    public MvvmViewDelegate(ISupportView supportView) {
        super(supportView);
    }

    @Override
    protected void onSetContentView(Object content) {
        if (content instanceof Integer) {
            AppCompatActivity activity = (AppCompatActivity) supportView;
            // Returns null when the layout is not a data binding layout; the content is still set.
            dataBinding = DataBindingUtil.setContentView(activity, (Integer) content);
            if (dataBinding != null) {
                // Ties LiveData in binding expressions to the activity's lifecycle so they update
                // while it is active.
                dataBinding.setLifecycleOwner(activity);
                contentView = dataBinding.getRoot();
            } else {
                // Without a binding, the root is read back from the content frame, as the base
                // class does.
                contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            }
        } else {
            // Views and any other values go through the base class, which leaves dataBinding null.
            super.onSetContentView(content);
        }
    }

    public V getDataBinding() {
        return dataBinding;
    }
}
