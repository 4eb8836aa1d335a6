/*
 * One category with an int id and a name, exposed through getters only.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 图文分类 /api/imageTextClass
 */
public class ImageTextClassBean implements Serializable {
    public int id;
    public String name;

    public int getId() { return id; }

    public String getName() { return name; }
}
