/*
 * Writes CsState objects into the ObjectBox store in two chained native collect calls on the
 * inherited cursor handle. The first call, flagged PUT_FLAG_FIRST, carries the strings, three
 * audit Longs and the status. The second, flagged PUT_FLAG_COMPLETE, adds _updateTime and returns
 * the stored id. Property ids come from CsState_, and Factory lets the store create this cursor
 * for each transaction.
 */
package android.slc.appdb.sys.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "CsState".
 */
@SuppressWarnings("unused")
public final class CsStateCursor extends Cursor<CsState> {
    private final static CsState_.CsStateIdGetter ID_GETTER = CsState_.__ID_GETTER;

    private final static int __ID_hostName = CsState_.hostName.id;
    private final static int __ID_hostId = CsState_.hostId.id;
    private final static int __ID__createBy = CsState_._createBy.id;
    private final static int __ID__createTime = CsState_._createTime.id;
    private final static int __ID__updateBy = CsState_._updateBy.id;
    private final static int __ID__updateTime = CsState_._updateTime.id;
    private final static int __ID__status = CsState_._status.id;
    private final static int __ID__remark = CsState_._remark.id;

    public CsStateCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CsState_.__INSTANCE, boxStore);
    }

    @Override 
    public long getId(CsState entity) {
        return ID_GETTER.getId(entity);
    }

    @Override 
    public long put(CsState entity) {
        String hostName = entity.getHostName();
        // Property id 0 marks a null value, so the native side skips that slot.
        int __id1 = hostName != null ? __ID_hostName : 0;
        String hostId = entity.getHostId();
        int __id2 = hostId != null ? __ID_hostId : 0;
        String _remark = entity.get_remark();
        int __id11 = _remark != null ? __ID__remark : 0;
        Long _createBy = entity.get_createBy();
        int __id5 = _createBy != null ? __ID__createBy : 0;
        Long _createTime = entity.get_createTime();
        int __id6 = _createTime != null ? __ID__createTime : 0;
        Long _updateBy = entity.get_updateBy();
        int __id7 = _updateBy != null ? __ID__updateBy : 0;

        // Slots that CsState does not use get property id 0 with a null or 0 value: the byte-array
        // slot, two int slots, and the float and double slots. The status is primitive, so its
        // real property id is always passed.
        collect313311(cursor, 0, PUT_FLAG_FIRST, __id1, hostName, __id2, hostId, __id11, _remark, 0, null, __id5, __id5 != 0 ? _createBy : 0, __id6, __id6 != 0 ? _createTime : 0, __id7, __id7 != 0 ? _updateBy : 0, __ID__status, entity.get_status(), 0, 0, 0, 0, 0, 0, 0, 0);

        Long _updateTime = entity.get_updateTime();
        int __id8 = _updateTime != null ? __ID__updateTime : 0;

        // getId() is 0 for an object not yet stored, which ObjectBox treats as an insert and gives
        // a new id. The returned id is written back so later puts update the same record.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id8, __id8 != 0 ? _updateTime : 0, 0, 0, 0, 0, 0, 0);
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<CsState> {
        public Cursor<CsState> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CsStateCursor(tx, cursor, boxStore);
        }
    }
}
