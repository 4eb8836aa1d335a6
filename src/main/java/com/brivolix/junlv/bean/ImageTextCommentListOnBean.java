/*
 * Holds three ints: page number, id and page size.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class ImageTextCommentListOnBean implements Serializable {

    /**
     * currPage : 1
     * imageTextId : 图文id
     * pageSize : 30
     */

    public int currPage;
    public int imageTextId;
    public int pageSize;

    /**
     * The id sits between the two paging values, so a misplaced argument still compiles.
     */
    public ImageTextCommentListOnBean(int currPage, int imageTextId, int pageSize) {
        this.currPage = currPage;
        this.imageTextId = imageTextId;
        this.pageSize = pageSize;
    }
}
