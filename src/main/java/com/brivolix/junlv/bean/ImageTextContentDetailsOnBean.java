/*
 * Serializable request holding one image-text id, set by the constructor and never checked.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class ImageTextContentDetailsOnBean implements Serializable {
    public int imageTextId;

    public ImageTextContentDetailsOnBean(int imageTextId) {
        this.imageTextId = imageTextId;
    }

}
