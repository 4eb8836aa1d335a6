/*
 * Shows the user's collected items in a single-column RecyclerView, with pull-to-refresh and paged
 * load-more through MyCollectioPresenter. setPresenter must run before setRootView, which binds
 * the views and requests page 1 with a pageSize of 10. Pages returned to getCollectInfos are
 * appended to one running list. The adapter is created with that list once and afterwards
 * refreshed through setData. currPage and totalPage decide whether load-more fetches another page,
 * while refresh and a child result code of 1000 both clear the list and restart at page 1.
 */
package com.brivolix.junlv.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivolix.junlv.adapter.MyCollectionAdapter;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.CommodityInfosBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.MyCollectioContract;
import com.brivolix.junlv.mvp.presenter.MyCollectioPresenter;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

public class MyCollectionView extends BaseView implements MyCollectioContract.View {

    private View mView;
    private MyCollectioPresenter mPresenter;

    private RecyclerView mRecyclerViewCollection;
    private RefreshLayout refreshLayout;
    /**
     * Last page requested, starting at 1; advanced only by load-more and reset to 1 by refresh or
     * onActivityResult.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * Page count from the latest response; it stays 0 until the first page arrives, so load-more
     * before then only shows the end-of-list toast.
     */
    private int totalPage = 0;
    private ArrayList<CommodityInfosBean> mCollectInfosOnBean = new ArrayList<CommodityInfosBean>();
    private MyCollectionAdapter mMyCollectionAdapter;

    public MyCollectionView(Context context) {
        super(context);

    }

    public void setPresenter(MyCollectioPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);
        this.mView = rootView;

        initView();
        initData();
    }

    private void initView() {
        mRecyclerViewCollection = (RecyclerView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "recyclerView_collection"));
        refreshLayout = (RefreshLayout) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "refreshLayout"));
    }

    private void initData() {
        // A one-span GridLayoutManager lays the items out as a plain vertical list, and the
        // override forces vertical scrolling on.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 1) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerViewCollection.setLayoutManager(mGridLayoutManager);
        mPresenter.getCollectInfos(new CollectInfosOnBean(currPage, pageSize));

        // 设置 Header 为 ClassicsHeader
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and resetting to page 1 before the request makes the next response
                // start a new running list instead of adding to stale items.
                if (mCollectInfosOnBean != null) {
                    mCollectInfosOnBean.clear();
                }
                currPage = 1;
                mPresenter.getCollectInfos(new CollectInfosOnBean(currPage, pageSize));
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with totalPage 3, load-more at currPage 1 requests page 2, at 2
                // requests page 3, and at 3 shows the toast without sending a request.
                if (totalPage > currPage) {
                    currPage = currPage + 1;
                    mPresenter.getCollectInfos(new CollectInfosOnBean(currPage, pageSize));

                } else {
                    Toast.makeText(mContext, "已经到底了！", Toast.LENGTH_SHORT).show();
                }
                refreshlayout.finishLoadMore(true);
            }
        });
    }

    @Override
    public void getCollectInfos(ArrayList<CommodityInfosBean> list, int totalPage) {
        this.totalPage = totalPage;
        if (mCollectInfosOnBean != null) {
            // Each page is appended, so the list holds every page fetched since the last reset, in
            // the order the responses arrive.
            mCollectInfosOnBean.addAll(list);
        } else {
            mCollectInfosOnBean = list;
        }

        // The adapter is created once with the running list; later pages reach it through setData.
        if (mMyCollectionAdapter == null) {
            mMyCollectionAdapter = new MyCollectionAdapter(mContext, mCollectInfosOnBean);
            mRecyclerViewCollection.setAdapter(mMyCollectionAdapter);
        } else {
            mMyCollectionAdapter.setData(mCollectInfosOnBean);
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1000 resets to page 1 and refetches; requestCode and data are not used.
        if (resultCode == 1000) {
            if (mCollectInfosOnBean != null) {
                mCollectInfosOnBean.clear();
            }
            currPage = 1;
            mPresenter.getCollectInfos(new CollectInfosOnBean(currPage, pageSize));
        }
    }
}
