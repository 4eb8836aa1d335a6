/*
 * Writes User entities into an ObjectBox store through a native cursor, labelling each field with
 * its property id from User_. put spreads the fields over three collect calls. The first opens the
 * write with PUT_FLAG_FIRST and the middle one adds more strings. The last carries the key, closes
 * the write with PUT_FLAG_COMPLETE and returns the ID, which is copied back onto the entity.
 * Factory lets the store build this cursor for a given transaction.
 */
package android.slc.appdb.user.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class UserCursor extends Cursor<User> {
  /**
   * Reads userId, the entity's ID property, on behalf of getId.
   */
  private static final User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;

  private static final int __ID_deptId = User_.deptId.id;
  private static final int __ID_userName = User_.userName.id;
  private static final int __ID_nickName = User_.nickName.id;
  private static final int __ID_email = User_.email.id;
  private static final int __ID_phonenumber = User_.phonenumber.id;
  private static final int __ID_sex = User_.sex.id;
  private static final int __ID_avatar = User_.avatar.id;
  private static final int __ID_password = User_.password.id;
  private static final int __ID_status = User_.status.id;
  private static final int __ID_delFlag = User_.delFlag.id;
  private static final int __ID_loginDate = User_.loginDate.id;

  public UserCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, User_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(User entity) {
    return ID_GETTER.getId(entity);
  }

  /** Puts the given entity in the database and returns its ID. */
  @Override
  public long put(User entity) {
    String userName = entity.userName;
    // A null string gets property id 0, which tells the collect call to skip that slot, so null
    // fields are left unset instead of being written.
    int __id3 = userName != null ? __ID_userName : 0;
    String nickName = entity.nickName;
    int __id4 = nickName != null ? __ID_nickName : 0;
    String email = entity.email;
    int __id5 = email != null ? __ID_email : 0;
    String phonenumber = entity.phonenumber;
    int __id6 = phonenumber != null ? __ID_phonenumber : 0;

    collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, userName,  __id4, nickName, __id5, email,  __id6,
            phonenumber);

      String sex = entity.sex;
    int __id7 = sex != null ? __ID_sex : 0;
      String avatar = entity.avatar;
    int __id8 = avatar != null ? __ID_avatar : 0;
      String password = entity.password;
    int __id9 = password != null ? __ID_password : 0;
      String status = entity.status;
    int __id10 = status != null ? __ID_status : 0;

    collect400000(cursor, 0, 0, __id7, sex,  __id8, avatar, __id9, password,  __id10, status);

      String delFlag = entity.delFlag;
    int __id11 = delFlag != null ? __ID_delFlag : 0;
      String loginDate = entity.loginDate;
    int __id12 = loginDate != null ? __ID_loginDate : 0;

    // Unused slots get id 0 and zero values, and deptId is the only long written. userId is passed
    // as the key, and the returned value is the ID the row was stored under.
    long __assignedId = collect313311(cursor, entity.userId, PUT_FLAG_COMPLETE, __id11, delFlag, __id12, loginDate, 0, null, 0, null, __ID_deptId, entity.deptId, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);

    entity.userId = __assignedId;

    return __assignedId;
  }

  static final class Factory implements CursorFactory<User> {
    @Override
    public Cursor<User> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new UserCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
