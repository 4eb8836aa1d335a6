/*
 * Describes the CsConfig entity to ObjectBox. It gives the entity's name, its entity id of 7, nine
 * Property handles with their model ids, the id property, the id getter and the cursor factory.
 * Every getter returns a shared static object. CsConfigCursor reads Property.id values from here
 * to tag each field it writes, so changing an id here changes what the cursor sends.
 * CsConfigIdGetter reads the primitive id directly.
 */
package android.slc.appdb.sys.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 参数配置
 */
public final class CsConfig_ implements EntityInfo<CsConfig> {

    public final static String __DB_NAME = "CsConfig";

    public final static String __ENTITY_NAME = "CsConfig";
    public final static int __ENTITY_ID = 7;
    public final static Class<CsConfig> __ENTITY_CLASS = CsConfig.class;
    /**
     * Static fields are set up in textual order. The factory and getter do not depend on the
     * properties.
     */
    public final static CursorFactory<CsConfig> __CURSOR_FACTORY = new CsConfigCursor.Factory();
    static final CsConfigIdGetter __ID_GETTER = new CsConfigIdGetter();
    /**
     * Must stay above the Property fields. They pass __INSTANCE to their constructors, and if they
     * were moved above this line they would receive null.
     */
    public final static CsConfig_ __INSTANCE = new CsConfig_();

    /**
     * The arguments are the ordinal, the property id, the Java type and the name. The true marks
     * this as the id property, and the last argument is the database name.
     */
    public final static Property<CsConfig> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * The ordinals run 1 through 8 and the property ids 2 through 9, one apart. The cursor uses
     * the second number.
     */
    public final static Property<CsConfig> key = new Property<>(__INSTANCE, 1, 2, String.class, "key");
    public final static Property<CsConfig> value = new Property<>(__INSTANCE, 2, 3, String.class, "value");
    public final static Property<CsConfig> _createBy = new Property<>(__INSTANCE, 3, 4, Long.class, "_createBy");
    public final static Property<CsConfig> _createTime = new Property<>(__INSTANCE, 4, 5, Long.class, "_createTime");
    public final static Property<CsConfig> _updateBy = new Property<>(__INSTANCE, 5, 6, Long.class, "_updateBy");
    public final static Property<CsConfig> _updateTime = new Property<>(__INSTANCE, 6, 7, Long.class, "_updateTime");
    public final static Property<CsConfig> _status = new Property<>(__INSTANCE, 7, 8, int.class, "_status");
    public final static Property<CsConfig> _remark = new Property<>(__INSTANCE, 8, 9, String.class, "_remark");

    /**
     * The order follows the ordinals 0–8, so a property's position in the array equals its first
     * constructor argument.
     */
    @SuppressWarnings("unchecked")
    public final static Property<CsConfig>[] __ALL_PROPERTIES = new Property[]{
            id,
            key,
            value,
            _createBy,
            _createTime,
            _updateBy,
            _updateTime,
            _status,
            _remark
    };

    /**
     * The primitive long id is the primary key, and it is also the one property whose isId flag is
     * true.
     */
    public final static Property<CsConfig> __ID_PROPERTY = id;

    @Override
    public Class<CsConfig> getEntityClass() {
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
    public Property<CsConfig>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CsConfig> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CsConfig> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CsConfig> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the primitive id unchanged, so an unsaved object reports 0.
     */
    static final class CsConfigIdGetter implements IdGetter<CsConfig> {
        @Override
        public long getId(CsConfig object) {
            return object.getId();
        }
    }

}
