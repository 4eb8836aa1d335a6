/*
 * Writes CsDictType objects into the ObjectBox store. put splits the entity's fields by type into
 * three chained native collect calls on the inherited cursor handle: the first is flagged
 * PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE, which returns the stored id. Property ids and the
 * id getter come from CsDictType_, so the two classes must agree on the property layout. Factory
 * lets the store build this cursor for a transaction.
 */
package android.slc.appdb.sys.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "CsDictType".
 */
@SuppressWarnings("unused")
public final class CsDictTypeCursor extends Cursor<CsDictType> {
    private final static CsDictType_.CsDictTypeIdGetter ID_GETTER = CsDictType_.__ID_GETTER;

    /**
     * Model property ids are read once from CsDictType_ and tag each value sent in put, so the
     * native side knows which column it fills.
     */
    private final static int __ID_dictName = CsDictType_.dictName.id;
    private final static int __ID_dictType = CsDictType_.dictType.id;
    private final static int __ID_editDictTypeStatus = CsDictType_.editDictTypeStatus.id;
    private final static int __ID_sort = CsDictType_.sort.id;
    private final static int __ID_dbExpandText = CsDictType_.dbExpandText.id;
    private final static int __ID__createBy = CsDictType_._createBy.id;
    private final static int __ID__createTime = CsDictType_._createTime.id;
    private final static int __ID__updateBy = CsDictType_._updateBy.id;
    private final static int __ID__updateTime = CsDictType_._updateTime.id;
    private final static int __ID__status = CsDictType_._status.id;
    private final static int __ID__remark = CsDictType_._remark.id;

    public CsDictTypeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Passes the CsDictType_ metadata instance so the base cursor knows which entity it
        // writes.
        super(tx, cursor, CsDictType_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CsDictType entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(CsDictType entity) {
        String dictName = entity.getDictName();
        // A null string is signalled by property id 0, which makes the native side skip that slot
        // instead of storing a value.
        int __id1 = dictName != null ? __ID_dictName : 0;
        String dictType = entity.getDictType();
        int __id2 = dictType != null ? __ID_dictType : 0;
        String dbExpandText = entity.getDbExpandText();
        int __id5 = dbExpandText != null ? __ID_dbExpandText : 0;
        String _remark = entity.get_remark();
        int __id12 = _remark != null ? __ID__remark : 0;

        // Opens the put with all four string fields; it must run first because only this call
        // carries PUT_FLAG_FIRST.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, dictName, __id2, dictType, __id5, dbExpandText, __id12, _remark);

        Long _createBy = entity.get_createBy();
        int __id6 = _createBy != null ? __ID__createBy : 0;
        Long _createTime = entity.get_createTime();
        int __id7 = _createTime != null ? __ID__createTime : 0;
        Long _updateBy = entity.get_updateBy();
        int __id8 = _updateBy != null ? __ID__updateBy : 0;
        Long _updateTime = entity.get_updateTime();
        int __id9 = _updateTime != null ? __ID__updateTime : 0;

        // Sends the four nullable Long audit fields. When one is null its id is 0, and the value 0
        // is passed only to fill the slot.
        collect004000(cursor, 0, 0,
                __id6, __id6 != 0 ? _createBy : 0,
                __id7, __id7 != 0 ? _createTime : 0,
                __id8, __id8 != 0 ? _updateBy : 0,
                __id9, __id9 != 0 ? _updateTime : 0);

        // A null dictId is sent as 0, which ObjectBox treats as a new object and gives a fresh id;
        // a non-zero id updates the stored object with that id.
        Long dictId = entity.getDictId();
        // The three int fields go through long slots, and the fourth slot is left empty with id 0.
        // PUT_FLAG_COMPLETE ends the write and returns the final id.
        long id = collect004000(cursor, dictId != null ? dictId : 0, PUT_FLAG_COMPLETE,
                __ID_editDictTypeStatus, entity.getEditDictTypeStatus(), __ID_sort, entity.getSort(), __ID__status, entity.get_status(),
                0, 0);
        // Writes the assigned id back, so a later put of the same object updates it instead of
        // inserting a copy.
        entity.setDictId(id);
        return id;
    }

    static final class Factory implements CursorFactory<CsDictType> {
        public Cursor<CsDictType> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CsDictTypeCursor(tx, cursor, boxStore);
        }
    }
}
