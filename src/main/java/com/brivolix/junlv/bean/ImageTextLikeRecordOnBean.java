/*
 * Carries a single tripartiteId, assigned once by the constructor with no checks.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class ImageTextLikeRecordOnBean implements Serializable {
    public int tripartiteId;

    public ImageTextLikeRecordOnBean(int tripartiteId) {
        this.tripartiteId = tripartiteId;
    }
}
