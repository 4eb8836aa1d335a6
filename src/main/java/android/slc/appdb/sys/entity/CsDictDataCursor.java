/*
 * Stores CsDictData objects through ObjectBox using three native collect calls in one put. The
 * first call, flagged PUT_FLAG_FIRST, carries four strings. The second, with no flag, carries the
 * remark and the numeric fields. The completing call carries dictCode, updateBy and updateTime and
 * returns the row key, which is copied into dictCode. Null values go in with property id 0 and are
 * left unset. dbExpand and statusName are never written.
 */
package android.slc.appdb.sys.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class CsDictDataCursor extends Cursor<CsDictData> {
    /**
     * Shared getter from CsDictData_, which maps a null dictCode to 0.
     */
    private static final CsDictData_.CsDictDataIdGetter ID_GETTER = CsDictData_.__ID_GETTER;


    /**
     * Read once from CsDictData_. These values must match the property ids there, for example
     * dictLabel.id is 17 and dbExpandText.id is 27.
     */
    private final static int __ID_dictLabel = CsDictData_.dictLabel.id;
    private final static int __ID_dictValue = CsDictData_.dictValue.id;
    private final static int __ID_dictType = CsDictData_.dictType.id;
    private final static int __ID_dbExpandText = CsDictData_.dbExpandText.id;
    private final static int __ID__remark = CsDictData_._remark.id;

    private final static int __ID_dictSort = CsDictData_.dictSort.id;
    private final static int __ID_sort = CsDictData_.sort.id;
    private final static int __ID__createBy = CsDictData_._createBy.id;
    private final static int __ID__createTime = CsDictData_._createTime.id;
    private final static int __ID__status = CsDictData_._status.id;


    private final static int __ID__updateBy = CsDictData_._updateBy.id;
    private final static int __ID__updateTime = CsDictData_._updateTime.id;

    public CsDictDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CsDictData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CsDictData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CsDictData entity) {
        int __id1 = 0;
        String value1 = null;
        int __id2 = 0;
        String value2 = null;
        int __id3 = 0;
        String value3 = null;
        int __id9 = 0;
        String value9 = null;
        int __id8 = 0;
        String value8 = null;
        int __id7 = 0;
        Long value7 = null;
        int __id11 = 0;
        Long value6 = null;
        int __id10 = 0;
        Long value5 = null;

        int __id14 = 0;
        int value14 = 0;
        long pk;

        // Each null string gets id 0. For example, a null dictType makes __id3 0, so the store
        // leaves that property unset.
        __id1 = (value1 = entity.getDictLabel()) != null ? __ID_dictLabel : 0;
        __id2 = (value2 = entity.getDictValue()) != null ? __ID_dictValue : 0;
        __id3 = (value3 = entity.getDictType()) != null ? __ID_dictType : 0;
        __id9 = (value9 = entity.getDbExpandText()) != null ? __ID_dbExpandText : 0;

        // The opening call passes 0 as the key. Only the completing call carries the real
        // dictCode.
        long keyBean=0;
        // collect400000 takes exactly four strings, which is why _remark waits for the next call.
        collect400000(this.cursor, keyBean,PUT_FLAG_FIRST,
                __id1, value1, __id2, value2,
                __id3,value3 ,  __id9, value9);

        // _remark fills the first string slot of the second call, and dictSort and the create
        // fields fill its three long slots.
        __id8 = (value8 = entity.get_remark()) != null ? __ID__remark : 0;
        __id7 = (value7 = entity.getDictSort()) != null ? __ID_dictSort : 0;
        __id11 = (value6 = entity.get_createBy()) != null ? __ID__createBy : 0;
        __id10 = (value5 = entity.get_createTime()) != null ? __ID__createTime : 0;

        // sort is a primitive, so its id is set unconditionally and 0 is stored rather than
        // skipped.
        __id14 = __ID_sort;
        value14 = entity.getSort();


        // intermediate put: no flags
        collect313311(this.cursor, 0, 0,
                __id8, value8, 0, null,
                0, null, 0, null,
                __id7,__id7 != 0 ? value7.longValue() : 0,
                __id11, __id11 != 0 ? value6.longValue() : 0,
                __id10, __id10 != 0 ? value5.longValue() : 0,
                __id14, value14, __ID__status, entity.get_status(),
                0,0,
                0,0, 0, 0);


        // A null dictCode becomes key 0 below, and the store then assigns a new key. For example,
        // a fresh entry is sent with 0, the call returns a key, and setDictCode records it, so the
        // next put overwrites that row.
        Long value13 = entity.getDictCode();
        Long value12 = entity.get_updateBy();
        // The two update fields use the remaining long slots of the completing call, each with id
        // 0 when null.
        int __id12 = value12 != null ? __ID__updateBy : 0;
        Long value15 = entity.get_updateTime();
        int __id13 = value15 != null ? __ID__updateTime : 0;

        // Each unboxing of a Long sits behind its own null or id check, so a null never reaches a
        // long slot.
        pk = collect004000(this.cursor, value13 != null ? value13:0,PUT_FLAG_COMPLETE,
                __id12,
                __id12 != 0 ? value12 : 0, __id13, __id13 != 0 ? value15 : 0, 0, 0,0, 0);

        // Writes the returned key back so that the object and the stored row stay linked.
        entity.setDictCode(pk);
        return pk;
    }

    /**
     * 字典配置
     */
    static final class Factory implements CursorFactory<CsDictData> {
        /**
         * Binds a new cursor to the given transaction and native cursor handle.
         */
        @Override
        public Cursor<CsDictData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CsDictDataCursor(tx, cursor, boxStore);
        }
    }
}
