/*
 * Holds what a login returns: the token string and the user it belongs to, both read-only through
 * getters.
 */
package android.slc.extras.user.entity;

import java.io.Serializable;

/**
 * 登录结果：令牌与用户
 */
public class LoginResult implements Serializable {
    private String token;
    private UserInfo user;

    public String getToken() {
        return token;
    }

    public UserInfo getUser() {
        return user;
    }
}
