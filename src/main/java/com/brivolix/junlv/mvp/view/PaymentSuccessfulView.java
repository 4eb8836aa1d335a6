/*
 * Drives a payment-result screen. It shows the paid amount from the "skuPrice" intent extra,
 * offers return, home and view-order buttons, and lists commodities below in a two-column grid
 * with pull-to-refresh and load-more. setPresenter1 must run before setRootView, because initData
 * requests page 1 at once. Each page delivered to getCommodityInfos is appended to one shared
 * list, which feeds an adapter created on the first response.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivolix.junlv.activity.MyOrderActivity;
import com.brivolix.junlv.adapter.HomeProductionAdapter;
import com.brivolix.junlv.adapter.SingleProductListAdapter;
import com.brivolix.junlv.bean.CommodityInfosBean;
import com.brivolix.junlv.bean.CommodityInfosOnBran;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.SingleProductListContract;
import com.brivolix.junlv.mvp.presenter.SingleProductListPresenter;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.GlobalParms;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

public class PaymentSuccessfulView extends BaseView implements View.OnClickListener, SingleProductListContract.View {
    private TextView mTvAmount;
    private String mSkuPrice;
    private RecyclerView mRecyclerViewLike;
    private SingleProductListPresenter mSingleProductListPresenter;
    private SingleProductListAdapter mSingleProductListAdapter;
    private HomeProductionAdapter mHomeProductionAdapter;
    /**
     * currPage starts at 1. totalPage stays 0 until the first response arrives, so a load-more
     * before then only shows the end toast.
     */
    private int currPage = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    private View mView;
    private RefreshLayout refreshLayout;
    /**
     * Holds the items of every page loaded so far; a refresh clears it before asking for page 1
     * again.
     */
    ArrayList<CommodityInfosBean> mCommodityInfosBean = new ArrayList<>();

    public PaymentSuccessfulView(Context context) {
        super(context);
    }

    public void setPresenter1(SingleProductListPresenter presenter) {
        this.mSingleProductListPresenter = presenter;
    }

    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);
        this.mView = rootView;
        initView();
        initData();
    }

    private void initView() {
        // Views are looked up by resource name through MResource rather than by generated ids.
        mTvAmount = (TextView)ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_amount"));
        mRecyclerViewLike = (RecyclerView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "recyclerView_like"));
        refreshLayout = (RefreshLayout) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "refreshLayout"));
        // One proxy wraps this view for all three buttons; onClick tells them apart by id.
        SlcOnClickListenerProxy clickListenerProxy = new SlcOnClickListenerProxy(this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_return"), clickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_homepage"), clickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_viewOrder"), clickListenerProxy);
    }

    @Override
    public void onClick(View v) {
        // Each click resolves the ids by name again and compares them with the clicked view's id.
        if (v.getId() == MResource.getIdByName(mContext, "id", "ll_return")) {
            ((Activity) mContext).finish();
        } else if (v.getId() == MResource.getIdByName(mContext, "id", "tv_homepage")) {//首页
            // Home finishes every tracked activity and then this one, and passes 0 to
            // GlobalParms.sChangeFragment.changge.
            for (Activity oList : WholeConfig.ActivityOList) {
                oList.finish();
            }
            ((Activity) mContext).finish();
            GlobalParms.sChangeFragment.changge(0);
        } else if (v.getId() == MResource.getIdByName(mContext, "id", "tv_viewOrder")) {
            //第一次进入到此界面,finish所有activity
            if (WholeConfig.mIsFirstTime) {
                for (Activity oList : WholeConfig.ActivityOList) {
                    oList.finish();
                }
                ((Activity) mContext).startActivity(new Intent(mContext, MyOrderActivity.class).putExtra("mid",2));
                ((Activity) mContext).finish();
                GlobalParms.sChangeFragment.changge(3);

            } else {
                ((Activity) mContext).startActivity(new Intent(mContext, MyOrderActivity.class).putExtra("mid",2));
                ((Activity) mContext).finish();
            }

        }
    }
    private void initData() {
        mSkuPrice = ((Activity) mContext).getIntent().getStringExtra("skuPrice");
        // Sets up the status bar before the amount and list are filled.
        foundation();
        mTvAmount.setText(mSkuPrice);
        currPage = 1;
        // The first request asks for page 1 directly, and currPage was just reset to 1, so the
        // next load-more asks for page 2.
        mSingleProductListPresenter.getCommodityInfos(new CommodityInfosOnBran("", "DESC", 1, pageSize, "ASC", null, null));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh clears the accumulated items so that the page 1 response replaces them
                // instead of being appended. The refresh indicator closes as soon as the request
                // call returns, without waiting for the data.
                if (mCommodityInfosBean != null) {
                    mCommodityInfosBean.clear();
                }
                currPage = 1;
                mSingleProductListPresenter.getCommodityInfos(new CommodityInfosOnBran("", "DESC", currPage, pageSize, "ASC", null, null));
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and currPage 1, load-more asks for page 2 and then
                // page 3; after that it shows the toast.
                if (totalPage > currPage) {
                    currPage++;
                    mSingleProductListPresenter.getCommodityInfos(new CommodityInfosOnBran("", "DESC", currPage, pageSize, "ASC", null, null));
                } else {
                    Toast.makeText(mContext, "已经到底了！", Toast.LENGTH_SHORT).show();
                }
                refreshLayout.finishLoadMore(true);
            }

        });
        // Two columns laid out vertically; the items fill the staggered grid one per cell.
        StaggeredGridLayoutManager recyclerViewTypeLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerViewLike.setLayoutManager(recyclerViewTypeLayoutManager);
    }

    /**
     * 沉浸式状态栏
     */
    public void foundation() {

        // Layout-fullscreen lets the content extend under the now transparent status bar, and the
        // light-status-bar flag switches its icons to dark.
        Window window = ((Activity) mContext).getWindow();
        //设置图标为黑色
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Keeps totalPage for load-more and appends the new page. The adapter is created on the first
     * response; later responses hand the same growing list to setData.
     */
    @Override
    public void getCommodityInfos(ArrayList<CommodityInfosBean> mPageListBeans, int totalPage) {
        this.totalPage = totalPage;
        //判断不等于空
        if (mCommodityInfosBean != null) {
            mCommodityInfosBean.addAll(mPageListBeans);
        } else {
            mCommodityInfosBean = mPageListBeans;
        }
        if (mSingleProductListAdapter == null) {
            mSingleProductListAdapter = new SingleProductListAdapter(mContext, mCommodityInfosBean);
            mRecyclerViewLike.setAdapter(mSingleProductListAdapter);
        } else {
            mSingleProductListAdapter.setData(mCommodityInfosBean);
        }
    }
}
