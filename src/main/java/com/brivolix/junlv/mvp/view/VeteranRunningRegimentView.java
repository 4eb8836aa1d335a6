/*
 * Shows a paged, filterable list of veterans. Each query goes to the presenter as a
 * VeteranListOnBean built from the current page, the page size and the filter fields. setPresenter
 * must be called before setRootView, because setRootView binds the views and initData sends the
 * first request through mPresenter. Pull-to-refresh, the Enter key in the name box, the filter
 * dialog's confirm button and a result code of 10001 each clear the collected rows and restart at
 * page 1, while load-more asks for the next page as long as pages remain. The presenter answers
 * through getVeteranList, which appends rows to the shared list and hands that list to the
 * adapter.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.AddVeteransActivity;
import com.brivolix.junlv.adapter.VeteranRunningRegimentAdapter;
import com.brivolix.junlv.bean.UserInfoBean;
import com.brivolix.junlv.bean.VeteranListBean;
import com.brivolix.junlv.bean.VeteranListOnBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.VeteranRunningRegimentContract;
import com.brivolix.junlv.mvp.presenter.VeteranRunningRegimentPresenter;
import com.brivolix.junlv.reconstitution.api.OkHttps;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.CommonUtils;
import com.brivolix.junlv.utils.GrayManager;
import com.brivolix.junlv.utils.KeyBoardUtils;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ToastUtils;
import com.brivolix.junlv.utils.ViewHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Of the contract's view callbacks, only getVeteranList does work; getAddVeteran, getUserInfo and
 * getPicture have empty bodies.
 */
public class VeteranRunningRegimentView extends BaseView implements View.OnClickListener, VeteranRunningRegimentContract.View{
    private VeteranRunningRegimentPresenter mPresenter;
    private View mView;
    private LayoutInflater mInflater;
    /**
     * Page numbers start at 1, and currPage goes back to 1 whenever the rows are cleared, so the
     * next response starts a fresh list.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * Page count last reported by the presenter; it stays 0 until the first response, so load-more
     * before then shows the end toast.
     */
    private int totalPage = 0;
    private RefreshLayout refreshLayout;
    private VeteranRunningRegimentAdapter mVeteranRunningRegimentAdapter;
    /**
     * Rows from every page received since the last reset build up here; the list is created here
     * and is only cleared, never set to null, so the null checks below always pass.
     */
    private ArrayList<VeteranListBean> mVeteranListBean = new ArrayList<>();
    private ListView mListViewList;
    private Dialog bottomDialog1;
    private Date mTimeOn;
    private Date mEndTime;
    private EditText mEtVeteranName;
    private Date mTimeOn1;
    private Date mEndTime1;
    /**
     * Filter values sent with every request, where null means unset; joinTime and exitTime hold
     * the submitted dates as "yyyy-MM-dd 00:00:00" strings.
     */
    private String originalUnitNumber;
    private String militaryRegion;
    private String joinTime;
    private String exitTime;
    /**
     * Mirrors the trimmed text of the search box.
     */
    private String veteranName;
    public VeteranRunningRegimentView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(mContext);
    }

    public void setPresenter(VeteranRunningRegimentPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);
        this.mView = rootView;
        // initView must run first so that initData finds refreshLayout, the list and the search
        // box already bound.
        initView();
        initData();
    }

    private void initView() {
        refreshLayout = (RefreshLayout)ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "refreshLayout"));
        mListViewList = (ListView)ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "listView_list"));
        mEtVeteranName = (EditText)ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "et_veteranName"));
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_veteran_runningteam_screening"), new SlcOnClickListenerProxy(this));
    }

    private void initData() {
        // The first load asks for page 1 with every filter field still null.
        mPresenter.getVeteranList(new VeteranListOnBean(currPage, exitTime, joinTime, militaryRegion, originalUnitNumber, pageSize, veteranName));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (mVeteranListBean != null) {
                    mVeteranListBean.clear();
                }
                currPage = 1;
                mPresenter.getVeteranList(new VeteranListOnBean(currPage, exitTime, joinTime, militaryRegion, originalUnitNumber, pageSize, veteranName));
                // Refresh is marked finished as soon as the request is sent, not when the response
                // arrives.
                refreshlayout.finishRefresh(true);

            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with totalPage 3 and currPage 2, currPage becomes 3 and page 3 is
                // requested; once currPage is 3, the end toast shows instead.
                if (totalPage > currPage) {
                    currPage++;
                    mPresenter.getVeteranList(new VeteranListOnBean(currPage, exitTime, joinTime, militaryRegion, originalUnitNumber, pageSize, veteranName));
                } else {
                    ToastUtils.showToast(mContext, "已经到底了");
                }
                refreshlayout.finishLoadMore(true);  // 是否加载成功

            }
        });
        mEtVeteranName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit rewrites veteranName, including the clearing of the box in the Enter
                // handler below.
                veteranName = editable.toString().trim();
            }
        });
        mEtVeteranName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                //是否是回车键
                if(i == KeyEvent.KEYCODE_ENTER) {
                    // onKey gets both the press and the release of Enter. The first clears the box
                    // and veteranName, so the second finds it empty and one Enter sends one
                    // request; with an empty box no search runs, but the key is still consumed.
                    if (!TextUtils.isEmpty(veteranName)) {
                        if (mVeteranListBean != null) {
                            mVeteranListBean.clear();
                        }
                        currPage = 1;
                        KeyBoardUtils.hideInput(mContext, mView);
                        mPresenter.getVeteranList(new VeteranListOnBean(currPage, exitTime, joinTime, militaryRegion, originalUnitNumber, pageSize, veteranName));
                        // Clearing the box fires afterTextChanged, which sets veteranName to "",
                        // so it is set to null afterwards; later refreshes, pages and filter
                        // submits are then sent without a name.
                        mEtVeteranName.setText("");
                        veteranName = null;
                    }
                    return true;
                }
                // Returning false for other keys lets the EditText handle them as usual.
                return false;
            }
        });
    }
    @Override
    public void onClick(View v) {
        // The id is looked up by name on each click and compared with the clicked view's id.
        if (v.getId() == MResource.getIdByName(mContext, "id", "ll_veteran_runningteam_screening")) {
            screening();
        }
    }

    /**
     * Builds a new bottom dialog each time it opens and fills it from the submitted filter values,
     * so edits left in a closed dialog without confirming are lost.
     */
    private void screening() {

        View contentView = View.inflate(mContext, R.layout.veteran_runningteam_screening, null);
        GrayManager.getInstance().setLayerGrayType(contentView);
        bottomDialog1 = new Dialog(mContext, MResource.getIdByName(mContext, "style", "dialog_bottom_full"));
        EditText et_originalUnitNumber = contentView.findViewById(R.id.et_originalUnitNumber);
        EditText et_militaryRegion = contentView.findViewById(R.id.et_militaryRegion);
        TextView tv_joinTime = contentView.findViewById(R.id.tv_joinTime);
        TextView tv_exitTime = contentView.findViewById(R.id.tv_exitTime);
        TextView register_button = contentView.findViewById(R.id.register_button);
        // mTimeOn and mEndTime hold picks not yet submitted; mTimeOn1 and mEndTime1 hold the
        // submitted ones. Uncommitted picks are dropped on reopen and reset to the submitted ones.
        mTimeOn = mTimeOn1;
        mEndTime = mEndTime1;
        if (!TextUtils.isEmpty(originalUnitNumber)) {
            et_originalUnitNumber.setText(originalUnitNumber);
        }
        if (!TextUtils.isEmpty(militaryRegion)) {
            et_militaryRegion.setText(militaryRegion);
        }
        // Submitted dates are shown in black; unset fields keep the layout's default text.
        if (mTimeOn1 != null) {
            tv_joinTime.setText(getTimes2(mTimeOn1));
            tv_joinTime.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_black")));
        }
        if (mEndTime1 != null) {
            tv_exitTime.setText(getTimes2(mEndTime1));
            tv_exitTime.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_black")));
        }

        tv_joinTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker shows only year, month and day and allows dates up to today. A pick
                // updates mTimeOn and the label, but the filter changes only on confirm.
                TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {//时间选择拦截
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        mTimeOn = date;
                        tv_joinTime.setText(getTimes2(mTimeOn));
                        tv_joinTime.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_black")));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定").setRangDate(null, Calendar.getInstance()).setContentSize(21).setTitleSize(20).setTitleText("入伍时间").setSubCalSize(18).setTitleSize(20).setTitleColor(mContext.getResources().getColor(R.color.z_grey))//标题文字颜色
                        .setSubmitColor(mContext.getResources().getColor(R.color.z_green))//确定按钮文字颜色
                        .setCancelColor(mContext.getResources().getColor(R.color.z_red))//取消按钮文字颜色
                        .setTitleBgColor(mContext.getResources().getColor(R.color.b_white))//标题背景颜色
                        .setBgColor(mContext.getResources().getColor(R.color.b_white))//滚轮背景颜色
                        .isCenterLabel(false).isDialog(true).build();
                // Preselects the submitted join date, not an unconfirmed pick; formatting and then
                // parsing with "yyyy-MM-dd" gives midnight of that day, and a ParseException is
                // rethrown unchecked.
                if (mTimeOn1 != null){
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        calendar.setTime(sdf.parse(getTimes2(mTimeOn1)));
                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }
                    pvTime.setDate(calendar);
                }
                pvTime.show();

            }
        });
        tv_exitTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {//时间选择拦截
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Same flow as the join picker, but for the exit date and mEndTime.
                        mEndTime = date;
                        tv_exitTime.setText(getTimes2(mEndTime));
                        tv_exitTime.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_black")));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定").setRangDate(null, Calendar.getInstance()).setContentSize(21).setTitleSize(20).setTitleText("退伍时间").setSubCalSize(18).setTitleSize(20).setTitleColor(mContext.getResources().getColor(R.color.z_grey))//标题文字颜色
                        .setSubmitColor(mContext.getResources().getColor(R.color.z_green))//确定按钮文字颜色
                        .setCancelColor(mContext.getResources().getColor(R.color.z_red))//取消按钮文字颜色
                        .setTitleBgColor(mContext.getResources().getColor(R.color.b_white))//标题背景颜色
                        .setBgColor(mContext.getResources().getColor(R.color.b_white))//滚轮背景颜色
                        .isCenterLabel(false).isDialog(true).build();
                if (mEndTime1 != null){
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        calendar.setTime(sdf.parse(getTimes2(mEndTime1)));
                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }
                    pvTime.setDate(calendar);
                }
                pvTime.show();

            }
        });
        register_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A join date needs an exit date, but an exit date alone is accepted; since
                // mEndTime starts from the submitted value, an exit date submitted earlier meets
                // this check.
                if (mTimeOn != null && mEndTime == null) {
                    showToast("请选择退伍时间");
                    return;
                }
                // Null picks never overwrite submitted dates, so once submitted a date stays in
                // the filter until onActivityResult clears it.
                if (mTimeOn != null) {
                    mTimeOn1 = mTimeOn;
                }
                if (mEndTime != null) {
                    mEndTime1 = mEndTime;
                }
                // Empty boxes are stored as "", not null, so these fields differ from their unset
                // state after the first submit.
                originalUnitNumber = et_originalUnitNumber.getText().toString().trim();
                militaryRegion = et_militaryRegion.getText().toString().trim();
                if (mTimeOn1 != null) {
                    // Example: picking 5 March 2020 gives joinTime "2020-03-05 00:00:00".
                    joinTime = getTimes2(mTimeOn1) + " 00:00:00";
                }
                if (mEndTime1 != null) {
                    exitTime = getTimes2(mEndTime1) + " 00:00:00";
                }
                if (mVeteranListBean != null) {
                    mVeteranListBean.clear();
                }
                currPage = 1;
                KeyBoardUtils.hideInput(mContext, mView);
                mPresenter.getVeteranList(new VeteranListOnBean(currPage, exitTime, joinTime, militaryRegion, originalUnitNumber, pageSize, veteranName));
                // The dialog closes only after a request is sent; the validation return above
                // keeps it open.
                bottomDialog1.dismiss();
            }
        });
        // 设置点击外围消失
        bottomDialog1.setCanceledOnTouchOutside(true);
        // 设置可以用返回键关闭dialog
        bottomDialog1.setCancelable(true);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        contentView.requestFocus();
        Window window = bottomDialog1.getWindow();
        // 设置弹出的位置
        window.setGravity(Gravity.BOTTOM);
        // 设置弹出动画
        window.setWindowAnimations(R.style.share_animation);
        // 设置对话框大小
        window.setContentView(contentView);
        // Full screen width with height fitted to the content, anchored at the bottom by the
        // gravity set above.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bottomDialog1.show();
    }

    /**
     * Needs a non-empty apiToken and a loaded user, or else hands off to CommonUtils.checkLogin;
     * the cast needs mContext to be an Activity. It uses request code 1, while onActivityResult
     * checks only the result code.
     */
    public void addVeterans (){
        if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
            CommonUtils.checkLogin(mContext);
            return;
        }
        Intent mIntent = new Intent(mContext, AddVeteransActivity.class);
        ((Activity) mContext).startActivityForResult(mIntent, 1);
    }

    @Override
    public void getAddVeteran() {

    }

    /**
     * Called by the presenter with one page of rows and the total page count. Rows are appended,
     * so callers clear the list before asking for page 1. The adapter is created on the first
     * response and reused after that, getting the same list object each time.
     */
    @Override
    public void getVeteranList(ArrayList<VeteranListBean> list, int totalPage) {
        int total = totalPage;
        this.totalPage = total;
        if (mVeteranListBean != null) {
            mVeteranListBean.addAll(list);
        }else{
            mVeteranListBean = list;
        }
        if (mVeteranRunningRegimentAdapter == null) {
            mVeteranRunningRegimentAdapter = new VeteranRunningRegimentAdapter(mContext, mVeteranListBean);
            mListViewList.setAdapter(mVeteranRunningRegimentAdapter);
        } else {
            mVeteranRunningRegimentAdapter.setData(mVeteranListBean);
        }
    }

    /**
     * A new formatter is made on each call, using the default time zone and locale.
     */
    private String getTimes2(Date date) {
        SimpleDateFormat format= new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {

    }

    @Override
    public void getPicture(String path, String status) {

    }


    /**
     * The hosting Activity must forward results here. Result code 10001 drops every filter field
     * and date but keeps veteranName, then reloads page 1.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 10001) {
            mTimeOn1 = null;
            mEndTime1 = null;
            exitTime = null;
            joinTime = null;
            militaryRegion = null;
            originalUnitNumber = null;
            if (mVeteranListBean != null) {
                mVeteranListBean.clear();
            }
            currPage = 1;
            // Page 1 is passed as a literal; it matches currPage, which was just reset.
            mPresenter.getVeteranList(new VeteranListOnBean(1, exitTime, joinTime, militaryRegion, originalUnitNumber, pageSize, veteranName));
        }
    }
}
