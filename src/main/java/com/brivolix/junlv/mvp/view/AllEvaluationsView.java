/*
 * Shows a product's comments as a paged ListView inside a pull-to-refresh layout. initData reads
 * the product from the host activity's "CommodityInfosBean" extra and requests page 1 of 10 by its
 * id. Pull-to-refresh clears the list and asks for page 1 again, and load-more asks for the next
 * page while totalPage exceeds currPage. The presenter answers through getComments, which stores
 * totalPage, appends the page to the shared mCommentsBean list and creates or updates the adapter.
 * The presenter must be set before setRootView, because initData uses it at once.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivolix.junlv.adapter.CommentsAdapter;
import com.brivolix.junlv.bean.CommentsBean;
import com.brivolix.junlv.bean.CommentsOnBean;
import com.brivolix.junlv.bean.CommodityDetailsBean;
import com.brivolix.junlv.bean.CommodityInfosBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.ProductDetailsContract;
import com.brivolix.junlv.mvp.presenter.ProductDetailsPresenter;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

public class AllEvaluationsView extends BaseView implements ProductDetailsContract.View {

    private LayoutInflater mInflater;

    public void setPresenter(ProductDetailsPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    private ProductDetailsPresenter mPresenter;
    private View mView;
    private ListView mLvComments;
    private RefreshLayout refreshLayout;
    /**
     * One-based page cursor: refresh resets it to 1 and load-more increments it.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * Set by each reply; while it is still 0, load-more only shows the toast.
     */
    private int totalPage = 0;
    private String price = "ASC";
    private String commoditySales = "DESC";
    private CommodityInfosBean mCommodityInfosBean;
    /**
     * Accumulates every loaded page, and the adapter is handed this same list.
     */
    private ArrayList<CommentsBean> mCommentsBean = new ArrayList<>();
    private CommentsAdapter mCommentsAdapter;

    public AllEvaluationsView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);
        this.mView = rootView;
        initView();
        initData();
    }

    private void initView() {
        mLvComments = (ListView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "lv_comments"));
        refreshLayout = (RefreshLayout) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "refreshLayout"));

    }

    private void initData() {
        // The cast requires an Activity context. If the extra is absent, no request is ever sent
        // and the list stays empty.
        mCommodityInfosBean = (CommodityInfosBean) ((Activity) mContext).getIntent().getSerializableExtra("CommodityInfosBean");
        if (mCommodityInfosBean != null) {
            // The id is turned into a String by concatenating it with "".
            mPresenter.getComments(new CommentsOnBean(currPage, pageSize, "" + mCommodityInfosBean.getId()));
        }
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mCommentsBean != null) {
                    // Clearing before the request means the fresh page 1 is appended to an empty
                    // list instead of duplicating old rows.
                    mCommentsBean.clear();
                }
                currPage = 1;
                if (mCommodityInfosBean != null) {
                    mPresenter.getComments(new CommentsOnBean(currPage, pageSize, "" + mCommodityInfosBean.getId()));
                }

                // Finished right after the request is sent, not when the reply arrives, so the
                // header closes before new data is shown.
                refreshLayout.finishRefresh(true);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with totalPage 3: at currPage 2 the cursor moves to 3 and page 3 is
                // requested; at currPage 3 a toast is shown instead.
                if (totalPage > currPage) {
                    currPage++;
                    if (mCommodityInfosBean != null) {
                        mPresenter.getComments(new CommentsOnBean(currPage, pageSize, "" + mCommodityInfosBean.getId()));
                    }
                } else {
                    Toast.makeText(mContext, "已经到底了！", Toast.LENGTH_SHORT).show();
                }
                // Also ends the footer at once, whatever the outcome of the request.
                refreshLayout.finishLoadMore(true);
            }
        });

    }

    @Override
    public void getCommodityDetails(CommodityDetailsBean mCommodityDetails) {

    }

    @Override
    public void getCollect(boolean mBoolean) {

    }

    @Override
    public void getCancelCollect() {

    }

    @Override
    public void getShopCollect() {

    }

    /**
     * Pages are appended in the order the replies arrive. For example, after page 1 and then page
     * 2, both sets of rows are in the list.
     */
    @Override
    public void getComments(ArrayList<CommentsBean> mCommentsBeen, int totalPage) {
        this.totalPage = totalPage;
        if (this.mCommentsBean != null) {
            this.mCommentsBean.addAll(mCommentsBeen);
        } else {
            this.mCommentsBean = mCommentsBeen;
        }
        // The first reply creates and attaches the adapter; later replies pass the same
        // accumulated list through setData.
        if (mCommentsAdapter == null) {
            mCommentsAdapter = new CommentsAdapter(mContext, this.mCommentsBean);
            mLvComments.setAdapter(mCommentsAdapter);
        } else {
            mCommentsAdapter.setData(this.mCommentsBean);
        }
    }
}
