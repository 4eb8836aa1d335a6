/*
 * Shows the help-fund page: three fund totals, an auto-scrolling list of recent records, a short
 * list of help records and a paged list of charity projects, all filled by presenter callbacks.
 * setRootView finds the views and sets up layouts and pull-to-refresh, and setPresenter must be
 * called before a refresh or loaData sends any request. A refresh and loaData send the same four
 * requests, and each result comes back through one of the contract callbacks below. The project
 * list is paged, and currPage, totalPage and the accumulated list are kept across load-more calls.
 * Taps open the record or expenditure screens, or a dialog that explains the fund.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.slc.appbase.ui.utils.ItemDecorationUtils;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.HelpExpenditureActivity;
import com.brivolix.junlv.activity.HelpRecordActivity;
import com.brivolix.junlv.adapter.CharityExpenditureAdapter;
import com.brivolix.junlv.adapter.DetailsExpenditureAdapter;
import com.brivolix.junlv.adapter.HomeAutoPoll1Adapter;
import com.brivolix.junlv.bean.AppHelpProjectListBean;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.HelpAccountRecordDetailsBean;
import com.brivolix.junlv.bean.HelpBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.HelpContract;
import com.brivolix.junlv.mvp.presenter.HelpPresenter;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.AutoPollRecyclerView;
import com.brivolix.junlv.utils.GrayManager;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.Utils;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

public class HelpView extends BaseView implements View.OnClickListener, HelpContract.View {
    private HelpPresenter mPresenter;
    private View mView;
    private RecyclerView mRecyclerViewCharity,//慈善支出的
            mRecyclerViewDetails;//帮扶记录的

    private AutoPollRecyclerView mARRecyclerview;//滚动列表
    /**
     * currPage is the 1-based page of the project list that was last requested; it goes back to 1
     * on each refresh.
     */
    private int currPage = 1;
    private int pageSize = 10;
    private TextView mTvAccumulateAmount,//累计捐款
            mTvCurrentAmount,//当前捐款
            mTvUseAmount;//已支出

    private RefreshLayout refreshLayout;
    /**
     * Page count from the last project-list callback; it stays 0 until the first response arrives,
     * so load-more before then only shows the end-of-list toast.
     */
    private int totalPage = 0;
    /**
     * All project rows loaded so far across pages; the charity adapter is given this same list.
     */
    private ArrayList<AppHelpProjectListBean> mAppHelpProjectListBean = new ArrayList<>();
    private CharityExpenditureAdapter mCharityExpenditureAdapter;
    public DetailsExpenditureAdapter mDetailsExpenditureAdapter;

    public HelpView(Context context) {
        super(context);

    }

    /**
     * Must be called before any refresh or loaData call, because those use mPresenter without a
     * null check.
     */
    public void setPresenter(HelpPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setRootView(View rootview) {
        super.setRootView(rootview);
        mView = rootview;
        // initView must run first, because initData sets layout managers and listeners on the
        // views it finds.
        initView();
        initData();
    }

    private void initView() {
        mRecyclerViewCharity = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "recyclerView_charity"));
        ItemDecorationUtils.addItemDecorationByRecyclerView(mRecyclerViewCharity);
        mARRecyclerview = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "ar_recyclerview"));
        mRecyclerViewDetails = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "recyclerView_details"));
        mTvAccumulateAmount = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_accumulate_amount"));
        mTvCurrentAmount = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_current_amount"));
        mTvUseAmount = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_use_amount"));
        refreshLayout = (RefreshLayout) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "refreshLayout"));
        SlcOnClickListenerProxy onClickListener = new SlcOnClickListenerProxy(this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "iv_help_record"), onClickListener);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "iv_help_expenditure"), onClickListener);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_help_illustrate"), onClickListener);

    }

    private void initData() {

        //慈善支出的：
        GridLayoutManager mLayoutManager
                = new GridLayoutManager(mContext, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewCharity.setLayoutManager(mLayoutManager);

        //帮扶记录的：
        GridLayoutManager mLayoutManagerDetails
                = new GridLayoutManager(mContext, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManagerDetails.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewDetails.setLayoutManager(mLayoutManagerDetails);

        // The first project request therefore asks for page 1.
        currPage = 1;
        // 下拉刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //清楚之前数据 要刷新
                if (mAppHelpProjectListBean != null) {
                    mAppHelpProjectListBean.clear();
                }
                currPage = 1;
                // The scrolling record list asks for page 1 with up to 100 rows, while the details
                // list below uses pageSize.
                mPresenter.getHelpAccountRecordDetails1(new CollectInfosOnBean(1, 100));
                //获取账户信息
                mPresenter.getHelp();
                mPresenter.getHelpAccountRecordDetails(new CollectInfosOnBean(1, pageSize));
                mPresenter.getAppHelpProjectList(new CollectInfosOnBean(currPage, pageSize));
                // The refresh indicator is closed at once with success and does not wait for the
                // four responses.
                refreshLayout.finishRefresh(true);
            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with totalPage 3: from currPage 1 the next page requested is 2, and
                // from currPage 3 no request is sent and the end toast is shown.
                if (totalPage > currPage) {
                    currPage++;
                    mPresenter.getAppHelpProjectList(new CollectInfosOnBean(currPage, pageSize));
                } else {
                    Toast.makeText(mContext, "已经到底了！", Toast.LENGTH_SHORT).show();
                }
                refreshLayout.finishLoadMore(true);
            }
        });


    }

    /**
     * Sends the same four requests as a refresh, but it does not reset currPage or clear the list,
     * so the current project page is added to the rows already held.
     */
    public void loaData() {
        mPresenter.getHelpAccountRecordDetails1(new CollectInfosOnBean(1, 100));
        //获取账户信息
        mPresenter.getHelp();
        mPresenter.getHelpAccountRecordDetails(new CollectInfosOnBean(1, pageSize));
        mPresenter.getAppHelpProjectList(new CollectInfosOnBean(currPage, pageSize));
    }

    //沉浸状态栏
    public void foundation() {
        // mContext must be an Activity, or this cast throws.
        Window window = ((Activity) mContext).getWindow();
        View decorView = window.getDecorView();
        // The layout extends under the status bar, and the light flag asks for dark status bar
        // icons; the bar itself is made transparent below.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onClick(View v) {
        // The first two branches compare with R.id constants, and the third looks its id up by
        // name, as initView does.
        int i = v.getId();
        if (i == R.id.iv_help_record) {//帮扶记录
            ((Activity) mContext).startActivity(new Intent(mContext, HelpRecordActivity.class));

        } else if (i == R.id.iv_help_expenditure) {//慈善支出
            ((Activity) mContext).startActivity(new Intent(mContext, HelpExpenditureActivity.class));

        } else if (i == MResource.getIdByName(mContext, "id", "ll_help_illustrate")) {//弹出说明
            HelpIllustrate();

        }
    }

    //弹出帮助说明
    private void HelpIllustrate() {
        // The dialog cannot be cancelled, so back or an outside tap do not close it; only the
        // close button in the layout does.
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(mContext, android.app.AlertDialog.THEME_HOLO_LIGHT).setCancelable(false).create();
        final View windowView = LayoutInflater.from(mContext).inflate(R.layout.help_illustrate, null);
        GrayManager.getInstance().setLayerGrayType(windowView);
        LinearLayout ll_help_illustrate_close = windowView.findViewById(R.id.ll_help_illustrate_close);
        TextView tv_helpAccountInstructions = windowView.findViewById(R.id.tv_helpAccountInstructions);
        // Uses the instructions text from the global config when it is present and not empty, or
        // else the built-in text.
        if (WholeConfig.configBean != null && !TextUtils.isEmpty(WholeConfig.configBean.getHelpAccountInstructions())) {
            tv_helpAccountInstructions.setText(WholeConfig.configBean.getHelpAccountInstructions());
        } else {
            tv_helpAccountInstructions.setText("猫耳洞公益善款是指每次购物后我们按照销售额1%比例提取的款项，直接转到公开的公益善款专用账户上，您的每次购物都是一次爱的付出，您的名字和捐款将在平台善款界面滚动播出，把爱传递社会的每个角落。我们将以最简单最直接有效的方式去帮助服务、抚恤伤残、贫困、资助伤残子女上学、奖励见义勇为人、社会上突发恶疾事故的群众。\n大爱无疆，在我们来自祖国的四面八方，同吃同住同训练，有着兄弟般的感情，在社会上我们依然亲如一家互帮互助，不抛弃、不放弃、不丢下任何一个人，不让他人孤影独行，猫耳洞善款让爱不打折，猫耳洞致敬守卫者。");
        }

        ll_help_illustrate_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // setContentView comes after show because show builds the AlertDialog's own content, which
        // would replace a view set earlier.
        dialog.show();
        dialog.setContentView(windowView);
    }

    @Override
    public void getHelpSuccess(HelpBean bean) {
        if (bean != null) {
            // Each amount is turned into a Double, formatted by Utils.getDouble and shown after a
            // yuan sign; a null bean leaves the previous text.
            mTvAccumulateAmount.setText("￥" + Utils.getDouble(Double.valueOf(bean.accumulateAmount)));
            mTvCurrentAmount.setText("￥" + Utils.getDouble(Double.valueOf(bean.currentAmount)));
            mTvUseAmount.setText("￥" + Utils.getDouble(Double.valueOf(bean.useAmount)));
        }
    }

    @Override
    public void getHelpAccountRecordDetails(ArrayList<HelpAccountRecordDetailsBean> data, int size) {
        // Each response replaces the adapter, so this list is not paged and shows only the latest
        // data.
        mDetailsExpenditureAdapter = new DetailsExpenditureAdapter(data, mContext);
        mRecyclerViewDetails.setAdapter(mDetailsExpenditureAdapter);
    }


    @Override
    public void getHelpAccountRecordDetails1(ArrayList<HelpAccountRecordDetailsBean> data, int size) {
        // A new layout manager and adapter are set on every response before auto-scrolling is
        // started again.
        mARRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        HomeAutoPoll1Adapter mAdapter = new HomeAutoPoll1Adapter(data, mContext);
        mARRecyclerview.setAdapter(mAdapter);
        mARRecyclerview.start();
    }

    @Override
    public void getAppHelpProjectList(ArrayList<AppHelpProjectListBean> data, int size) {
        // The size argument is kept as the page count that onLoadMore compares with currPage.
        totalPage = size;
        if (mAppHelpProjectListBean != null) {
            // Pages are appended; only onRefresh clears the list.
            mAppHelpProjectListBean.addAll(data);
        } else {
            mAppHelpProjectListBean = data;
        }

        // The adapter is created once and then given the same list through setData for later
        // pages.
        if (mCharityExpenditureAdapter == null) {
            mCharityExpenditureAdapter = new CharityExpenditureAdapter(mAppHelpProjectListBean, mContext);
            mRecyclerViewCharity.setAdapter(mCharityExpenditureAdapter);
        } else {
            mCharityExpenditureAdapter.setData(mAppHelpProjectListBean);
        }
    }

    /**
     * Left empty; the contract requires this callback.
     */
    @Override
    public void getAppHelpProject(AppHelpProjectListBean appHelpProjectListBean) {
    }

}
