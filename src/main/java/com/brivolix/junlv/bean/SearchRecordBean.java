/*
 * One saved search term, read through getSearch_key.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 搜索记录 /api/searchRecord
 */
public class SearchRecordBean implements Serializable {
    public String search_key;

    public String getSearch_key() { return search_key; }
}
