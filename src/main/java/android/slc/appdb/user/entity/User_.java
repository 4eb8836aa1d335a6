/*
 * Describes the User entity to ObjectBox: its class, names, entity id, property metadata, cursor
 * factory and ID getter, all held in static fields. Each EntityInfo method returns one of these
 * static fields. UserCursor reads each property's id to label the values it writes, and queries
 * can reference these Property constants.
 */
package android.slc.appdb.user.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated properties. Can be used for QueryBuilder and for referencing DB names.
 */
public final class User_ implements EntityInfo<User> {

  public static final Class<User> __ENTITY_CLASS = User.class;

  public static final String __DB_NAME = "User";

  public static final String __ENTITY_NAME = "User";

  public static final int __ENTITY_ID = 2;

  public static final CursorFactory<User> __CURSOR_FACTORY = new UserCursor.Factory();

  static final UserIdGetter __ID_GETTER = new UserIdGetter();

  /**
   * Must be initialized before the Property fields below, because each one is built with
   * __INSTANCE. Static fields run in source order, so moving this line down would hand them null.
   */
  public static final User_ __INSTANCE = new User_();

  /**
   * The arguments are the owning entity, the position in __ALL_PROPERTIES, the property id
   * UserCursor writes under, the Java type and the name. The true flag marks this as the ID
   * property, and the last argument is its database name.
   */
  public static final Property<User> userId = new Property<>(__INSTANCE, 0, 1, long.class, "userId", true, "userId");

  public static final Property<User> deptId = new Property<>(__INSTANCE, 1, 2, long.class, "deptId");

  public static final Property<User> userName = new Property<>(__INSTANCE, 2, 3, String.class, "userName");

  public static final Property<User> nickName = new Property<>(__INSTANCE, 3, 4, String.class, "nickName");

  public static final Property<User> email = new Property<>(__INSTANCE, 4, 5, String.class, "email");

  public static final Property<User> phonenumber = new Property<>(__INSTANCE, 5, 6, String.class, "phonenumber");

  public static final Property<User> sex = new Property<>(__INSTANCE, 6, 7, String.class, "sex");

  public static final Property<User> avatar = new Property<>(__INSTANCE, 7, 8, String.class, "avatar");

  public static final Property<User> password = new Property<>(__INSTANCE, 8, 9, String.class, "password");

  public static final Property<User> status = new Property<>(__INSTANCE, 9, 10, String.class, "status");

  public static final Property<User> delFlag = new Property<>(__INSTANCE, 10, 11, String.class, "delFlag");

  public static final Property<User> loginDate = new Property<>(__INSTANCE, 11, 12, String.class, "loginDate");

  /**
   * The order follows each property's position argument, 0 through 11.
   */
  @SuppressWarnings("unchecked")
  public static final Property<User>[] __ALL_PROPERTIES = new Property[]{
      userId,
      deptId,
      userName,
      nickName,
      email,
      phonenumber,
      sex,
      avatar,
      password,
      status,
      delFlag,
      loginDate
  };

  public static final Property<User> __ID_PROPERTY = userId;

  @Override
  public Class<User> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<User>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<User> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<User> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<User> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /** ID getter for User objects. */
  static final class UserIdGetter implements IdGetter<User> {
    @Override
    public long getId(User object) {
      // Used by UserCursor.getId; UserCursor.put writes the assigned ID back into this field.
      return object.userId;
    }
  }
}
