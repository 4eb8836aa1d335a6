/*
 * Implements get and put by fetching the subclass's Box on each call and delegating to it.
 */
package android.slc.appdb.sys.service.imp;

import android.slc.appdb.sys.service.DaoService;

/**
 * Dao服务基础实现，读写都经由子类给出的 Box
 */
public abstract class DaoServiceImp<T> implements DaoService<T> {

    /**
     * 实体名称（小写）
     */
    protected abstract String getEntityName();

    @Override
    public T get(long id) {
        return getBox().get(id);
    }

    @Override
    public long put(T entity) {
        // Returns the id that ObjectBox stored the entity under.
        return getBox().put(entity);
    }
}
