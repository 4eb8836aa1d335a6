/*
 * Writes CsConfig objects into the ObjectBox store. The property ids are read once from CsConfig_
 * into static ints. put sends the fields through two native collect calls, and any null value goes
 * in with property id 0 so that it is left unset. The second call carries the entity id and
 * completes the put; the key it returns is copied back into the entity. Factory is how CsConfig_
 * lets the store build a cursor bound to a transaction.
 */
package android.slc.appdb.sys.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class CsConfigCursor extends Cursor<CsConfig> {
    /**
     * Shared getter from CsConfig_, so this cursor and the metadata class read the id the same
     * way.
     */
    private static final CsConfig_.CsConfigIdGetter ID_GETTER = CsConfig_.__ID_GETTER;

    /**
     * These are cached from the Property handles so that put does not look them up on every call;
     * for example, key.id is 2 and value.id is 3.
     */
    private final static int __ID_key = CsConfig_.key.id;
    private final static int __ID_value = CsConfig_.value.id;
    private final static int __ID__createBy = CsConfig_._createBy.id;
    private final static int __ID__createTime = CsConfig_._createTime.id;
    private final static int __ID__updateBy = CsConfig_._updateBy.id;
    private final static int __ID__updateTime = CsConfig_._updateTime.id;
    private final static int __ID__status = CsConfig_._status.id;
    private final static int __ID__remark = CsConfig_._remark.id;

    public CsConfigCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CsConfig_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CsConfig entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CsConfig entity) {
        int __id1 = 0;
        String value1 = null;
        int __id2 = 0;
        String value2 = null;
        int __id4 = 0;
        String value4 = null;
        int __id5 = 0;
        Long value9 = null;
        int __id9 = 0;
        Long value5 = null;
        int __id8 = 0;
        Long value8 = null;
        int __id6 = 0;
        Long value6 = null;
        long pk;

        // Each nullable field yields its property id, or 0 when the value is null. For example, if
        // getKey() returns null, __id1 is 0 and value1 stays null, so the store skips key.
        __id1 = (value1 = entity.getKey()) != null ? __ID_key : 0;
        __id2 = (value2 = entity.getValue()) != null ? __ID_value : 0;
        __id4 = (value4 = entity.get_remark()) != null ? __ID__remark : 0;
        __id5 = (value9 = entity.get_createBy()) != null ? __ID__createBy : 0;
        __id9 = (value5 = entity.get_createTime()) != null ? __ID__createTime : 0;
        __id8 = (value8 = entity.get_updateBy()) != null ? __ID__updateBy : 0;

        // This opening call carries PUT_FLAG_FIRST and 0 in the key slot. Slots this entity does
        // not need get id 0. _status always goes in with its real id because a primitive cannot be
        // null.
        collect313311(this.cursor,
                0, PUT_FLAG_FIRST,
                __id1, value1, __id2, value2,
                __id4, value4, 0, null,
                __id5, __id5 != 0 ? value9.longValue() : 0,
                __id9, __id9 != 0 ? value5.longValue() : 0,
                __id8, __id8 != 0 ? value8.longValue() : 0,
                __ID__status, entity.get_status(), 0, 0,
                0, 0, 0, 0, 0, 0);

        // The long slots of the first call are already taken, so _updateTime goes into the
        // completing call. The id guard keeps longValue() from ever running on null.
        __id6 = (value6 = entity.get_updateTime()) != null ? __ID__updateTime : 0;
        // PUT_FLAG_COMPLETE ends the put started above, and the call returns the row key. An id of
        // 0 makes ObjectBox assign a new key; a non-zero id overwrites that row.
        pk = collect004000(this.cursor, entity.getId(),
                PUT_FLAG_COMPLETE, __id6,
                __id6 != 0 ? value6.longValue() : 0, 0, 0, 0, 0,
                0, 0);

        // Storing the key back means the next put of the same object updates this row instead of
        // inserting another.
        entity.setId(pk);
        return pk;
    }

    /**
     * 参数配置
     */
    static final class Factory implements CursorFactory<CsConfig> {
        /**
         * Binds a new cursor to the given transaction and native cursor handle.
         */
        @Override
        public Cursor<CsConfig> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CsConfigCursor(tx, cursor, boxStore);
        }
    }
}
