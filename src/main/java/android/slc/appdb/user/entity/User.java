/*
 * ObjectBox entity with a user's profile and account fields; getId and setId read and write
 * userId, which is the entity id.
 */
package android.slc.appdb.user.entity;

import java.io.Serializable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 用户（本地库），字段名与服务端用户数据一致，由 UserCursor/User_ 读写
 */
@Entity
public class User implements Serializable {
    /**
     * assignable lets the app set userId itself, so put stores the record under that id instead of
     * one ObjectBox allocates.
     */
    @Id(assignable = true)
    long userId;
    long deptId;
    String userName;
    String nickName;
    String email;
    String phonenumber;
    String sex;
    String avatar;
    String password;
    String status;
    String delFlag;
    String loginDate;

    public long getId() {
        return userId;
    }

    public void setId(long id) {
        this.userId = id;
    }

    public long getDeptId() {
        return deptId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }
}
