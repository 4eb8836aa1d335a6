/*
 * A caller requests page getOffset, then passes the reply to formatSimple, or calls loadMoreFail
 * on error. Both paths notify the single OnLoadStateListener with a STATE_ constant.
 */
package android.slc.adapter;

import java.util.List;

/**
 * 分页加载格式化：维护页码（offset，从 1 开始），把每页数据并入列表，
 * 并把加载结果（完成/没有更多/失败）通知给界面（见 CommonlySwipeRecycler）
 */
public class LoadMoreDataFormat3 {
    public static final int STATE_COMPLETE = 0;
    public static final int STATE_END = 1;
    public static final int STATE_FAIL = 2;

    /**
     * Set back to 1 by refresh, and grows by one on every formatSimple call, even when the page
     * was the last.
     */
    private int offset = 1;
    private OnLoadStateListener onLoadStateListener;

    public int getOffset() {
        return offset;
    }

    /**
     * 下一次加载从第一页开始
     */
    public void refresh() {
        offset = 1;
    }

    /**
     * 第一页替换 dataList 的内容，之后的页追加；页码前进一页
     */
    public <T> void formatSimple(List<T> dataList, PageModel<T> pageModel) {
        if (offset == 1) {
            dataList.clear();
        }
        List<T> records = pageModel == null ? null : pageModel.getRecords();
        if (records != null) {
            dataList.addAll(records);
        }
        // Example: current 2 of pages 3 with 10 records gives COMPLETE and offset 3, while current
        // 3 of 3 gives END. A null page, null records or an empty list also gives END.
        boolean isEnd = pageModel == null || records == null || records.isEmpty()
                || pageModel.getIsLastPage() || pageModel.getCurrent() >= pageModel.getPages();
        offset++;
        notifyState(isEnd ? STATE_END : STATE_COMPLETE);
    }

    /**
     * Leaves offset unchanged, so a retry requests the same page.
     */
    public void loadMoreFail() {
        notifyState(STATE_FAIL);
    }

    private void notifyState(int state) {
        if (onLoadStateListener != null) {
            onLoadStateListener.onLoadState(state);
        }
    }

    public void setOnLoadStateListener(OnLoadStateListener onLoadStateListener) {
        this.onLoadStateListener = onLoadStateListener;
    }

    public interface OnLoadStateListener {
        void onLoadState(int state);
    }
}
