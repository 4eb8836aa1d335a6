/*
 * Shows charity expenditure projects as a paged single-column list with pull-to-refresh and
 * load-more. setRootView binds the RecyclerView and refresh layout, installs the layout manager,
 * requests page 1 from the presenter, and wires the two gestures. Refresh clears the shared list
 * and asks for page 1 again. Load-more asks for the next page only while totalPage is greater than
 * currPage. Each page arrives in getAppHelpProjectList, which records totalPage, appends the items
 * to the shared list, and creates the adapter once before reusing it. setPresenter must come
 * before setRootView.
 */
package com.brivolix.junlv.mvp.view;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivolix.junlv.adapter.CharityExpenditureAdapter;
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

public class HelpExpenditureView extends BaseView implements HelpContract.View {
    private View mView;

    private RecyclerView mRecyclerViewCharity;//慈善支出
    private RefreshLayout refreshLayout;//刷新控件

    private HelpPresenter mPresenter;

    /**
     * Pages count from 1. totalPage stays 0 until the first response, so a load-more gesture
     * before then only shows the end-of-list toast.
     */
    private int currPage = 1;//当前页
    private int pageSize = 10;//每页显示数量
    private int totalPage = 0;//共多少页
    /**
     * Collects every page loaded so far and is the same list the adapter is given. It is cleared
     * on refresh.
     */
    private ArrayList<AppHelpProjectListBean> mAppHelpProjectListBean = new ArrayList<AppHelpProjectListBean>();

    private CharityExpenditureAdapter mCharityExpenditureAdapter;

    public HelpExpenditureView(Context context) {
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
        mRecyclerViewCharity = (RecyclerView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "recyclerView_charity"));
        refreshLayout = (RefreshLayout) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "refreshLayout"));
    }

    private void initData() {
        // A span count of 1 makes the grid act as a plain vertical list, and vertical scrolling is
        // always reported as allowed.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewCharity.setLayoutManager(layoutManager);

        currPage = 1;
        // Page-1 request; the items come back through getAppHelpProjectList.
        mPresenter.getAppHelpProjectList(new CollectInfosOnBean(currPage, pageSize));

        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mAppHelpProjectListBean != null) {
                    // The list is emptied before page 1 is requested again so the fresh page is
                    // not appended after stale items. The adapter is not told until the response
                    // calls setData.
                    mAppHelpProjectListBean.clear();
                }
                currPage = 1;
                mPresenter.getAppHelpProjectList(new CollectInfosOnBean(currPage, pageSize));
                // Ends the refresh animation as soon as the request is issued, not when its data
                // arrives.
                refreshLayout.finishRefresh(true);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3, a currPage of 2 requests page 3, while a currPage of
                // 3 shows the toast and requests nothing.
                if (totalPage > currPage) {
                    currPage++;
                    mPresenter.getAppHelpProjectList(new CollectInfosOnBean(currPage, pageSize));
                } else {
                    Toast.makeText(mContext, "已经到底了！", Toast.LENGTH_SHORT).show();
                }
                // The footer animation is finished in both branches.
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    @Override
    public void getAppHelpProjectList(ArrayList<AppHelpProjectListBean> mAppHelpProjectListBean1, int totalPage1) {
        //页数复制
        this.totalPage = totalPage1;
        if (mAppHelpProjectListBean != null) {
            // New page items are added after those already shown, so page 2 follows page 1 in the
            // list.
            mAppHelpProjectListBean.addAll(mAppHelpProjectListBean1);
        } else {
            mAppHelpProjectListBean = mAppHelpProjectListBean1;
        }
        // The first response creates the adapter and attaches it. Later responses pass the same
        // accumulated list through setData.
        if (mCharityExpenditureAdapter == null) {
            mCharityExpenditureAdapter = new CharityExpenditureAdapter(mAppHelpProjectListBean, mContext);
            mRecyclerViewCharity.setAdapter(mCharityExpenditureAdapter);
        } else {
            mCharityExpenditureAdapter.setData(mAppHelpProjectListBean);
        }
    }

    /**
     * Not used by the list screen; only getAppHelpProjectList updates it.
     */
    @Override
    public void getAppHelpProject(AppHelpProjectListBean mAppHelpProjectListBean) {

    }

    @Override
    public void getHelpSuccess(HelpBean mHelpBean) {

    }

    @Override
    public void getHelpAccountRecordDetails(ArrayList<HelpAccountRecordDetailsBean> mHelpAccountRecordDetailsBean, int totalPage) {

    }

    @Override
    public void getHelpAccountRecordDetails1(ArrayList<HelpAccountRecordDetailsBean> mHelpAccountRecordDetailsBean, int totalPage) {

    }
}
