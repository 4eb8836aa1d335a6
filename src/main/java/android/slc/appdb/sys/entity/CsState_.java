/*
 * Describes the CsState entity to ObjectBox with one static Property per field, the primitive long
 * id property, the entity name and id, and the cursor factory and id getter the store uses.
 * CsStateCursor reads each Property's id to tag the values it collects, and the EntityInfo getters
 * return these static constants. Static fields initialise in textual order, so the property array
 * and the id property are built after the properties they reference.
 */
package android.slc.appdb.sys.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "CsState". Can be used for QueryBuilder and for referencing DB names.
 */
@SuppressWarnings("unused")
public final class CsState_ implements EntityInfo<CsState> {

// Must be created before the properties below, which reference it
public final static CsState_ __INSTANCE = new CsState_();

// @formatter:off
public static final Property<CsState> id = new Property<>(__INSTANCE, 0, 7, long.class, "id", true, "id");

public static final Property<CsState> hostName = new Property<>(__INSTANCE, 1, 8, String.class, "hostName");

public static final Property<CsState> hostId = new Property<>(__INSTANCE, 2, 9, String.class, "hostId");

/**
 * The audit fields carry property ids 1 to 6, below those of hostName and hostId (8 and 9). Only
 * ordinals follow declaration order; property ids do not.
 */
public static final Property<CsState> _createBy = new Property<>(__INSTANCE, 3, 1, Long.class, "_createBy");

public static final Property<CsState> _createTime = new Property<>(__INSTANCE, 4, 2, Long.class, "_createTime");

public static final Property<CsState> _updateBy = new Property<>(__INSTANCE, 5, 3, Long.class, "_updateBy");

public static final Property<CsState> _updateTime = new Property<>(__INSTANCE, 6, 4, Long.class, "_updateTime");

public static final Property<CsState> _status = new Property<>(__INSTANCE, 7, 5, int.class, "_status");

public static final Property<CsState> _remark = new Property<>(__INSTANCE, 8, 6, String.class, "_remark");
// @formatter:on

@SuppressWarnings("unchecked")
public final static Property<CsState>[] __ALL_PROPERTIES = new Property[]{
        id,
        hostName,
        hostId,
        _createBy,
        _createTime,
        _updateBy,
        _updateTime,
        _status,
        _remark
};

/**
 * Must be the field that CsStateIdGetter reads, id.
 */
public final static Property<CsState> __ID_PROPERTY = id;

@Override
public Class<CsState> getEntityClass() {
    return __ENTITY_CLASS;
}

public final static String __ENTITY_NAME = "CsState";

/**
 * Must equal the literal returned by getEntityId, which does not read this constant.
 */
public final static int __ENTITY_ID = 10;

public final static String __DB_NAME = "CsState";

public final static Class<CsState> __ENTITY_CLASS = CsState.class;

public final static CursorFactory<CsState> __CURSOR_FACTORY = new CsStateCursor.Factory();

final static CsState_.CsStateIdGetter __ID_GETTER = new CsState_.CsStateIdGetter();

public String getEntityName() {
    return __ENTITY_NAME;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public Property<CsState>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<CsState> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<CsState> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<CsState> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public int getEntityId() {
    // Kept in step with __ENTITY_ID by hand.
    return 10;
}

/**
 * Returns the primitive id directly, so there is no null case, and an unsaved object reports 0.
 */
static final class CsStateIdGetter implements IdGetter<CsState> {
    @Override 
    public long getId(CsState object) {
        return object.getId();
    }
}

}
