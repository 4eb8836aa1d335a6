/*
 * Shows a paged, vertically scrolling list of image-text posts for one type id, with
 * pull-to-refresh and pull-up loading handled by the refresh layout. loaData and both gestures ask
 * the presenter for a page of pageSize items sorted ascending by create_time. The presenter
 * answers through getImageTextContent, which appends the page to a shared list and feeds it to a
 * single adapter. onActivityResult merges the counts and like state returned by the detail screen
 * into the matching list item.
 */
package com.brivolix.junlv.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.slc.appbase.ui.utils.ItemDecorationUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivolix.junlv.adapter.PatrioticSentimentAdapter;
import com.brivolix.junlv.bean.ImageTextClassBean;
import com.brivolix.junlv.bean.ImageTextCommentListBean;
import com.brivolix.junlv.bean.ImageTextContentBean;
import com.brivolix.junlv.bean.ImageTextContentDetailsBean;
import com.brivolix.junlv.bean.ImageTextContentOnBean;
import com.brivolix.junlv.fragment.PatrioticSentimentFragment;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.PatrioticSentimentContract;
import com.brivolix.junlv.mvp.presenter.PatrioticSentimentPresenter;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

public class PatrioticSentimentFragmentView extends BaseView implements PatrioticSentimentContract.View {
    private PatrioticSentimentPresenter mPresenter;
    private View mView;
    private RecyclerView mRecyclerViewList;
    private RefreshLayout refreshLayout;
    private PatrioticSentimentAdapter mAdapter;
    /**
     * Paging state: the next page to request starts at 1, each request asks for 10 items, and
     * totalPage is overwritten with allRows from the latest response.
     */
    private int currPage = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    /**
     * The same list object is handed to the adapter, so appends and in-place edits here are what
     * the adapter shows after setData.
     */
    private ArrayList<ImageTextContentBean> mImageTextContentList = new ArrayList<>();
    private int typeId;
    private LayoutInflater mInflater;
    private PatrioticSentimentFragment mFragment;

    /**
     * The fragment supplies the inflater and is passed on to the adapter.
     */
    public PatrioticSentimentFragmentView(Context context, PatrioticSentimentFragment fragment) {
        super(context);
        mFragment = fragment;
        mInflater = mFragment.getLayoutInflater();
    }

    public void setPresenter(PatrioticSentimentPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Call setPresenter first, since refresh, load-more and loaData all go through mPresenter.
     */
    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);
        mView = rootView;
        initView();
        initData();
    }

    private void initView() {
        refreshLayout = (RefreshLayout) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "refreshLayout"));
        mRecyclerViewList = (RecyclerView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "recyclerView_list"));
        ItemDecorationUtils.addItemDecorationByRecyclerView(mRecyclerViewList);
    }

    private void initData() {
        //设置 Header 为 经典样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        //设置 Footer 为 经典样式
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        //下拉
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // Empties the list and resets to page 1, so the response refills it from the start.
            // finishRefresh runs right after the request is sent, not when the data arrives.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mImageTextContentList != null) {
                    mImageTextContentList.clear();
                }
                currPage = 1;
                mPresenter.getImageTextContent(new ImageTextContentOnBean(currPage, pageSize, "ASC", "create_time", typeId));
                refreshLayout.finishRefresh(true);
            }
        });
        //上拉
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            // With totalPage 3 and currPage 2, page 3 is requested. At currPage 3, only the
            // end-of-list toast shows. finishLoadMore runs in both cases.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (totalPage > currPage) {
                    currPage++;
                    mPresenter.getImageTextContent(new ImageTextContentOnBean(currPage, pageSize, "ASC", "create_time", typeId));
                } else {
                    Toast.makeText(mContext, "已经到底了！", Toast.LENGTH_SHORT).show();
                }
                refreshLayout.finishLoadMore(true);
            }
        });

        mRecyclerViewList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * The adapter is created on the first response with a reference to the list. Later responses
     * reuse it through setData.
     */
    @Override
    public void getImageTextContent(ArrayList<ImageTextContentBean> imageTextContentBeanList, int allRows) {
        totalPage = allRows;
        //将内容加入到集合
        if (mImageTextContentList != null) {
            mImageTextContentList.addAll(imageTextContentBeanList);
        } else {
            mImageTextContentList = imageTextContentBeanList;
        }

        if (mAdapter == null) {
            mAdapter = new PatrioticSentimentAdapter(mContext, mImageTextContentList, mFragment);
            mRecyclerViewList.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mImageTextContentList);
        }
    }

    @Override
    public void getImageTextContentDetails(ImageTextContentDetailsBean imageTextContentDetailsBean) {

    }

    @Override
    public void getImageTextClass(ArrayList<ImageTextClassBean> imageTextClassBeanList) {

    }

    @Override
    public void getImageTextContentPageView() {

    }

    @Override
    public void getImageTextComment() {

    }

    @Override
    public void getImageTextCommentList(ArrayList<ImageTextCommentListBean> imageTextCommentListBeanArrayList, int allRows) {

    }

    @Override
    public void getImageTextLikeRecord() {

    }

    @Override
    public void getCancelImageTextLikeRecord() {

    }

    @Override
    public void getImageTextCommentLikeRecord() {

    }

    @Override
    public void getCancelImageTextCommentLikeRecord() {

    }

    /**
     * Sets the type id and resets to page 1 before requesting. Refresh and load-more later reuse
     * this type id.
     */
    public void loaData(int typeId) {
        this.currPage = 1;
        this.typeId = typeId;
        mPresenter.getImageTextContent(new ImageTextContentOnBean(currPage, pageSize, "ASC", "create_time", typeId));
    }

    /**
     * Only result code 10001, which the detail view sets after a comment or like change, triggers
     * a merge. The returned bean's comment, like, share and like-flag values are copied onto every
     * list item with the same id, then the adapter is refreshed.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 10001) {
            //有评论变化返回的界面
            ImageTextContentBean imageTextContentBean = (ImageTextContentBean) data.getSerializableExtra("ImageTextContentBean");
            if (imageTextContentBean != null) {
                for (int i = 0; i < mImageTextContentList.size(); i++) {
                    if (mImageTextContentList.get(i).getId() == imageTextContentBean.getId()) {
                        mImageTextContentList.get(i).setComment(imageTextContentBean.getComment());
                        mImageTextContentList.get(i).setContentLike(imageTextContentBean.getContentLike());
                        mImageTextContentList.get(i).setShare(imageTextContentBean.getShare());
                        mImageTextContentList.get(i).setUserLikeRecord(imageTextContentBean.getUserLikeRecord());
                    }
                }
            }
            mAdapter.setData(mImageTextContentList);
        }
    }
}
