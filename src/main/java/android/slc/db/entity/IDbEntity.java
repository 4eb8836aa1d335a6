package android.slc.db.entity;

import java.io.Serializable;

/**
 * 带主键的实体
 *
 * @param <T> 主键类型
 */
public interface IDbEntity<T extends Serializable> {
    T getEId();

    void setEId(T eId);
}
