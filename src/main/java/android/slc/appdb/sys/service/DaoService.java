/*
 * Generic entity access: one Box, plus a read by id and a write.
 */
package android.slc.appdb.sys.service;

import io.objectbox.Box;

/**
 * 实体Dao服务
 */
public interface DaoService<T> {
    Box<T> getBox();

    T get(long id);

    long put(T entity);
}
