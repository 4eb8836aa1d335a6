/*
 * Carries only a mobile number string, stored exactly as passed.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class PhoneNumberCodeOnBean implements Serializable {
    public String mobile;

    public PhoneNumberCodeOnBean(String mobile) {
        this.mobile = mobile;
    }

}
