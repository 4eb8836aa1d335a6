/*
 * Shows a banner of carousel images above a paged list that supports pull-to-refresh and
 * load-more. After setPresenter and setRootView, it requests carousel data and page 1 of the list;
 * the presenter's answers arrive in getCarousel and getListUeditor. Paging runs on currPage,
 * pageSize and totalPage: refresh clears mListUeditorBean and reloads page 1, and load-more asks
 * for the next page only while totalPage exceeds currPage. Every answer is appended to the shared
 * list and pushed to a single adapter, while the other contract callbacks are empty on this
 * screen.
 */
package com.brivolix.junlv.mvp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.recker.flybanner.FlyBanner;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivolix.junlv.adapter.RedTourismAdapter;
import com.brivolix.junlv.bean.CarouselBean;
import com.brivolix.junlv.bean.ImageTextCommentListBean;
import com.brivolix.junlv.bean.ListUeditorBean;
import com.brivolix.junlv.bean.ListUeditorOnBean;
import com.brivolix.junlv.bean.UeditorContentDetailsBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.PolicyInterpretationContract;
import com.brivolix.junlv.mvp.presenter.PolicyInterpretationPresenter;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 红色旅游界面
 **/
public class RedTourismView extends BaseView implements PolicyInterpretationContract.View {
    private View mView;

    /**
     * 轮播
     */
    private FlyBanner mBannerLocal;

    private LayoutInflater mInflater;

    /**
     * 列表
     */
    public ListView mListViewList;

    /**
     * 下拉刷新框
     */
    private RefreshLayout refreshLayout;


    /**
     * Page last requested, starting at 1; each request asks for pageSize (10) items.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * Page count reported by the latest list answer; it stays 0 until the first answer arrives, so
     * a load-more before then only shows the end toast.
     */
    private int totalPage = 0;

    private ArrayList<ListUeditorBean> mListUeditorBean = new ArrayList<>();
    private RedTourismAdapter mAdapter;


    private PolicyInterpretationPresenter mPresenter;

    public RedTourismView(Context context) {
        super(context);

        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Must be set before setRootView, which requests data at once.
     */
    public void setPresenter(PolicyInterpretationPresenter presenter) {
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
        mListViewList = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "listView_list"));
        refreshLayout = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "refreshLayout"));
        mBannerLocal = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "banner_1"));
    }

    private void initData() {
        // Both the carousel and the list requests go out before the refresh and load-more
        // listeners are attached.
        mPresenter.getCarousel(4);
        mPresenter.getListUeditor(new ListUeditorOnBean(currPage, pageSize, 2));

        refreshLayout
            .setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout
            .setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mListUeditorBean != null) {
                    // Clearing first makes the page-1 answer replace the list instead of being
                    // appended to the old pages.
                    mListUeditorBean.clear();
                }

                currPage = 1;
                mPresenter.getListUeditor(new ListUeditorOnBean(currPage, pageSize, 2));
                // Ends the refresh animation at once rather than when the data arrives.
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with totalPage 3, the next two pulls load pages 2 and 3, and a
                // further pull shows the end toast.
                if (totalPage > currPage) {
                    currPage += 1;

                    mPresenter.getListUeditor(new ListUeditorOnBean(currPage, pageSize, 2));

                } else {
                    Toast.makeText(mContext, "已经到底了！", Toast.LENGTH_SHORT).show();
                }
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    @Override
    public void getCarousel(ArrayList<CarouselBean> carouselBeanList) {
        List<String> localImages = new ArrayList<>();

        // Each banner URL is the configured file base URL followed by the item's image path, kept
        // in carousel order.
        for (int i = 0; i < carouselBeanList.size(); i++) {
            String imgUrl = WholeConfig.configBean.getFileBaseUrl() + carouselBeanList.get(i).getImageUrl();
            localImages.add(imgUrl);
        }

        mBannerLocal.setImagesUrl(localImages);
        // Banner taps do nothing on this screen.
        mBannerLocal.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    /**
     * This and the other empty callbacks below belong to the shared contract and are no-ops here.
     */
    @Override
    public void getUeditorContentDetails(UeditorContentDetailsBean ueditorContentDetailsBean) {

    }

    @Override
    public void getUeditorPageView() {

    }

    @Override
    public void getUeditorLikeRecord() {

    }

    @Override
    public void getCancelUeditorLikeRecord() {

    }

    @Override
    public void getListUeditor(ArrayList<ListUeditorBean> listUeditorBeanArrayList, int totalPage) {
        this.totalPage = totalPage;

        // Each answer is appended, so pages accumulate in the order their answers arrive.
        if (mListUeditorBean != null) {
            mListUeditorBean.addAll(listUeditorBeanArrayList);
        } else {
            mListUeditorBean = listUeditorBeanArrayList;
        }

        // The adapter is created on the first answer; later answers hand it the same accumulated
        // list again through setData.
        if (mAdapter == null) {
            mAdapter = new RedTourismAdapter(mContext, mListUeditorBean);
            mListViewList.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mListUeditorBean);
        }
    }

    @Override
    public void getUeditorCommentList(ArrayList<ImageTextCommentListBean> imageTextCommentListBeanArrayList, int totalPage) {

    }

    @Override
    public void getUeditorComment() {

    }

    @Override
    public void getCancelImageCommentUeditorRecord() {

    }

    @Override
    public void getUeditorCommentLikeRecord() {

    }
}
