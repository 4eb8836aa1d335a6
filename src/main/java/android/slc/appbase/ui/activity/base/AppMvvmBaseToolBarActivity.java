/*
 * Sets up the found toolbar with the activity title and a default back arrow, and exposes it
 * through an ISlcToolBarDelegate. getTitleByIntent lets the starting intent override the title.
 */
package android.slc.appbase.ui.activity.base;

import android.slc.appbase.config.ConstantsBase;
import android.slc.appbase.vm.AppBaseViewModel;
import android.slc.toolbar.ISlcToolBarDelegate;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * 带工具栏的 MVVM Activity：布局中的第一个 {@link Toolbar} 即 mSlcToolbar，返回键关闭页面
 */
public abstract class AppMvvmBaseToolBarActivity<V extends ViewDataBinding, VM extends AppBaseViewModel>
        extends AppMvvmBaseActivity<V, VM> {

    protected Toolbar mSlcToolbar;

    @Override
    protected ISlcToolBarDelegate onInitSlcToolBarDelegate() {
        mSlcToolbar = findToolbar(mViewDelegate.getContentView());
        if (mSlcToolbar == null) {
            // With no Toolbar in the layout, no delegate is returned and mSlcToolbar stays null.
            return null;
        }
        mSlcToolbar.setTitle(getTitle());
        // A navigation icon that is already set, for example in the layout, is kept.
        if (mSlcToolbar.getNavigationIcon() == null) {
            mSlcToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        }
        mSlcToolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The delegate reads and writes the toolbar directly, so a title set through it shows at
        // once.
        return new ISlcToolBarDelegate() {
            @Override
            public CharSequence getTitle() {
                return mSlcToolbar.getTitle();
            }

            @Override
            public void setTitle(CharSequence title) {
                mSlcToolbar.setTitle(title);
            }

            @Override
            public void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {
                mSlcToolbar.setOnMenuItemClickListener(listener);
            }
        };
    }

    /**
     * 标题优先取启动参数 {@link ConstantsBase.Key#KEY_TITLE_LABEL}，没有时用 defTitle
     */
    protected String getTitleByIntent(@StringRes int defTitle) {
        String title = getIntent().getStringExtra(ConstantsBase.Key.KEY_TITLE_LABEL);
        // Example: an intent without the title extra, or with an empty one, gives
        // getString(defTitle).
        return TextUtils.isEmpty(title) ? getString(defTitle) : title;
    }

    /**
     * The view itself is checked first, then its children in index order, each subtree finishing
     * before the next; null is returned when none is found.
     */
    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar toolbar = findToolbar(group.getChildAt(i));
                if (toolbar != null) {
                    return toolbar;
                }
            }
        }
        return null;
    }
}
