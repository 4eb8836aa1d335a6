/*
 * Read-only page of results: a list, counts and a 1-based position, with no setters.
 */
package android.slc.appbase.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 后台分页数据 {"list":[...], "totalPage", "totalCount", "currPage"(从1开始), "pageSize"}
 */
public class Page<T> implements Serializable {
    private List<T> list;
    private int totalPage;
    private int totalCount;
    private int currPage;
    private int pageSize;

    public List<T> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCurrPage() {
        return currPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * 当前页已是最后一页（或没有数据）
     */
    public boolean isLastPage() {
        // Example: currPage 2 with totalPage 3 gives false, and 3 of 3 gives true. With totalPage
        // 0, any currPage of 0 or more gives true.
        return currPage >= totalPage;
    }
}
