/*
 * Shows the user's expenditure records as a paged list with pull-to-refresh and load-more.
 * setRootView binds the views and requests page 1 at once. The presenter answers through
 * getExpenditureAccountRecord with one page and the total page count; the records are appended to
 * one list, which is handed to the adapter. Refresh empties that list and starts again from page
 * 1, and load-more asks for the next page while pages remain. The other two MyWalletContract
 * callbacks do nothing here.
 */
package com.brivolix.junlv.mvp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivolix.junlv.adapter.WithdrawalRecordsAdapter;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.ExpenditureAccountRecordBean;
import com.brivolix.junlv.bean.UserAccountBean;
import com.brivolix.junlv.bean.listAccountRecordDetailsBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.MyWalletContract;
import com.brivolix.junlv.mvp.presenter.MyWalletPresenter;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ToastUtils;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

public class WithdrawalRecordsView extends BaseView implements  MyWalletContract.View {
    private View mView;
    private MyWalletPresenter mPresenter;
    private ListView mLvWalletRecords;
    private WithdrawalRecordsAdapter mMyWalletRecordsAdapter;
    private RefreshLayout refreshLayout;
    /**
     * currPage is the last page requested. totalPage comes from the latest response and is 0 until
     * one arrives. For example, with totalPage 3, load-more fetches page 2, then page 3, and then
     * only shows the end-of-list toast.
     */
    private int currPage=1,pageSize=10,totalPage=0;
    private ArrayList<ExpenditureAccountRecordBean> mExpenditureAccountRecordBean = new ArrayList<ExpenditureAccountRecordBean>();

    private LayoutInflater mInflater;

    public WithdrawalRecordsView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Must be called before setRootView, because initData calls the presenter straight away.
     */
    public void setPresenter(MyWalletPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setRootView(View view) {
        super.setRootView(view);
        this.mView = view;
        initView();
        initData();
    }

    private void initView() {
        mLvWalletRecords = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "lv_wallet_records"));
        refreshLayout = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "refreshLayout"));
    }

    private void initData() {
        // The first page is requested before the refresh header, footer and listeners are
        // attached.
        mPresenter.getExpenditureAccountRecord(new CollectInfosOnBean(currPage,pageSize));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mExpenditureAccountRecordBean!=null){
                    // The list is emptied before page 1 is requested, so the response is appended
                    // to an empty list. finishRefresh runs at once and does not wait for that
                    // response.
                    mExpenditureAccountRecordBean.clear();
                }
                currPage=1;
                mPresenter.getExpenditureAccountRecord(new CollectInfosOnBean(currPage, pageSize));
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (totalPage > currPage) {
                    currPage=currPage+1;
                    mPresenter.getExpenditureAccountRecord(new CollectInfosOnBean(currPage, pageSize));
                } else {
                    ToastUtils.showToast(mContext, "已经到底了");
                }
                // Both branches end the load-more animation at once as a success, before any
                // response arrives.
                refreshLayout.finishLoadMore(true);//传入false表示加载失败
            }
        });
    }

    @Override
    public void getExpenditureAccountRecord(ArrayList<ExpenditureAccountRecordBean> expenditureAccountRecordBeanList, int totalPage) {
        this.totalPage=totalPage;
        if (mExpenditureAccountRecordBean!=null){
            // Pages are appended in the order their responses arrive.
            mExpenditureAccountRecordBean.addAll(expenditureAccountRecordBeanList);
        }else{
            mExpenditureAccountRecordBean=expenditureAccountRecordBeanList;
        }
        // The adapter is built on the first response; later responses pass the same accumulated
        // list to setData.
        if (mMyWalletRecordsAdapter==null){
            mMyWalletRecordsAdapter=new WithdrawalRecordsAdapter(mContext,mExpenditureAccountRecordBean);
            mLvWalletRecords.setAdapter(mMyWalletRecordsAdapter);
        }else{
            mMyWalletRecordsAdapter.setData(mExpenditureAccountRecordBean);
        }
    }

    @Override
    public void getUserAccount(UserAccountBean userAccountBean) {

    }

    @Override
    public void getListAccountRecordDetails(ArrayList<listAccountRecordDetailsBean> listAccountRecordDetailsBean, int totalPage) {

    }
}
