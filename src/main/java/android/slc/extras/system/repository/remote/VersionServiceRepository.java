/*
 * Creates the version service from the SlcNu singleton and applies the shared scheduler
 * transformer, so callers can subscribe to the latest-version request directly.
 */
package android.slc.extras.system.repository.remote;

import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.extras.system.entify.AppVersions;
import android.slc.or.SlcNu;
import android.slc.rx.SlcRxJavaUtils;

import io.reactivex.rxjava3.core.Observable;

public class VersionServiceRepository {
    public static Observable<SlcEntity<AppVersions>> getVersionByLast() {
        // A service proxy is created on every call, and compose handles only the thread switching.
        return SlcNu.getInstance().create(VersionService.class).getVersionByLast()
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers());
    }
}
