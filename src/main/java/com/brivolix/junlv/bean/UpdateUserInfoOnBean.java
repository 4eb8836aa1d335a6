/*
 * Profile update request with userImage and userName strings; neither is checked, so either may be
 * null.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class UpdateUserInfoOnBean  implements Serializable {
    public String userImage;
    public String userName;

    public UpdateUserInfoOnBean(String userImage, String userName) {
        this.userImage = userImage;
        this.userName = userName;
    }
}
