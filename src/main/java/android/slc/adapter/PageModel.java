/*
 * Serializable page of results with its position and totals. LoadMoreDataFormat3 reads records,
 * isLastPage, current and pages to merge a page and decide whether more remain.
 */
package android.slc.adapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分页数据（current 从 1 开始）
 */
public class PageModel<T> implements Serializable {
    private int current;
    private int size;
    private int total;
    private int pages;
    /**
     * Either this flag or current reaching pages makes LoadMoreDataFormat3 treat the page as the
     * last one.
     */
    private boolean isLastPage;
    private boolean searchCount;
    private List<T> records;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public boolean getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    /**
     * A second setter for records: a list given here is what getRecords returns.
     */
    public void setList(List<T> list) {
        setRecords(list);
    }

    /**
     * When records is null, a new empty list is returned on each call and never stored, so items
     * added to it are lost.
     */
    public List<T> getListNoNull() {
        return records == null ? new ArrayList<>() : records;
    }
}
