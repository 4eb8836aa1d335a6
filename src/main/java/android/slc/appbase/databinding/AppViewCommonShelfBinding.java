/*
 * Data-binding holder for the app_view_common_shelf layout, exposing its MagicIndicator and
 * ViewPager as final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and every bind overload ends in the base bind lookup. The overloads without a
 * component argument pass DataBindingUtil's default component. A subclass supplies the two views
 * through the protected constructor once it has mapped them from the inflated view tree.
 */
package android.slc.appbase.databinding;

import android.slc.appbase.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AppViewCommonShelfBinding extends ViewDataBinding {

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Both views come from the subclass after it maps the layout's ids; _localFieldCount is the
     * number of observed fields, passed straight to the base class.
     */
    protected AppViewCommonShelfBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MagicIndicator magicIndicator
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static AppViewCommonShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The attachToRoot flag and the parent are passed through unchanged, so the parent still
        // supplies layout params when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppViewCommonShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_common_shelf, root, attachToRoot, component);
    }

    @NonNull
    public static AppViewCommonShelfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppViewCommonShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root has no parent
        // and no layout params from a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_common_shelf, null, false, component);
    }

    public static AppViewCommonShelfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppViewCommonShelfBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding class registered for this layout id, and the cast
        // assumes it yields this type for a view inflated from that layout.
        return (AppViewCommonShelfBinding) bind(component, view, R.layout.app_view_common_shelf);
    }
}
