/*
 * Holds four strings of user feedback, set together by the constructor into public mutable fields.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class FeedbackOnBean implements Serializable {
    /**
     * content : 描述内容
     * mobile : 联系方式
     * picUrls : 多图逗号分割
     * username : 联系人
     */

    public String content;
    public String mobile;
    public String picUrls;
    public String username;

    /**
     * All four are strings in a row, so swapped arguments still compile; nothing is checked.
     */
    public FeedbackOnBean(String content, String mobile, String picUrls, String username) {
        this.content = content;
        this.mobile = mobile;
        this.picUrls = picUrls;
        this.username = username;
    }

}
