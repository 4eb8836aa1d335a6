/*
 * Shows a paged list of notices with pull-to-refresh and load-more. initData requests page 1 and
 * wires the refresh layout's listeners, and the presenter delivers each page through
 * getListMsgContent. Each page is appended to one list that backs a NoticeListAdapter created on
 * the first reply. A refresh clears the list and starts again from page 1, while load-more asks
 * for the next page only while totalPage is greater than currPage. setPresenter must run before
 * setRootView.
 */
package com.brivolix.junlv.mvp.view;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivolix.junlv.adapter.NoticeListAdapter;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.ListMsgContentBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.NoticeContract;
import com.brivolix.junlv.mvp.presenter.NoticePresenter;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

public class NoticeView extends BaseView implements NoticeContract.View{
    private  View  mView;
    private ListView mListViewHelpRecord;
    private RefreshLayout refreshLayout;
    /**
     * Pages are numbered from 1; totalPage is 0 until the first reply, so load-more before then
     * only shows the end-of-list toast.
     */
    private int currPage = 1, pageSize = 10, totalPage = 0;
    private NoticeListAdapter mNoticeListAdapter;
    private ArrayList<ListMsgContentBean> mListMsgContentBean = new ArrayList<>();
    private NoticePresenter mPresenter;
    public NoticeView(Context context) {
        super(context);
    }

    public void setPresenter(NoticePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setRootView(View view) {
        super.setRootView(view);
        mView = view;
        initView();
        initData();
    }
    private void initView() {
        refreshLayout = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "refreshLayout"));
        mListViewHelpRecord = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "listView_help_record"));
    }
    private void initData() {
        mPresenter.getListMsgContent(new CollectInfosOnBean(currPage, pageSize));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                if (mListMsgContentBean != null) {
                    // The list is cleared before page 1 is requested, so the reply repopulates it
                    // from scratch.
                    mListMsgContentBean.clear();
                }
                currPage = 1;
                mPresenter.getListMsgContent(new CollectInfosOnBean(currPage, pageSize));
                // The refresh animation stops as soon as the request is sent, not when the reply
                // arrives.
                refreshlayout.finishRefresh(true);//传入false表示刷新失败
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, with totalPage 3 and currPage 2, page 3 is requested; with currPage
                // 3, the "已经到底了！" toast is shown instead.
                if (totalPage > currPage) {
                    currPage++;
                    mPresenter.getListMsgContent(new CollectInfosOnBean(currPage, pageSize));
                } else {
                    Toast.makeText(mContext, "已经到底了！", Toast.LENGTH_SHORT).show();
                }
                refreshlayout.finishLoadMore(true);//传入false表示加载失败
            }
        });
    }
    @Override
    public void getListMsgContent(ArrayList<ListMsgContentBean> mListMsgContentBean, int totalPage) {
        // Each reply overwrites the page count, so the load-more limit follows the latest reply.
        this.totalPage = totalPage;
        if (this.mListMsgContentBean != null) {
            // Replies are appended, so refresh must clear the list first or old rows would repeat.
            this.mListMsgContentBean.addAll(mListMsgContentBean);
        } else {
            this.mListMsgContentBean = mListMsgContentBean;
        }
        // The adapter is created on the first reply; later replies give it the same list again
        // through setData.
        if (mNoticeListAdapter == null) {
            mNoticeListAdapter = new NoticeListAdapter(mContext, this.mListMsgContentBean);
            mListViewHelpRecord.setAdapter(mNoticeListAdapter);
        } else {
            mNoticeListAdapter.setData(this.mListMsgContentBean);
        }
    }
}
