/*
 * Shows a paged list of recruitment entries with pull-to-refresh and load-more. The title comes
 * from the "titleLabel" intent extra, with "就业创业" as the fallback. The first page is requested in
 * initData. The refresh and load-more listeners send more requests, sharing currPage and the
 * result list with getRecruit, which appends each returned page and refreshes the adapter.
 * setPresenter must be called before setRootView, because initData sends a request at once.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivolix.junlv.adapter.EntrepreneurshipEmploymentAdapter;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.RecruitDetailsOnBean;
import com.brivolix.junlv.bean.RecruitOnBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.EntrepreneurshipEmploymentContract;
import com.brivolix.junlv.mvp.presenter.EntrepreneurshipEmploymentPresenter;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

public class EntrepreneurshipEmploymentView extends BaseView implements View.OnClickListener, EntrepreneurshipEmploymentContract.View {

    private View mView;
    private TextView mTitle;
    private String titleName;
    private RefreshLayout refreshLayout;
    private ListView mLvEntrepreneurshipEmployment;
    private EntrepreneurshipEmploymentAdapter mEntrepreneurshipEmploymentAdapter;
    private EntrepreneurshipEmploymentPresenter mPresenter;
    /**
     * 1-based page index of the last page requested.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * Holds the totalRow value from the last response. onLoadMore compares it with currPage as a
     * page count.
     */
    private int totalPage = 0;
    /**
     * Grows as pages arrive and is cleared in place on refresh. It is the list handed to the
     * adapter.
     */
    private ArrayList<RecruitOnBean> mRecruitOnBeanList = new ArrayList<RecruitOnBean>();

    public EntrepreneurshipEmploymentView(Context context) {
        super(context);
    }

    public void setPresenter(EntrepreneurshipEmploymentPresenter presenter) {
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
        mTitle = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "title"));
        refreshLayout = (RefreshLayout) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "refreshLayout"));
        mLvEntrepreneurshipEmployment = (ListView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "lv_entrepreneurship_employment"));
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_return"), this);
    }

    private void initData() {
        // Casts mContext to Activity, so this view must be built with an Activity context.
        titleName = ((Activity) mContext).getIntent().getStringExtra("titleLabel");
        if (!TextUtils.isEmpty(titleName)) {
            mTitle.setText(titleName);
        } else {
            mTitle.setText("就业创业");
        }
        mPresenter.getRecruit(new CollectInfosOnBean(currPage, pageSize));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // 下拉刷新：清空列表并从第一页重新加载
                if (mRecruitOnBeanList != null) {
                    // The list is cleared before page 1 is requested again, so the refreshed page
                    // doesn't add to the old rows.
                    mRecruitOnBeanList.clear();
                }
                currPage = 1;
                mPresenter.getRecruit(new CollectInfosOnBean(currPage, pageSize));
                // The refresh indicator is closed right away, not when the data arrives.
                layout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // 上拉加载：还有下一页时加载，否则提示已到底
                if (totalPage > currPage) {
                    currPage++;
                    mPresenter.getRecruit(new CollectInfosOnBean(currPage, pageSize));
                } else {
                    Toast.makeText(mContext, "已经到底了！", Toast.LENGTH_SHORT).show();
                }
                // Closed at once whether or not a request was sent.
                layout.finishLoadMore(true);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The return button is matched by the resource id resolved from "ll_return" and closes the
        // host activity.
        if (view.getId() == MResource.getIdByName(mContext, "id", "ll_return")) {
            ((Activity) mContext).finish();
        }
    }

    @Override
    public void getRecruit(ArrayList<RecruitOnBean> list, int totalRow) {
        // Overwritten on every response, including refreshes.
        totalPage = totalRow;
        if (mRecruitOnBeanList != null) {
            // Appends each page to the existing list. Replacing the list only happens if it was
            // ever null.
            mRecruitOnBeanList.addAll(list);
        } else {
            mRecruitOnBeanList = list;
        }
        // The adapter is made on the first response and reused after that, with the same list
        // passed again through setData.
        if (mEntrepreneurshipEmploymentAdapter == null) {
            mEntrepreneurshipEmploymentAdapter = new EntrepreneurshipEmploymentAdapter(mContext, mRecruitOnBeanList);
            mLvEntrepreneurshipEmployment.setAdapter(mEntrepreneurshipEmploymentAdapter);
        } else {
            mEntrepreneurshipEmploymentAdapter.setData(mRecruitOnBeanList);
        }
    }

    @Override
    public void getRecruitDetails(RecruitDetailsOnBean recruitDetailsOpo) {

    }
}
