/*
 * Base fragment whose view is built through a BaseViewDelegate that turns the setContentView()
 * result, a layout id or a View, into the fragment's content view. Loading is tied to visibility:
 * loadData runs from onResume when the fragment is not hidden, and from onHiddenChanged when it
 * becomes shown while resumed. Its return value is stored and passed back on the next call, and it
 * is cleared when the view is destroyed, so a rebuilt view is treated as not yet loaded.
 */
package com.brivolix.junlv.utils.fragment;

import android.os.Bundle;
import android.slc.core.ui.delegate.BaseViewDelegate;
import android.slc.core.ui.delegate.ISupportView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 懒加载 Fragment：onBindViewBefore -> setContentView -> onBindView -> onBindViewLater，
 * 每次对用户可见（onResume 且未隐藏）时回调 loadData(isLoadData)，返回值记为是否已加载
 */
public abstract class LazyFragment extends Fragment implements ISupportView {
    protected BaseViewDelegate mViewDelegate;
    /**
     * 上次 loadData 的返回值，视图重建后重置
     */
    protected boolean isLoadData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created anew for every view, so mViewDelegate always refers to the current view.
        mViewDelegate = new FragmentViewDelegate(this, inflater, container);
        mViewDelegate.onCreate(savedInstanceState);
        return mViewDelegate.getContentView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking isHidden keeps fragments hidden with a hide transaction from loading when the
        // host resumes.
        if (!isHidden()) isLoadData = loadData(isLoadData);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not call onResume, so this covers a fragment being shown
        // again. Requiring isResumed skips shows that happen while the fragment is stopped;
        // onResume handles those later.
        if (!hidden && isResumed()) isLoadData = loadData(isLoadData);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super means a view rebuilt from the back stack loads its data again.
        isLoadData = false;
    }

    /**
     * @param isLoad 之前是否已加载过
     * @return 是否已加载
     */
    public abstract boolean loadData(boolean isLoad);

    public <T extends View> T findViewById(int id) {
        // Only valid after onCreateView. Before that mViewDelegate is null.
        return mViewDelegate.getContentView().findViewById(id);
    }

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

    /**
     * 把 setContentView() 返回的布局 id / View 作为 Fragment 的内容
     */
    private static class FragmentViewDelegate extends BaseViewDelegate {
        private final LayoutInflater inflater;
        private final ViewGroup container;

        FragmentViewDelegate(ISupportView supportView, LayoutInflater inflater, ViewGroup container) {
            super(supportView);
            this.inflater = inflater;
            this.container = container;
        }

        @Override
        protected void onSetContentView(Object content) {
            if (content instanceof Integer) {
                // attachToRoot is false because the fragment manager adds the returned view to the
                // container itself. Content of any other type leaves the delegate's contentView
                // unchanged.
                contentView = inflater.inflate((Integer) content, container, false);
            } else if (content instanceof View) {
                contentView = (View) content;
            }
        }
    }
}
