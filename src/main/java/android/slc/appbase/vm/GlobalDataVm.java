/*
 * App-scoped view model holding shared domain boxes plus a named in-memory object cache;
 * clearAllData resets the cache and every box together.
 */
package android.slc.appbase.vm;

import android.app.Application;
import android.slc.commonlibrary.util.ViewModelProviderFactory;
import android.slc.extras.component.dict.vmbox.TreeDictVmBox;
import android.slc.extras.component.location.domain.LocationVmBox;
import android.slc.extras.system.domain.SystemVmBox;
import android.slc.extras.user.domain.UserVmBox;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.blankj.utilcode.util.CacheMemoryUtils;

public class GlobalDataVm extends AndroidViewModel {

    /**
     * Named CacheMemoryUtils cache capped at 512 entries, beyond which least recently used entries
     * are evicted.
     */
    private final CacheMemoryUtils baseCacheMemoryUtils = CacheMemoryUtils.getInstance("baseCache", 512);

    public final SystemVmBox systemVmBox = new SystemVmBox();

    public final UserVmBox userVmBox = new UserVmBox();

    public final LocationVmBox locationVmBox = new LocationVmBox();

    public final TreeDictVmBox treeDictVmBox = new TreeDictVmBox();

    public GlobalDataVm(@NonNull Application application) {
        super(application);
    }

    public static GlobalDataVm getInstance() {
        // Fetched from the application-wide provider, so callers share one instance.
        return ViewModelProviderFactory.getAppViewModelProvider().get(GlobalDataVm.class);
    }


    //<editor-fold desc="对象缓存">

    public <T> T getData(@NonNull String key) {
        // Unchecked cast: a missing key yields null, and a wrong T fails with ClassCastException
        // where the result is assigned.
        return (T) baseCacheMemoryUtils.get(key);
    }

    public void putData(@NonNull String key, @NonNull Object value) {
        baseCacheMemoryUtils.put(key, value);
    }

    public void clearAllData() {
        baseCacheMemoryUtils.clear();
        systemVmBox.clear();
        userVmBox.clear();
        locationVmBox.clear();
        treeDictVmBox.clear();
    }

    //</editor-fold>
}
