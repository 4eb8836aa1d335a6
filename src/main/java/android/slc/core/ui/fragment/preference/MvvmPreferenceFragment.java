/*
 * Preference screen base: a subclass returns an XML resource id, which is loaded for the given
 * root key before onBindView receives the same arguments.
 */
package android.slc.core.ui.fragment.preference;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceFragmentCompat;

/**
 * <p> 基类 PreferenceFragment </p>
 * setContentView() 返回 xml 资源id，加载后回调 onBindView
 */
public abstract class MvvmPreferenceFragment extends PreferenceFragmentCompat {

    /**
     * @return R.xml.* 偏好设置资源id
     */
    public abstract Object setContentView();

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Object content = setContentView();
        // Any non-Integer value loads no preferences, but onBindView is still called.
        if (content instanceof Integer) {
            setPreferencesFromResource((Integer) content, rootKey);
        }
        onBindView(savedInstanceState, rootKey);
    }

    /**
     * Default does nothing; override to find preferences and set listeners.
     */
    public void onBindView(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
    }
}
