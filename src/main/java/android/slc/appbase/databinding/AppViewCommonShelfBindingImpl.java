/*
 * Concrete binding for the shelf layout. Its constructor maps the inflated tree into a three-slot
 * array: slot 0 is the root LinearLayout, and slots 1 and 2 hold the indicator and the pager,
 * found by id. No variables or observed fields are handled here. Binding work therefore reduces to
 * setting and clearing a single dirty flag under the instance lock.
 */
package android.slc.appbase.databinding;

import android.slc.appbase.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AppViewCommonShelfBindingImpl extends AppViewCommonShelfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts as all bits set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The values 1 and 2 are the array slots that the private constructor casts to
        // MagicIndicator and ViewPager.
        sViewsWithIds.put(R.id.magic_indicator, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public AppViewCommonShelfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root at index 0 plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AppViewCommonShelfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MagicIndicator) bindings[1], (ViewPager) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the inflater set on the root view, once the view has been captured.
        this.mboundView0.setTag(null);

        // Links the root view to this binding so DataBindingUtil can find it from the view later.
        setRootTag(root);

        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used, since there is nothing else to track.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to push to the views, so executing the binding only marks it clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to the base class is 0, so nothing is observed and no change can
        // require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }
}
