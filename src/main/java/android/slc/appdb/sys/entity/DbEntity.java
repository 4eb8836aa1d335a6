/*
 * Generic holder that stores an entity id of any Serializable type behind IDbEntity's getter and
 * setter.
 */
package android.slc.appdb.sys.entity;

import android.slc.db.entity.IDbEntity;

import java.io.Serializable;

public class DbEntity<T extends Serializable> implements IDbEntity<T> {
    private T eId;

    public void setEId(T id) {
        this.eId = id;
    }

    public T getEId() {
        return this.eId;
    }
}
