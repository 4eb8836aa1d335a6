/*
 * One dictionary entry: a label/value pair under a dictionary type, with two sort fields and free
 * text in dbExpandText. It also carries the IDbBase audit fields and a nullable Long dictCode that
 * serves as the entity id through getEId and setEId. dbExpand holds a DbExpand object in memory
 * only. CsDictDataCursor never writes it, and nothing here converts between it and dbExpandText.
 * statusName is likewise absent from the stored properties.
 */
package android.slc.appdb.sys.entity;

import android.slc.db.entity.IDbBase;
import android.slc.db.entity.IDbEntity;

/**
 *  字典数据
 */
public class CsDictData implements IDbEntity<Long>, IDbBase {
    
    /**
     * Null until the object is stored. CsDictDataIdGetter turns null into 0, and CsDictDataCursor
     * writes the assigned key back here.
     */
    private Long dictCode;
    /**
     *  字典排序
     */
    private Long dictSort;
    /**
     *  字典标签
     */
    private String dictLabel;
    /**
     *  字典键值
     */
    private String dictValue;
    /**
     *字典类型
     */
    private String dictType;

    /**
     * Can be null, and so can dictSort, unlike the primitive sort field below.
     */
    public Long getDictCode() {
        return dictCode;
    }

    public void setDictCode(Long dictCode) {
        this.dictCode = dictCode;
    }

    public Long getDictSort() {
        return dictSort;
    }

    public void setDictSort(Long dictSort) {
        this.dictSort = dictSort;
    }

    public String getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public String getDictType() {
        return dictType;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }



    /**
     *  排序
     */
    private int sort;

    /**
     * The primitive int starts at 0. The cursor always writes it, so an unset value is stored as 0
     * rather than skipped.
     */
    public void setSort(int sort){this.sort=sort;}
    public int getSort() {
        return sort;
    }

    /**
     * This is the stored form of the extra data, and the cursor writes it together with label,
     * value and type.
     */
    private String dbExpandText;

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
     * Creates an empty DbExpand the first time it is asked for and keeps it, so later calls return
     * the same object. It does not read or change dbExpandText.
     */
    public DbExpand getDbExpandNotNull() {
        if(getDbExpand()==null) setDbExpand(new DbExpand());
        return getDbExpand();
    }
    
    /**
     * Stores primary as it is, so a null argument is allowed and marks the object as unsaved.
     */
    @Override
    public void setEId(Long primary) {
        setDictCode(primary);
    }

    @Override
    public Long getEId() {
        return getDictCode();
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
     * Primitive, so it is always written, with 0 when it was never set.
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
     * Not among the properties in CsDictData_ and not written by CsDictDataCursor. No code here
     * sets it from _status.
     */
    private String statusName;

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
