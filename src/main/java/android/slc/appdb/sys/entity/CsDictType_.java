/*
 * Describes the CsDictType entity to ObjectBox with one static Property per field, the id
 * property, the entity name and id, and the cursor factory and id getter the store uses to write
 * and identify objects. CsDictTypeCursor reads each Property's id to tag the values it collects,
 * and the EntityInfo getters return these static constants. Static fields initialise in textual
 * order, so the property array and the id property are built only after the properties they list.
 */
package android.slc.appdb.sys.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "CsDictType". Can be used for QueryBuilder and for referencing DB names.
 */
@SuppressWarnings("unused")
public final class CsDictType_ implements EntityInfo<CsDictType> {

// Must be created before the properties below, which reference it
public final static CsDictType_ __INSTANCE = new CsDictType_();

// @formatter:off
public static final Property<CsDictType> dictId = new Property<>(__INSTANCE, 0, 15, Long.class, "dictId", true, "dictId");

/**
 * The ordinal follows declaration position, while the property id (16 here) is what
 * CsDictTypeCursor sends as __ID_dictName.
 */
public static final Property<CsDictType> dictName = new Property<>(__INSTANCE, 1, 16, String.class, "dictName");

public static final Property<CsDictType> dictType = new Property<>(__INSTANCE, 2, 17, String.class, "dictType");

/**
 * Ordinal 3 but property id 24: ordinals and property ids are set independently, and changing a
 * property id changes what CsDictTypeCursor sends for that field.
 */
public static final Property<CsDictType> editDictTypeStatus = new Property<>(__INSTANCE, 3, 24, int.class, "editDictTypeStatus");

public static final Property<CsDictType> sort = new Property<>(__INSTANCE, 4, 25, int.class, "sort");

public static final Property<CsDictType> dbExpandText = new Property<>(__INSTANCE, 5, 26, String.class, "dbExpandText");

public static final Property<CsDictType> _createBy = new Property<>(__INSTANCE, 6, 18, Long.class, "_createBy");

public static final Property<CsDictType> _createTime = new Property<>(__INSTANCE, 7, 19, Long.class, "_createTime");

public static final Property<CsDictType> _updateBy = new Property<>(__INSTANCE, 8, 20, Long.class, "_updateBy");

public static final Property<CsDictType> _updateTime = new Property<>(__INSTANCE, 9, 21, Long.class, "_updateTime");

public static final Property<CsDictType> _status = new Property<>(__INSTANCE, 10, 22, int.class, "_status");

public static final Property<CsDictType> _remark = new Property<>(__INSTANCE, 11, 23, String.class, "_remark");
// @formatter:on

@SuppressWarnings("unchecked")
public final static Property<CsDictType>[] __ALL_PROPERTIES = new Property[]{
        dictId,
        dictName,
        dictType,
        editDictTypeStatus,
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
 * This must be the same field that CsDictTypeIdGetter reads, dictId.
 */
public final static Property<CsDictType> __ID_PROPERTY = dictId;

@Override
public Class<CsDictType> getEntityClass() {
    return __ENTITY_CLASS;
}

public final static String __ENTITY_NAME = "CsDictType";

/**
 * Must equal the literal returned by getEntityId, which does not read this constant.
 */
public final static int __ENTITY_ID = 9;

public final static String __DB_NAME = "CsDictType";

public final static Class<CsDictType> __ENTITY_CLASS = CsDictType.class;

/**
 * The store obtains CsDictTypeCursor instances through this factory via getCursorFactory.
 */
public final static CursorFactory<CsDictType> __CURSOR_FACTORY = new CsDictTypeCursor.Factory();

final static CsDictType_.CsDictTypeIdGetter __ID_GETTER = new CsDictType_.CsDictTypeIdGetter();

public String getEntityName() {
    return __ENTITY_NAME;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public Property<CsDictType>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<CsDictType> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<CsDictType> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<CsDictType> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public int getEntityId() {
    // Returns the literal 9 rather than __ENTITY_ID, so editing only one of them makes the two
    // values disagree.
    return 9;
}

/**
 * Turns the nullable dictId into the primitive id ObjectBox expects. A null id becomes 0, the
 * value for an object that has not been stored yet.
 */
static final class CsDictTypeIdGetter implements IdGetter<CsDictType> {
    public long getId(CsDictType object) {
        Long pk = object.getDictId();
        return pk != null ? pk : 0L;
    }
}

}
