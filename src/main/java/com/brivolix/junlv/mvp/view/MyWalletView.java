/*
 * Shows the user's wallet: five balance figures on top and a paged list of account records below,
 * with pull-to-refresh, load-more and an optional date filter. The presenter must be set with
 * setPresenter before setRootView, because setRootView looks up the widgets and at once asks the
 * presenter for the account and the first page of records. The presenter answers through
 * getUserAccount and getListAccountRecordDetails. The refresh, load-more and filter handlers share
 * currPage, totalPage, the two filter dates and the record list, which the adapter displays.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.WithdrawalActivity;
import com.brivolix.junlv.activity.WithdrawalRecordsActivity;
import com.brivolix.junlv.adapter.MyWalletAdapter;
import com.brivolix.junlv.bean.ExpenditureAccountRecordBean;
import com.brivolix.junlv.bean.ListAccountRecordDetailsOnBean;
import com.brivolix.junlv.bean.UserAccountBean;
import com.brivolix.junlv.bean.listAccountRecordDetailsBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.MyWalletContract;
import com.brivolix.junlv.mvp.presenter.MyWalletPresenter;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ToastUtils;
import com.brivolix.junlv.utils.ViewHelper;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * “我的钱包”的界面
 */

public class MyWalletView extends BaseView implements View.OnClickListener , MyWalletContract.View {
    private MyWalletPresenter mPresenter;
    private View mView;
    private TextView mTvTime;
    private RefreshLayout refreshLayout;
    /**
     * Start date from the first picker; set together with mEndTime, and only once the end date is
     * also picked.
     */
    private Date mTimeOn;
    /**
     * End date from the second picker; when it is not null, every record request carries the date
     * filter.
     */
    private Date mEndTime;
    /**
     * One-based page number of the last page requested; reset to 1 whenever the list is cleared.
     */
    private int currPage=1;
    private final int pageSize =10;
    /**
     * Page count from the last record response; it stays 0 until one arrives, so load-more before
     * then only shows the end toast.
     */
    private int totalPage = 0;
    private TextView tv_accountAmount;
    private TextView tv_amount;
    private TextView tv_setAmount;
    private TextView tv_todayPredictAmount;
    private TextView tv_yesterdayAmount;
    /**
     * Rows from all pages loaded so far; the adapter is given this same list, so refresh and
     * filter clear it in place.
     */
    private ArrayList<listAccountRecordDetailsBean> mListAccountRecordDetailsBean =new ArrayList<>();
    private ListView mLvMyWallet;
    private MyWalletAdapter mMyWalletAdapter;


    public MyWalletView(Context context) {
        super(context);
    }

    public void setPresenter(MyWalletPresenter presenter) {
        this.mPresenter=presenter;
    }

    /**
     * Widgets are looked up before initData runs because the refresh handlers and presenter
     * callbacks write to them.
     */
    @Override
    public void setRootView(View view) {
        super.setRootView(view);
        mView=view;
        initView();
        initData();
    }

    /**
     * Each view id is resolved at runtime from its resource name through MResource instead of a
     * compiled R.id constant; onClick resolves the same names again to match the clicked view.
     */
    private void initView() {
        mLvMyWallet = (ListView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "lv_my_wallet"));
        mTvTime = (TextView) ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","tv_time"));
        refreshLayout = (RefreshLayout) ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","refreshLayout"));
        tv_accountAmount=(TextView)ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","tv_accountAmount"));
        tv_amount=(TextView)ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","tv_amount"));
        tv_setAmount=(TextView) ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","tv_setAmount"));
        tv_todayPredictAmount=(TextView)ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","tv_todayPredictAmount"));
        tv_yesterdayAmount=(TextView)ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","tv_yesterdayAmount"));

        // All three clickable views share one proxy that wraps this view, so clicks reach onClick
        // only through SlcOnClickListenerProxy.
        SlcOnClickListenerProxy proxy = new SlcOnClickListenerProxy(this);
        ViewHelper.setOnClickListener(mView,MResource.getIdByName(mContext,"id","ll_time_filtering"),proxy);
        ViewHelper.setOnClickListener(mView,MResource.getIdByName(mContext,"id","tv_withdrawal_records"),proxy);
        ViewHelper.setOnClickListener(mView,MResource.getIdByName(mContext,"id","tv_withdrawal"),proxy);

    }

    /**
     * The first record request has no date filter (both dates null) and asks for page 1 of 10
     * rows.
     */
    private void initData() {
        mPresenter.getUserAccount();
        mPresenter.getListAccountRecordDetails(new ListAccountRecordDetailsOnBean(currPage,null,pageSize,null));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the request means the next getListAccountRecordDetails response
                // fills an empty list, instead of adding to the old rows.
                if (mListAccountRecordDetailsBean!=null){
                    mListAccountRecordDetailsBean.clear();
                }
                currPage=1;
                mPresenter.getUserAccount();
                if (mEndTime!=null){
                    // Dates are sent as yyyy-MM-dd plus " 00:00:00". The formatted end date is the
                    // second argument and the start date the fourth.
                    mPresenter.getListAccountRecordDetails(new ListAccountRecordDetailsOnBean(currPage,getTimes2(mEndTime)+" 00:00:00",pageSize,getTimes2(mTimeOn)+" 00:00:00"));
                }else{
                    mPresenter.getListAccountRecordDetails(new ListAccountRecordDetailsOnBean(currPage,null,pageSize,null));
                }
                // The spinner is closed as soon as the request is sent, not when data arrives.
                refreshLayout.finishRefresh(true);
            }
        });
        //上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // More pages exist only while the last reported page count exceeds the current
                // page. For example, with totalPage 3 and currPage 2 page 3 is requested; with
                // currPage 3 the toast is shown instead.
                if (totalPage>currPage) {
                    currPage += 1;

                    if (mEndTime != null) {
                        mPresenter.getListAccountRecordDetails(new ListAccountRecordDetailsOnBean(currPage,getTimes2(mEndTime)+" 00:00:00",pageSize,getTimes2(mTimeOn)+" 00:00:00"));
                    }  else {
                        mPresenter.getListAccountRecordDetails(new ListAccountRecordDetailsOnBean(currPage,null,pageSize,null));
                    }
                }else{
                    ToastUtils.showToast(mContext, "已经到底了");
                }
                // The footer is closed in both branches, including right after an asynchronous
                // request is sent.
                refreshLayout.finishLoadMore(true);
            }
        });
    }
    @Override
    public void onClick(View view) {
        int id=view.getId();
        // Date filter: a start-date picker opens and, after a date is confirmed, an end-date
        // picker opens; the filter changes only when the second date is confirmed.
        if (id==MResource.getIdByName(mContext,"id","ll_time_filtering")){
            //时间筛选，跳转时间选择
            TimePickerView pvTimeS =new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date timeStart, View v) {
                    TimePickerView pvTimeO =new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date timeOn, View v) {
                            // Both dates are assigned here rather than in the outer callback, so
                            // cancelling the end picker keeps the previous filter unchanged.
                            mTimeOn = timeStart;
                            mEndTime =timeOn;
                            // The label uses the slash format, for example start and end shown as
                            // yyyy/MM/dd—yyyy/MM/dd, while requests use the dash format.
                            mTvTime.setText(getTimes1(mTimeOn)+"—"+getTimes1(mEndTime));
                            //清空data,重新设置数据
                            if (mListAccountRecordDetailsBean!=null){
                                mListAccountRecordDetailsBean.clear();
                            }
                            currPage=1;
                            // timeOn is the date just confirmed, so the filtered branch is the one
                            // normally taken here.
                            if (mEndTime!=null){
                                mPresenter.getListAccountRecordDetails(new ListAccountRecordDetailsOnBean(currPage,getTimes2(mEndTime)+" 00:00:00",pageSize,getTimes2(mTimeOn)+" 00:00:00"));
                            }else{
                                mPresenter.getListAccountRecordDetails(new ListAccountRecordDetailsOnBean(currPage,null,pageSize,null));
                            }
                        }
                    })
                            .setType(new boolean[]{true, true, true, false, false, false}) // 只显示日期
                            .setCancelText("取消")
                            .setSubmitText("确定")
                            .setRangDate(null, Calendar.getInstance())// 结束日期为当前系统时间
                            .setContentSize(21)
                            .setTitleSize(20)
                            .setTitleText("结束时间")
                            .setSubCalSize(18)
                            .setTitleSize(20)
                            .setTitleColor(mContext.getResources().getColor(R.color.z_grey))// 标题文字颜色
                            .setSubmitColor(mContext.getResources().getColor(R.color.z_green))// 确定按钮文字颜色
                            .setCancelColor(mContext.getResources().getColor(R.color.z_red))// 取消按钮文字颜色
                            .setTitleBgColor(mContext.getResources().getColor(R.color.b_white))// 标题背景颜色
                            .setBgColor(mContext.getResources().getColor(R.color.b_white))// 滚轮背景颜色
                            .isCenterLabel(false) //是否只显示中间选中项的label文字
                            .build();
                    // If a filter already exists, the end picker opens at the previous end date
                    // instead of today.
                    if (mEndTime!=null) {
                        Calendar calendar = Calendar.getInstance();
                        try {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            // Formatting to yyyy-MM-dd and parsing back drops the time of day, so
                            // the picker is preset to midnight of that date. Any ParseException is
                            // rethrown as a RuntimeException.
                            calendar.setTime(simpleDateFormat.parse(getTimes2(mEndTime)));
                        } catch (ParseException e) {
                            throw new RuntimeException(e);
                        }
                        pvTimeO.setDate(calendar);
                    }
                    pvTimeO.show();

                }
            }).setType(new boolean[]{true, true, true, false, false, false}) // 只显示日期
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setRangDate(null, Calendar.getInstance())// 结束日期为当前系统时间
                    .setContentSize(21)
                    .setTitleSize(20)
                    .setTitleText("开始时间")
                    .setSubCalSize(18)
                    .setTitleSize(20)
                    .setTitleColor(mContext.getResources().getColor(R.color.z_grey))// 标题文字颜色
                    .setSubmitColor(mContext.getResources().getColor(R.color.z_green))// 确定按钮文字颜色
                    .setCancelColor(mContext.getResources().getColor(R.color.z_red))// 取消按钮文字颜色
                    .setTitleBgColor(mContext.getResources().getColor(R.color.b_white))// 标题背景颜色
                    .setBgColor(mContext.getResources().getColor(R.color.b_white))// 滚轮背景颜色
                    .isCenterLabel(false) //是否只显示中间选中项的label文字
                    .build();
            // The start picker is preset the same way, from the previous start date when one
            // exists.
            if (mTimeOn!=null) {
                Calendar calendar = Calendar.getInstance();
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    calendar.setTime(simpleDateFormat.parse(getTimes2(mTimeOn)));
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                pvTimeS.setDate(calendar);
            }
            pvTimeS.show();

        }else if (id==MResource.getIdByName(mContext,"id","tv_withdrawal_records")){
            //提现记录，跳转“提现记录”
            ((Activity) mContext).startActivity(new Intent(mContext,WithdrawalRecordsActivity.class));
        }else if (id==MResource.getIdByName(mContext,"id","tv_withdrawal")){
            ((Activity)mContext).startActivity(new Intent(mContext, WithdrawalActivity.class));
        }
    }

    /**
     * 将Data转String yyyy/MM/dd
     */
    private String getTimes1(Date date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String format = simpleDateFormat.format(date);
        return  format;
    }
    /**
     * 将Data转String yyyy-MM-dd
     */
    private String getTimes2(Date date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(date);
        return  format;
    }


    @Override
    public void getUserAccount(UserAccountBean bean) {
        // A null account leaves the old figures on screen.
        if (bean!=null) {
            // Each amount is shown with exactly two decimals after a yen sign; for example 12.5
            // becomes "¥12.50" and 3 becomes "¥3.00".
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            tv_accountAmount.setText("¥"+decimalFormat.format(bean.getAccountAmount()));
            tv_amount.setText("¥"+decimalFormat.format(bean.getAmount()));
            tv_setAmount.setText("¥"+decimalFormat.format(bean.getSetAmount()));
            tv_todayPredictAmount.setText("¥"+decimalFormat.format(bean.getTodayPredictAmount()));
            tv_yesterdayAmount.setText("¥"+decimalFormat.format(bean.getYesterdayAmount()));
        }
    }

    @Override
    public void getListAccountRecordDetails(ArrayList<listAccountRecordDetailsBean> list, int totalPage) {
        // The page count is taken from each response, so load-more checks against the latest
        // value.
        this.totalPage = totalPage;
        if (mListAccountRecordDetailsBean!=null) {
            // Each response is added to the rows already loaded, so pages pile up in request order
            // until refresh or filter clears the list.
            mListAccountRecordDetailsBean.addAll(list);
        }else{
            mListAccountRecordDetailsBean = list;
        }
        // The adapter is created once, on the first response; later responses pass it the same
        // list through setData.
        if (mMyWalletAdapter==null){
            mMyWalletAdapter = new MyWalletAdapter(mContext,mListAccountRecordDetailsBean);
            mLvMyWallet.setAdapter(mMyWalletAdapter);
        }else{
            mMyWalletAdapter.setData(mListAccountRecordDetailsBean);
        }
    }

    @Override
    public void getExpenditureAccountRecord(ArrayList<ExpenditureAccountRecordBean> list, int totalPage) {

    }


}
