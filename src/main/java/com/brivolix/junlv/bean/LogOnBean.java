/*
 * Bundles mobile, password, parentMobile and phoneCode exactly as given; nothing here trims,
 * validates or requires any of the four.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class LogOnBean implements Serializable {

    public String mobile;
    public String password;
    public String parentMobile;
    public String phoneCode;

    public LogOnBean(String mobile, String password, String parentMobile, String phoneCode) {
        this.mobile = mobile;
        this.password = password;
        this.parentMobile = parentMobile;
        this.phoneCode = phoneCode;
    }
}
