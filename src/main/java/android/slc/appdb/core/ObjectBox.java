/*
 * Holds the process-wide BoxStore that the DAO implementations read their Boxes from; init must
 * run before getBox.
 */
package android.slc.appdb.core;

import android.content.Context;
import android.slc.appdb.MyObjectBox;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * ObjectBox 数据库入口，进程内只建一次 BoxStore
 */
public class ObjectBox {
    private static BoxStore boxStore;

    public static synchronized void init(Context context) {
        // Synchronized and checked for null, so repeated init calls build one store, and after a
        // failed build the next call tries again.
        if (boxStore == null) {
            try {
                // The application context keeps the store from holding on to an Activity.
                boxStore = MyObjectBox.builder().androidContext(context.getApplicationContext()).build();
            } catch (LinkageError e) {
                // 本机没有 ObjectBox 的原生库（如 Linux Arm），数据库不可用，其余功能照常启动
                e.printStackTrace();
            }
        }
    }

    public static <T> Box<T> getBox(Class<T> entityClass) {
        return boxStore.boxFor(entityClass);
    }
}
