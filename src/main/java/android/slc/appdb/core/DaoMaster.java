/*
 * Hands out one shared instance of each DAO service, looked up by its interface class and created
 * lazily on first request. A lock-free map read serves repeat calls; a miss takes a class-wide
 * lock, checks again and creates the matching implementation, so concurrent first calls still
 * produce one instance. The nested listener interface lets callers follow items being put, removed
 * and loading finishing.
 */
package android.slc.appdb.core;

import android.slc.appdb.sys.service.CsConfigDaoService;
import android.slc.appdb.sys.service.CsDictDataDaoService;
import android.slc.appdb.sys.service.CsDictTypeDaoService;
import android.slc.appdb.sys.service.CsStateDaoService;
import android.slc.appdb.sys.service.DaoService;
import android.slc.appdb.sys.service.imp.CsConfigDaoServiceImp;
import android.slc.appdb.sys.service.imp.CsDictDataDaoServiceImp;
import android.slc.appdb.sys.service.imp.CsDictTypeDaoServiceImp;
import android.slc.appdb.sys.service.imp.CsStateDaoServiceImp;
import android.slc.appdb.user.service.UserDaoService;
import android.slc.appdb.user.service.imp.UserDaoServiceImp;

import java.util.concurrent.ConcurrentHashMap;

public class DaoMaster {
    /**
     * Keyed by service interface, holding the implementation created for it; entries are never
     * removed.
     */
    private static final ConcurrentHashMap<Class, DaoService> serviceMap = new ConcurrentHashMap<>();

    public static <T extends DaoService> T getService(Class<T> tClass) {
        T service = (T) serviceMap.get(tClass);
        if (service == null) {
            synchronized (DaoMaster.class) {
                // Second read under the lock catches an instance another thread stored while this
                // one waited.
                service = (T) serviceMap.get(tClass);
                if (service == null) {
                    if (tClass.equals(CsDictTypeDaoService.class)) {
                        service = (T) new CsDictTypeDaoServiceImp();
                    } else if (tClass.equals(CsDictDataDaoService.class)) {
                        service = (T) new CsDictDataDaoServiceImp();
                    }else if (tClass.equals(CsStateDaoService.class)){
                        service = (T) new CsStateDaoServiceImp();
                    }else if (tClass.equals(CsConfigDaoService.class)){
                        service = (T) new CsConfigDaoServiceImp();
                    }else if (tClass.equals(UserDaoService.class)){
                        service = (T) new UserDaoServiceImp();
                    }
                    // A class with no matching branch returns null and is not cached, so each such
                    // call takes the lock again.
                    if (service != null) {
                        serviceMap.put(tClass, service);
                    }
                }
            }
        }
        return service;
    }

    /**
     * 实体元素监听器
     *
     * @param <T>
     */
    public interface DaoElementListener<T> {
        /**
         * 元素被放入列表的时回调，这里的ID与位置都趋于内存中的
         *
         * @param i    内存中位置
         * @param item 内存元素
         */
        void onPut(int i, T item);

        /**
         * 元素被内存管理器移除时回调
         *
         * @param i    内存中位置
         * @param item 内存元素
         */
        void onRemove(int i, T item);

        /**
         * 管理器加载回调,这个方法不会频繁回调
         */
        void onComplete();
    }
}
