/*
 * Shows the help account records in a paged ListView with pull-to-refresh and load-more.
 * setRootView binds the ListView and refresh layout, requests page 1 of records from the
 * presenter, and registers the gesture listeners. Refresh empties the shared record list and
 * restarts at page 1. Load-more moves to the next page only while the server-reported totalPage is
 * above currPage. Each response to getHelpAccountRecordDetails stores totalPage, appends the
 * records, and either creates the adapter or hands it the grown list. setPresenter is required
 * before setRootView.
 */
package com.brivolix.junlv.mvp.view;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivolix.junlv.adapter.HelpRecordAdapter;
import com.brivolix.junlv.bean.AppHelpProjectListBean;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.HelpAccountRecordDetailsBean;
import com.brivolix.junlv.bean.HelpBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.HelpContract;
import com.brivolix.junlv.mvp.presenter.HelpPresenter;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

/**
 * 帮扶记录
 */
public class HelpRecordView extends BaseView implements HelpContract.View {
    private View mView;

    private ListView mListViewHelpRecord;//帮扶记录
    private RefreshLayout refreshLayout;//刷新控件

    private HelpPresenter mPresenter;

    /**
     * One-based page index. It is advanced only by load-more and reset to 1 by initData and
     * refresh.
     */
    private int currPage = 1;//当前页
    private int pageSize = 10;//每页显示数量
    /**
     * Stays 0 until the first response, which keeps load-more at the toast until data has arrived.
     */
    private int totalPage = 0;//共多少页
    /**
     * The single accumulating list shared with the adapter; each page is added onto it.
     */
    private ArrayList<HelpAccountRecordDetailsBean> mHelpAccountRecordDetailsBean = new ArrayList<HelpAccountRecordDetailsBean>();

    private HelpRecordAdapter mHelpRecordAdapter;

    public HelpRecordView(Context context) {
        super(context);
    }

    public void setPresenter(HelpPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setRootView(View v) {
        super.setRootView(v);
        mView = v;
        initView();
        initData();
    }

    private void initView() {
        mListViewHelpRecord = (ListView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "listView_help_record"));
        refreshLayout = (RefreshLayout) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "refreshLayout"));
    }

    private void initData() {
        currPage = 1;
        // Records for page 1 arrive later in getHelpAccountRecordDetails.
        mPresenter.getHelpAccountRecordDetails(new CollectInfosOnBean(currPage, pageSize));

        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mHelpAccountRecordDetailsBean != null) {
                    // Cleared first so the reloaded page 1 replaces the old rows instead of
                    // following them once the response is appended.
                    mHelpAccountRecordDetailsBean.clear();
                }
                currPage = 1;
                mPresenter.getHelpAccountRecordDetails(new CollectInfosOnBean(currPage, pageSize));
                // The refresh header closes right after the request is sent, before any records
                // come back.
                refreshLayout.finishRefresh(true);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 4 and currPage 4, no request is made and "已经到底了！" is
                // shown; with currPage 1, page 2 is requested.
                if (totalPage > currPage) {
                    currPage++;
                    mPresenter.getHelpAccountRecordDetails(new CollectInfosOnBean(currPage, pageSize));
                } else {
                    Toast.makeText(mContext, "已经到底了！", Toast.LENGTH_SHORT).show();
                }
                // Closes the footer whether or not a page was requested.
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    /**
     * Project lists are not shown here; only the record callback updates this screen.
     */
    @Override
    public void getAppHelpProjectList(ArrayList<AppHelpProjectListBean> mHelpRecordAdapter, int totalPage) {

    }

    @Override
    public void getAppHelpProject(AppHelpProjectListBean mAppHelpProjectListBean) {

    }

    @Override
    public void getHelpSuccess(HelpBean mHelpBean) {

    }

    @Override
    public void getHelpAccountRecordDetails(ArrayList<HelpAccountRecordDetailsBean> updataHelpAccountRecordDetailsBeans, int totalPage) {
        //页数复制
        this.totalPage = totalPage;
        if (mHelpAccountRecordDetailsBean != null) {
            // Appends the new page after the rows already loaded.
            mHelpAccountRecordDetailsBean.addAll(updataHelpAccountRecordDetailsBeans);
        } else {
            mHelpAccountRecordDetailsBean = updataHelpAccountRecordDetailsBeans;
        }
        // The adapter is created and attached on the first response. Later pages reuse it through
        // setData with the same accumulated list.
        if (mHelpRecordAdapter == null) {
            mHelpRecordAdapter = new HelpRecordAdapter(mHelpAccountRecordDetailsBean, mContext);
            mListViewHelpRecord.setAdapter(mHelpRecordAdapter);
        } else {
            mHelpRecordAdapter.setData(mHelpAccountRecordDetailsBean);
        }
    }

    @Override
    public void getHelpAccountRecordDetails1(ArrayList<HelpAccountRecordDetailsBean> mHelpRecordAdapter, int totalPage) {

    }
}
