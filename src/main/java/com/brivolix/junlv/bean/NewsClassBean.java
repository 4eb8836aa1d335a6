/*
 * One menu entry with a name, a string newsFlg and an icon address; compare newsFlg with equals
 * because it is a String.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 首页菜单 /api/newsClass，newsFlg 为菜单标识
 */
public class NewsClassBean implements Serializable {
    public String name;
    public String newsFlg;
    public String newsIcon;

    public String getName() { return name; }

    public String getNewsFlg() { return newsFlg; }

    public String getNewsIcon() { return newsIcon; }
}
