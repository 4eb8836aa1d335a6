/*
 * Holds one row of the system status table: a primitive long id, a host name and a host id, plus
 * the audit fields required by IDbBase. getEId and setEId from IDbEntity map onto the same id
 * field, so the id that CsStateCursor writes back through setId is also what getEId returns.
 */
package android.slc.appdb.sys.entity;

import android.slc.db.entity.IDbBase;
import android.slc.db.entity.IDbEntity;

/**
 * 系统状态表
 *
 *
 */
public class CsState implements IDbEntity<Long>, IDbBase {
    /**
     * Primitive, so a new object starts at id 0, which CsStateCursor passes to the store as an
     * object to insert.
     */
    private long id;
    private String hostName;
    private String hostId;
    private Long _createBy;
    private Long _createTime;
    private Long _updateBy;
    private Long _updateTime;
    /**
     * Primitive int, so the status is always written; unlike the Long audit fields it has no unset
     * state.
     */
    private int _status;
    /**
     * 备注
     */
    private String _remark;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    /**
     * Boxes the primitive id, so this never returns null.
     */
    @Override
    public Long getEId() {
        return getId();
    }

    /**
     * Unboxes its argument, so a null eId throws NullPointerException.
     */
    @Override
    public void setEId(Long eId) {
        setId(eId);
    }


    @Override
    public Long get_createBy() {
        return _createBy;
    }

    @Override
    public void set_createBy(Long _createBy) {
        this._createBy = _createBy;
    }

    @Override
    public Long get_createTime() {
        return _createTime;
    }

    @Override
    public void set_createTime(Long _createTime) {
        this._createTime = _createTime;
    }

    @Override
    public Long get_updateBy() {
        return _updateBy;
    }

    @Override
    public void set_updateBy(Long _updateBy) {
        this._updateBy = _updateBy;
    }

    @Override
    public Long get_updateTime() {
        return _updateTime;
    }

    @Override
    public void set_updateTime(Long _updateTime) {
        this._updateTime = _updateTime;
    }

    @Override
    public int get_status() {
        return _status;
    }

    @Override
    public void set_status(int _status) {
        this._status = _status;
    }

    @Override
    public String get_remark() {
        return _remark;
    }

    @Override
    public void set_remark(String _remark) {
        this._remark = _remark;
    }
}
