/*
 * Model metadata for CsDictData. It holds entity id 8, thirteen Property handles with property ids
 * 15–27, dictCode as the id, the cursor factory and the id getter. The first constructor number is
 * the ordinal, which is the position in __ALL_PROPERTIES. The second is the property id that
 * CsDictDataCursor caches to tag values. sort and dbExpandText carry ids 26 and 27 even though
 * they sit between dictType (19) and _createBy (20) in ordinal order.
 */
package android.slc.appdb.sys.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 *  字典数据
 */
public final class CsDictData_ implements EntityInfo<CsDictData> {

    public final static String __DB_NAME = "CsDictData";

    public final static String __ENTITY_NAME = "CsDictData";
    public final static int __ENTITY_ID = 8;
    public final static Class<CsDictData> __ENTITY_CLASS = CsDictData.class;
    /**
     * Fields initialise in textual order. __INSTANCE must come before the Property fields because
     * each of them passes it to its constructor.
     */
    public final static CursorFactory<CsDictData> __CURSOR_FACTORY = new CsDictDataCursor.Factory();
    static final CsDictDataIdGetter __ID_GETTER = new CsDictDataIdGetter();
    public final static CsDictData_ __INSTANCE = new CsDictData_();


    /**
     * The id property is declared as Long to match the nullable dictCode. The true flag marks it
     * as the primary key.
     */
    public final static Property<CsDictData> dictCode = new Property<>(__INSTANCE, 0, 15, Long.class, "dictCode", true,"dictCode");
    public final static Property<CsDictData> dictSort = new Property<>(__INSTANCE, 1, 16, Long.class, "dictSort");

    public final static Property<CsDictData> dictLabel = new Property<>(__INSTANCE, 2, 17, String.class, "dictLabel");
    public final static Property<CsDictData> dictValue = new Property<>(__INSTANCE, 3, 18, String.class, "dictValue");
    public final static Property<CsDictData> dictType = new Property<>(__INSTANCE, 4, 19, String.class, "dictType");
    
    
    /**
     * Ordinal 5, but property id 26. The cursor tags values with 26, not 5.
     */
    public final static Property<CsDictData> sort = new Property<>(__INSTANCE, 5, 26, int.class, "sort");
    public final static Property<CsDictData> dbExpandText = new Property<>(__INSTANCE, 6, 27, String.class, "dbExpandText");
    public final static Property<CsDictData> _createBy = new Property<>(__INSTANCE, 7,  20, Long.class, "_createBy");
    public final static Property<CsDictData> _createTime = new Property<>(__INSTANCE, 8,  21, Long.class, "_createTime");
    public final static Property<CsDictData> _updateBy = new Property<>(__INSTANCE, 9,  22, Long.class, "_updateBy");
    public final static Property<CsDictData> _updateTime = new Property<>(__INSTANCE, 10,  23, Long.class, "_updateTime");
    public final static Property<CsDictData> _status = new Property<>(__INSTANCE, 11,  24, int.class, "_status");
    public final static Property<CsDictData> _remark = new Property<>(__INSTANCE, 12, 25, String.class, "_remark");

    /**
     * The array order matches ordinals 0 through 12, so the position of each entry equals its
     * first constructor argument.
     */
    @SuppressWarnings("unchecked")
    public final static Property<CsDictData>[] __ALL_PROPERTIES = new Property[]{
            dictCode,
            dictSort,
            dictLabel,
            dictValue,
            dictType,
            sort,
            dbExpandText,
            _createBy,
            _createTime,
            _updateBy,
            _updateTime,
            _status,
            _remark

    };

    /**
     * dictCode is the primary key here, while CsDictData exposes it to generic code through
     * getEId.
     */
    public final static Property<CsDictData> __ID_PROPERTY = dictCode;
    @Override
    public Class<CsDictData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<CsDictData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CsDictData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CsDictData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CsDictData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns a primitive for the store. A null dictCode yields 0 instead of failing on unboxing,
     * and 0 is the value the cursor also sends for an unsaved object.
     */
    static final class CsDictDataIdGetter implements IdGetter<CsDictData> {
        @Override
        public long getId(CsDictData object) {
            Long id =object.getDictCode();
            return id==null?0:id;
        }
    }

}
