/*
 * Shows a paged, pull-to-refresh list of ListUeditorBean items fetched through a
 * PolicyInterpretationPresenter, with an optional strip of three tabs for types 3, 4 and 5.
 * setRootView runs initView and then initData, and initData asks the presenter for page 1 right
 * away, so setPresenter has to be called before setRootView. Refresh, load-more and tab taps all
 * change the shared currPage, ueditorType and mListUeditorBean and then call getListUeditor on the
 * presenter. Results come back through the contract callback getListUeditor, which appends the
 * page and binds the adapter. onActivityResult copies an updated read count from a returned item
 * into the matching row.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivolix.junlv.adapter.PolicyInterpretationAdapter;
import com.brivolix.junlv.bean.CarouselBean;
import com.brivolix.junlv.bean.ImageTextCommentListBean;
import com.brivolix.junlv.bean.ListUeditorBean;
import com.brivolix.junlv.bean.ListUeditorOnBean;
import com.brivolix.junlv.bean.UeditorContentDetailsBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.PolicyInterpretationContract;
import com.brivolix.junlv.mvp.presenter.PolicyInterpretationPresenter;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 政策解读
 * </pre>
 */
public class PolicyInterpretationView extends BaseView implements PolicyInterpretationContract.View, View.OnClickListener {
    private LayoutInflater mInflater;
    private View mView;
    public ListView mListViewList;

    private PolicyInterpretationPresenter mPresenter;
    private RefreshLayout refreshLayout;
    /**
     * Page numbers start at 1. Refresh and tab changes reset this to 1, and load-more raises it
     * only while it is below totalPage.
     */
    private int currPage = 1; // 当前页，初始为1，后期要自增
    private int pageSize = 10; // 每页多少条
    /**
     * Holds the page count from the latest getListUeditor callback. It starts at 0, so a load-more
     * before any response fails the totalPage > currPage check and shows the end toast.
     */
    private int totalPage = 0; // 总页数
    /**
     * Pages build up in this one list, and the adapter is handed the same reference. Each new
     * first-page request clears the list first, so the response does not duplicate the old rows.
     */
    private ArrayList<ListUeditorBean> mListUeditorBean = new ArrayList<>();
    private PolicyInterpretationAdapter mAdapter;
    private LinearLayout mLlSportsHealth;
    private TextView mTvSportsHealth1, mTvSportsHealth2, mTvSportsHealth3;
    private View mVwSportsHealth1, mVwSportsHealth2, mVwSportsHealth3;
    /**
     * The category sent with every request. It starts from the intent extra and is switched to 3,
     * 4 or 5 by the tabs.
     */
    private int ueditorType = 1;

    public PolicyInterpretationView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(this.mContext);
    }

    /**
     * Must be set before setRootView, because initData calls mPresenter straight away.
     */
    public void setPresenter(PolicyInterpretationPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setRootView(View rootView) {
        // initView has to run before initData, because initData styles and wires the views that
        // initView looks up.
        super.setRootView(rootView);
        mView = rootView;
        initView();
        initData();
    }

    private void initView() {
        // Views are looked up by id name strings, so renaming an id in the layout means changing
        // the matching string here, and for the tab rows also in onClick.
        mListViewList = (ListView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id","listView_list"));

        refreshLayout = (RefreshLayout) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id","refreshLayout"));

        mLlSportsHealth = (LinearLayout) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id","ll_sports_health"));
        mTvSportsHealth1 = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id","tv_sports_health1"));
        mTvSportsHealth2 = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id","tv_sports_health2"));
        mTvSportsHealth3 = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id","tv_sports_health3"));
        mVwSportsHealth1 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id","vw_sports_health1"));
        mVwSportsHealth2 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id","vw_sports_health2"));
        mVwSportsHealth3 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id","vw_sports_health3"));

        // One proxy wraps this view as the listener for all three tab rows, and onClick tells them
        // apart by view id.
        SlcOnClickListenerProxy mOnClickListenerProxy = new SlcOnClickListenerProxy(this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id","rl_sports_health1"), mOnClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id","rl_sports_health2"), mOnClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id","rl_sports_health3"), mOnClickListenerProxy);
    }

    private void initData() {
        // The cast requires the hosting context to be an Activity. When the extra is missing, the
        // type falls back to 1, which hides the tab strip.
        ueditorType = ((Activity) mContext).getIntent().getIntExtra("ueditorType", 1);

        // Types 3, 4 and 5 show the strip and highlight the matching tab with z_green text and its
        // visible indicator view; any other type hides the strip. For example, type 4 gives the
        // second tab green text, and only mVwSportsHealth2 stays visible.
        if (ueditorType == 3) {
            mLlSportsHealth.setVisibility(View.VISIBLE);
            mTvSportsHealth1.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color","z_green")));
            mTvSportsHealth2.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color","z_black")));
            mTvSportsHealth3.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color","z_black")));
            mVwSportsHealth1.setVisibility(View.VISIBLE);
            mVwSportsHealth2.setVisibility(View.GONE);
            mVwSportsHealth3.setVisibility(View.GONE);
        } else if (ueditorType == 4) {
            mLlSportsHealth.setVisibility(View.VISIBLE);
            mTvSportsHealth1.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color","z_black")));
            mTvSportsHealth2.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color","z_green")));
            mTvSportsHealth3.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color","z_black")));
            mVwSportsHealth1.setVisibility(View.GONE);
            mVwSportsHealth2.setVisibility(View.VISIBLE);
            mVwSportsHealth3.setVisibility(View.GONE);
        } else if (ueditorType == 5) {
            mLlSportsHealth.setVisibility(View.VISIBLE);
            mTvSportsHealth1.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color","z_black")));
            mTvSportsHealth2.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color","z_black")));
            mTvSportsHealth3.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color","z_green")));
            mVwSportsHealth1.setVisibility(View.GONE);
            mVwSportsHealth2.setVisibility(View.GONE);
            mVwSportsHealth3.setVisibility(View.VISIBLE);
        } else {
            mLlSportsHealth.setVisibility(View.GONE);
        }
        // Requests the first page for the starting type; the rows appear when getListUeditor is
        // called back.
        mPresenter.getListUeditor(new ListUeditorOnBean(currPage, pageSize, ueditorType));

        refreshLayout.setRefreshHeader(new ClassicsHeader(this.mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this.mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh empties the list and goes back to page 1 with the current type, so the
                // response fills an empty list.
                if (mListUeditorBean != null) {
                    mListUeditorBean.clear();
                }
                currPage = 1;
                mPresenter.getListUeditor(new ListUeditorOnBean(currPage, pageSize, ueditorType));
                refreshlayout.finishRefresh(true);
                refreshlayout.finishRefresh(true);
            }

        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Loads more only while pages remain. With totalPage 3, currPage 2 asks for page
                // 3, while currPage 3 shows the end-of-list toast and changes nothing.
                if (totalPage > currPage) {
                    currPage += 1;
                    mPresenter.getListUeditor(new ListUeditorOnBean(currPage, pageSize, ueditorType));

                } else {
                    Toast.makeText(mContext, "已经到底了！", Toast.LENGTH_SHORT).show();
                }
                // The load-more indicator is closed on both paths.
                refreshlayout.finishLoadMore(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MResource.getIdByName(mContext, "id","rl_sports_health1")) {
            mLlSportsHealth.setVisibility(View.VISIBLE);
            mTvSportsHealth1.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color","z_green")));
            mTvSportsHealth2.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color","z_black")));
            mTvSportsHealth3.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color","z_black")));
            mVwSportsHealth1.setVisibility(View.VISIBLE);
            mVwSportsHealth2.setVisibility(View.GONE);
            mVwSportsHealth3.setVisibility(View.GONE);
            if (mListUeditorBean != null) {
                mListUeditorBean.clear();
            }
            currPage = 1;
            ueditorType = 3;
            // The literal 1 and 3 match the currPage and ueditorType values set just above.
            mPresenter.getListUeditor(new ListUeditorOnBean(1, pageSize, 3));
        } else if (v.getId() == MResource.getIdByName(mContext, "id","rl_sports_health2")) {
            mLlSportsHealth.setVisibility(View.VISIBLE);
            mTvSportsHealth1.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color","z_black")));
            mTvSportsHealth2.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color","z_green")));
            mTvSportsHealth3.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color","z_black")));
            mVwSportsHealth1.setVisibility(View.GONE);
            mVwSportsHealth2.setVisibility(View.VISIBLE);
            mVwSportsHealth3.setVisibility(View.GONE);
            if (mListUeditorBean != null) {
                mListUeditorBean.clear();
            }
            currPage = 1;
            ueditorType = 4;
            mPresenter.getListUeditor(new ListUeditorOnBean(1, pageSize, 4));
        } else if (v.getId() == MResource.getIdByName(mContext, "id","rl_sports_health3")) {
            mLlSportsHealth.setVisibility(View.VISIBLE);
            mTvSportsHealth1.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color","z_black")));
            mTvSportsHealth2.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color","z_black")));
            mTvSportsHealth3.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color","z_green")));
            mVwSportsHealth1.setVisibility(View.GONE);
            mVwSportsHealth2.setVisibility(View.GONE);
            mVwSportsHealth3.setVisibility(View.VISIBLE);
            if (mListUeditorBean != null) {
                mListUeditorBean.clear();
            }
            currPage = 1;
            ueditorType = 5;
            mPresenter.getListUeditor(new ListUeditorOnBean(1, pageSize, 5));
        }
    }

    @Override
    public void getCarousel(ArrayList<CarouselBean> mListCarouselBean) {

    }

    @Override
    public void getListUeditor(ArrayList<ListUeditorBean> mUeditorList, int totalPage) {
        this.totalPage = totalPage;
        if (mListUeditorBean != null) {
            mListUeditorBean.addAll(mUeditorList);
        } else {
            mListUeditorBean = mUeditorList;
        }

        // The adapter is created on the first callback only, and later callbacks pass the same
        // list to setData so the rows redraw.
        if (mAdapter == null) {
            mAdapter = new PolicyInterpretationAdapter(mContext, mListUeditorBean);
            this.mListViewList.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mListUeditorBean);
        }
    }

    @Override
    public void getUeditorContentDetails(UeditorContentDetailsBean ueditorBean) {

    }

    @Override
    public void getUeditorPageView() {

    }

    @Override
    public void getUeditorLikeRecord() {

    }

    @Override
    public void getUeditorCommentLikeRecord() {

    }

    @Override
    public void getUeditorComment() {

    }

    @Override
    public void getCancelUeditorLikeRecord() {

    }

    @Override
    public void getCancelImageCommentUeditorRecord() {

    }

    @Override
    public void getUeditorCommentList(ArrayList<ImageTextCommentListBean> commentList, int totalPage) {

    }

    /**
     * Not an override, so the host has to forward results here. Only resultCode 10001 is handled:
     * the returned bean's readNum is copied into every row whose getId matches, and then the
     * adapter is refreshed.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 10001) {
            ListUeditorBean listUeditorBean = (ListUeditorBean) data.getSerializableExtra("listUeditorBean");
            if (listUeditorBean != null) {
                for (int i = 0; i < mListUeditorBean.size(); i++) {
                    if (mListUeditorBean.get(i).getId() == listUeditorBean.getId()) {
                        mListUeditorBean.get(i).setReadNum(listUeditorBean.getReadNum());
                    }
                }
            }
            mAdapter.setData(mListUeditorBean);
        }
    }
}
