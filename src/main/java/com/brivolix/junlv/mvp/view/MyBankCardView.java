/*
 * Shows the user's saved bank cards in a pull-to-refresh list and passes card actions to
 * MyBankCardPresenter. setPresenter must be called before setRootView, because setRootView finds
 * the views and immediately asks the presenter for the list. Each list that arrives replaces the
 * backing list and gets a fresh adapter. That adapter's callbacks set a default card, remove a
 * card, or return the tapped card as the Activity result when the hosting Activity was started
 * with chooseBankCard. After a default change, a removal or an added card, the list is cleared and
 * requested again, and mContext is always cast to Activity, so it must be one.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivolix.junlv.activity.AddBankCardActivity;
import com.brivolix.junlv.adapter.MyBankCardAdapter;
import com.brivolix.junlv.bean.BankTotalBean;
import com.brivolix.junlv.bean.ListBankUserInfoBean;
import com.brivolix.junlv.bean.UserBankInfoisDefaultOnBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.MyBankCardContract;
import com.brivolix.junlv.mvp.presenter.MyBankCardPresenter;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

public class MyBankCardView extends BaseView implements MyBankCardContract.View {

    private View mView;
    private MyBankCardPresenter mPresenter;

    private ListView mLvMyBankCard;
    private MyBankCardAdapter mMyBankCardAdapter;
    private RefreshLayout refreshLayout;
    private int currPage = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    private ArrayList<ListBankUserInfoBean> mListBankUserInfoBean = new ArrayList<ListBankUserInfoBean>();
    private LayoutInflater mInflater;

    /**
     * Read from the hosting Activity's intent in initData; while false, tapping a card through the
     * choose listener has no effect.
     */
    private boolean chooseBankCard = false;

    public MyBankCardView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    public void setPresenter(MyBankCardPresenter presenter) {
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
        refreshLayout = (RefreshLayout) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "refreshLayout"));
        mLvMyBankCard = (ListView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "lv_my_bank_card"));
    }

    private void initData() {
        chooseBankCard = ((Activity)mContext).getIntent().getBooleanExtra("chooseBankCard",false);

        mPresenter.getListBankUserInfo();
        // 设置 Header 为 ClassicsHeader
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // The spinner is finished right after the request is sent, not when the new list arrives;
        // the cleared list is then replaced wholesale in getListBankUserInfo.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                if (mListBankUserInfoBean != null) {
                    mListBankUserInfoBean.clear();
                }
                mPresenter.getListBankUserInfo();
                refreshLayout.finishRefresh(true);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 10001 triggers a reload and requestCode is not checked, so any child
        // Activity that returns 10001 refreshes the cards, including AddBankCardActivity started
        // by addBankCard.
        if (resultCode == 10001) {
            if (mListBankUserInfoBean != null) {
                mListBankUserInfoBean.clear();
            }
            mPresenter.getListBankUserInfo();
        }
    }

    @Override
    public void getListBankUserInfo(ArrayList<ListBankUserInfoBean> list) {
        // The presenter's list becomes the backing list and a new adapter is bound on every call,
        // so the previous adapter and its listeners are dropped with it.
        mListBankUserInfoBean = list;
        mMyBankCardAdapter = new MyBankCardAdapter(mContext, mListBankUserInfoBean);
        mLvMyBankCard.setAdapter(mMyBankCardAdapter);
        mMyBankCardAdapter.setOnChangeCountListener(new MyBankCardAdapter.OnChangeCountListener() {
            @Override
            public void onChangeCount(int pos, int type) {
                // Type 1 asks to make the card at pos the default; any other type asks to remove
                // it. Both presenter requests come back through getUserBankInfoisDefault or
                // getRemoveBankInfo, which reload the list.
                if (type == 1) {
                    mPresenter.getUserBankInfoisDefault(new UserBankInfoisDefaultOnBean(pos));
                } else {
                    mPresenter.getRemoveBankInfo(new UserBankInfoisDefaultOnBean(pos));
                }
            }
        });

        mMyBankCardAdapter.setOnChooseBankCardListener(new MyBankCardAdapter.OnChooseBankCardListener() {
            @Override
            public void onChangeCount(ListBankUserInfoBean bean) {
                // In choose mode the tapped bean goes back to the caller under result code 10001
                // and the Activity closes; the bean must be storable as an Intent extra.
                if (chooseBankCard) {
                    Intent intent = new Intent();
                    intent.putExtra("listBankUserInfoBean",bean);
                    ((Activity)mContext).setResult(10001,intent);
                    ((Activity)mContext).finish();
                }
            }
        });
    }

    @Override
    public void getAddBank() {

    }

    @Override
    public void getUserBankInfoisDefault() {
        // A changed default is shown by clearing and fetching the whole list again rather than
        // patching the item in place.
        if (mListBankUserInfoBean != null) {
            mListBankUserInfoBean.clear();
        }
        mPresenter.getListBankUserInfo();
    }

    @Override
    public void getBankTotal(ArrayList<BankTotalBean> list) {

    }

    @Override
    public void getRemoveBankInfo() {
        // A removal is shown the same way: clear, then fetch the full list.
        if (mListBankUserInfoBean != null) {
            mListBankUserInfoBean.clear();
        }
        mPresenter.getListBankUserInfo();
    }

    public void addBankCard() {
        // Request code 1 is not checked on return; onActivityResult acts on the result code alone.
        Intent intent = new Intent(mContext, AddBankCardActivity.class);
        ((Activity)mContext).startActivityForResult(intent,1);
    }
}
