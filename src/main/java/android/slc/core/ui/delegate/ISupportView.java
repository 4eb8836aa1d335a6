package android.slc.core.ui.delegate;

import android.os.Bundle;

/**
 * 页面的统一生命周期：onBindViewBefore -> setContentView -> onBindView -> onBindViewLater，获得焦点后 onLazyLoad
 */
public interface ISupportView {
    /**
     * @return 布局id 或 View
     */
    Object setContentView();

    void onBindViewBefore();

    void onBindView(Bundle savedInstanceState);

    void onBindViewLater();

    void onLazyLoad();
}
