/*
 * A dictionary type record holding a name and a type code. It uses a nullable Long dictId as the
 * entity id through getEId and setEId. It also has an int editDictTypeStatus, a sort value,
 * dbExpandText with an in-memory DbExpand wrapper, the IDbBase audit fields and statusName. The
 * members share no logic beyond their fields. The only extra behaviour is getDbExpandNotNull,
 * which creates the wrapper when it is first needed.
 */
package android.slc.appdb.sys.entity;

import android.slc.db.entity.IDbBase;
import android.slc.db.entity.IDbEntity;

/**
 *   字典类型
 */
public class CsDictType implements IDbEntity<Long>, IDbBase {
    /**
     *  字典主键
     */
    private Long dictId;
    /**
     *  字典名称
     */
    private String dictName;
    /**
     *  字典类型
     */
    private String dictType;

    /**
     * Primitive, so it reads 0 until it is set.
     */
    private int editDictTypeStatus;

    private int sort;

    /**
     * This is the text form of the extra data. The dbExpand wrapper below is separate, and no
     * method here copies between the two.
     */
    private String dbExpandText;



    public Long getDictId() {
        return dictId;
    }

    public void setDictId(Long dictId) {
        this.dictId = dictId;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public String getDictType() {
        return dictType;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }

    public int getEditDictTypeStatus() {
        return editDictTypeStatus;
    }

    public void setEditDictTypeStatus(int editDictTypeStatus) {
        this.editDictTypeStatus = editDictTypeStatus;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getDbExpandText() {
        return dbExpandText;
    }

    public void setDbExpandText(String dbExpandText) {
        this.dbExpandText = dbExpandText;
    }

    /**
     * 作为 dbExpandText 的包装
     */
    private DbExpand dbExpand;
    /**
     * 设置dbExpand
     */
    public void setDbExpand(DbExpand dbExpand) {
        this.dbExpand = dbExpand;
    }

    /**
     * 获取dbExpand,可能为null
     */
    public DbExpand getDbExpand() {
        return dbExpand;
    }

    /**
     * Creates an empty DbExpand only when none is set and keeps it, so repeated calls return the
     * same object. It leaves dbExpandText untouched.
     */
    public DbExpand getDbExpandNotNull() {
        if(getDbExpand()==null) setDbExpand(new DbExpand());
        return getDbExpand();
    }

    /**
     * Passes primary through as a Long, so null is accepted and clears the id.
     */
    @Override
    public void setEId(Long primary) {
        setDictId(primary);
    }

    @Override
    public Long getEId() {
        return getDictId();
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

    /**
     * Nullable, like the other Long audit fields, so it reads null until set.
     */
    private  Long _updateTime;
    @Override
    public Long get_updateTime() {
        return _updateTime;
    }
    @Override
    public void set_updateTime(Long _updateTime) {
        this._updateTime = _updateTime;
    }

    /**
     * Primitive, so it reads 0 until set, unlike the nullable Long audit fields.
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
     * A plain field; no code here derives it from _status.
     */
    private String statusName;

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
