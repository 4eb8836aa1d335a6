/*
 * Fragment base that follows the same hook order as the activity delegate, inflating layout ids
 * through DataBinding and falling back to plain inflation. Lazy loading runs on the first resume
 * of each view, since it is re-armed when the view is destroyed. Helpers fetch ViewModels from the
 * activity or fragment scope and forward a BaseViewModel's events to the host activity.
 */
package android.slc.core.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.slc.core.ui.delegate.ISupportView;
import android.slc.core.vm.BaseViewModel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * <p> 基类 Fragment(带绑定数据) </p>
 * 顺序：onBindViewBefore -> setContentView -> onBindView -> onBindViewLater，首次 onResume 时 onLazyLoad
 */
public abstract class MvvmFragment<V extends ViewDataBinding> extends Fragment implements ISupportView {
    /**
     * Stays null when the content is a View or the layout is not a binding layout.
     */
    private V dataBinding;
    private View contentView;
    /**
     * Reset in onDestroyView so a recreated view loads again.
     */
    private boolean isLazyLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        onBindViewBefore();
        Object content = setContentView();
        if (content instanceof Integer) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container.
            dataBinding = DataBindingUtil.inflate(inflater, (Integer) content, container, false);
            // Non-binding layouts get a plain inflate so the fragment still has a view.
            contentView = dataBinding != null ? dataBinding.getRoot() : inflater.inflate((Integer) content, container, false);
        } else if (content instanceof View) {
            // Any value other than a layout id or a View leaves contentView null, so the fragment
            // has no view and onViewCreated is not called.
            contentView = (View) content;
        }
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view's lifecycle owner, not the fragment, stops binding updates once the view is
        // destroyed while the fragment stays on the back stack.
        if (dataBinding != null) dataBinding.setLifecycleOwner(getViewLifecycleOwner());
        onBindView(savedInstanceState);
        onBindViewLater();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the first resume loads; a resume after returning from another page does not,
        // unless the view was destroyed and rebuilt in between.
        if (!isLazyLoaded) {
            isLazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLazyLoaded = false;
    }

    /**
     * Empty hooks so subclasses override only the stages they need.
     */
    @Override
    public void onBindViewBefore() {
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
    }

    @Override
    public void onBindViewLater() {
    }

    @Override
    public void onLazyLoad() {
    }

    public V getDataBinding() {
        return dataBinding;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * 通过所在 Activity 的 Provider 获取（同一 Activity 下共享）
     */
    protected <VM extends ViewModel> VM getVmByActivityProvider(Class<VM> modelClass) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this from onAttach onward.
        FragmentActivity activity = requireActivity();
        return new ViewModelProvider(activity,
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication())).get(modelClass);
    }

    /**
     * 通过此 Fragment 的 Provider 获取
     */
    protected <VM extends ViewModel> VM getVmByFragmentProvider(Class<VM> modelClass) {
        // Scoped to this fragment, so the instance lives until the fragment itself is finally
        // removed.
        return new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(modelClass);
    }

    /**
     * 观察 viewModel 的打开页面、结果和关闭事件，作用于所在 Activity
     */
    protected void registerLiveEvent(BaseViewModel viewModel) {
        // Uses the view lifecycle owner, so this must run between onCreateView and onDestroyView,
        // for example from onBindViewLater.
        viewModel.getResultOf().observe(getViewLifecycleOwner(), bundle -> {
            Intent intent = new Intent();
            if (bundle != null) intent.putExtras(bundle);
            requireActivity().setResult(Activity.RESULT_OK, intent);
        });
        // Finishing and results act on the host activity, not on the fragment.
        viewModel.getFinishOf().observe(getViewLifecycleOwner(), v -> requireActivity().finish());
        // Uses the fragment's own startActivity with the intent built by the ViewModel.
        viewModel.getStartActivityOf().observe(getViewLifecycleOwner(), this::startActivity);
    }
}
