/*
 * Stops running services by name, optionally sparing those a filter selects.
 */
package android.slc.appbase.utils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ServiceUtils;

public class AppServiceUtils {

    public static void stopAllService() {
        stopAllService(null);
    }

    public static void stopAllService(OnStopAllFilter filter) {
        CollectionUtils.forAllDo(ServiceUtils.getAllRunningServices(), (index, serviceName) -> {
            // A true result from the filter skips that service; a null filter stops every listed
            // service.
            if (filter != null && filter.isStop(serviceName)) return;
            // Exceptions from one stop call are swallowed, so the loop goes on with the remaining
            // services.
            try {
                ServiceUtils.stopService(serviceName);
            } catch (Exception e) {
            }
        });
    }

    public interface OnStopAllFilter {
        boolean isStop(String serviceName);
    }
}
