/*
 * Holds one key/value configuration row. It has a primitive long id and the audit fields that
 * IDbBase requires: creator, create time, updater, update time, status and remark. getEId and
 * setEId map the generic entity id onto id, so shared database code can read and assign the
 * primary key without knowing the field name. CsConfigCursor reads these getters when it stores
 * the row, and it writes the assigned key back through setId.
 */
package android.slc.appdb.sys.entity;

import android.slc.db.entity.IDbBase;
import android.slc.db.entity.IDbEntity;

public class CsConfig implements IDbEntity<Long>, IDbBase {
    /**
     * ID
     */
    private long id;
    /**
     * 参数键名
     */
    private String key;
    /**
     * 参数键值
     */
    private String value;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private Long _createBy;

    @Override
    public Long get_createBy() {
        return _createBy;
    }

    @Override
    public void set_createBy(Long _createBy) {
        this._createBy = _createBy;
    }

    private Long _createTime;

    @Override
    public Long get_createTime() {
        return _createTime;
    }

    @Override
    public void set_createTime(Long _createTime) {
        this._createTime = _createTime;
    }

    private Long _updateBy;

    @Override
    public Long get_updateBy() {
        return _updateBy;
    }

    @Override
    public void set_updateBy(Long _updateBy) {
        this._updateBy = _updateBy;
    }

    private Long _updateTime;

    @Override
    public Long get_updateTime() {
        return _updateTime;
    }

    @Override
    public void set_updateTime(Long _updateTime) {
        this._updateTime = _updateTime;
    }

    /**
     * Primitive int, so it is never null and starts at 0. The cursor always writes it, whereas the
     * Long audit fields are skipped when null.
     */
    private int _status;

    @Override
    public int get_status() {
        return _status;
    }

    @Override
    public void set_status(int _status) {
        this._status = _status;
    }

    private String _remark;

    @Override
    public String get_remark() {
        return _remark;
    }

    @Override
    public void set_remark(String _remark) {
        this._remark = _remark;
    }

    /**
     * setId takes a primitive long, so primary is unboxed here and a null argument throws
     * NullPointerException.
     */
    @Override
    public void setEId(Long primary) {
        setId(primary);
    }

    /**
     * Boxes the primitive id. It never returns null; an unsaved object gives 0.
     */
    @Override
    public Long getEId() {
        return getId();
    }
}
