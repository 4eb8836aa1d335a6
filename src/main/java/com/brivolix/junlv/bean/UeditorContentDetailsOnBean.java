/*
 * Holds one int ueditorId, set once by the constructor without checks.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class UeditorContentDetailsOnBean implements Serializable {
    public int ueditorId;

    public UeditorContentDetailsOnBean(int ueditorId) {
        this.ueditorId = ueditorId;
    }
}
