/*
 * Shows the details of one charity expenditure project. setRootView binds the widgets by resource
 * name, reads a serialized project from the hosting Activity's intent, and asks the presenter for
 * the full record by that project's id. The getAppHelpProject callback then fills the image, title
 * line, introduction, amount and the two detail texts. setPresenter has to be called before
 * setRootView, because initData uses mPresenter straight away. The other contract callbacks do
 * nothing on this screen.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brivolix.junlv.bean.AppHelpProjectListBean;
import com.brivolix.junlv.bean.AppHelpProjectOnBean;
import com.brivolix.junlv.bean.HelpAccountRecordDetailsBean;
import com.brivolix.junlv.bean.HelpBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.HelpContract;
import com.brivolix.junlv.mvp.presenter.HelpPresenter;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.RoundTransform;
import com.brivolix.junlv.utils.ViewHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class HelpExpenditureDetailsView extends BaseView implements HelpContract.View {
    private View mView;
    private LayoutInflater mInflater;
    private ImageView iv_projectDetailsImage;//图片
    private TextView tv_projectName;//项目名称
    private TextView tv_projectIntroduction;//慈善简介

    private TextView tv_projectPayment;//项目金额
    private TextView tv_projectDetails;//慈善详情
    private TextView tv_projectPaymentDetails;//慈善支出明细

    private HelpPresenter mPresenter;

    /**
     * Holds the project passed in through the intent, stored in initData; the record shown on
     * screen comes from the callback instead.
     */
    private AppHelpProjectListBean mAppHelpProjectListBean;


    /**
     * mInflater is created here but never used by the code below.
     */
    public HelpExpenditureDetailsView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    public void setPresenter(HelpPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setRootView(View v) {
        super.setRootView(v);
        mView = v;
        initView();
        initData();
    }

    private void initView() {
        iv_projectDetailsImage = (ImageView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "iv_projectDetailsImage"));
        tv_projectName = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_projectName"));
        tv_projectPayment = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_projectPayment"));
        tv_projectIntroduction = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_projectIntroduction"));
        tv_projectDetails = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_projectDetails"));
        tv_projectPaymentDetails = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_projectPaymentDetails"));
    }

    private void initData() {
        // mContext is cast to Activity, so this view must be built with an Activity context or the
        // cast throws ClassCastException. The local variable shadows the field and is copied into
        // it on the next line.
        AppHelpProjectListBean mAppHelpProjectListBean=(AppHelpProjectListBean) ((Activity) mContext).getIntent().getSerializableExtra("AppHelpProjectListBean");
        this.mAppHelpProjectListBean=mAppHelpProjectListBean;
        // With no "AppHelpProjectListBean" extra, nothing is requested and every widget keeps its
        // layout default.
        if(mAppHelpProjectListBean!=null){
            mPresenter.getAppHelpProject(new AppHelpProjectOnBean(mAppHelpProjectListBean.getId()));
        }
    }

    @Override
    public void getAppHelpProject(AppHelpProjectListBean mAppHelpProjectListBean) {
        if(mAppHelpProjectListBean!=null){
            if(!TextUtils.isEmpty(mAppHelpProjectListBean.getProjectDetailsImage())){
                // The bean holds a relative path that is joined to the configured file base URL.
                // Picasso loads the image asynchronously and rounds it with RoundTransform. When
                // the path is empty, the layout's own image stays.
                Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl()+mAppHelpProjectListBean.getProjectDetailsImage()).transform(new RoundTransform(mContext)).into(iv_projectDetailsImage);
            }
            if(!TextUtils.isEmpty(mAppHelpProjectListBean.getProjectName())){
                // Frames the project name between fixed labels separated by " | ".
                tv_projectName.setText("善款支出  |  "+mAppHelpProjectListBean.getProjectName()+"  |  猫耳洞致敬守");
            }
            if(!TextUtils.isEmpty(mAppHelpProjectListBean.getProjectIntroduction())){
                tv_projectIntroduction.setText(mAppHelpProjectListBean.getProjectIntroduction());
            }
            // The pattern "0.00" always gives at least one integer digit and exactly two decimals,
            // so 12.5 becomes "¥12.50" and 3 becomes "¥3.00". Unlike the text fields, the amount
            // is set with no emptiness check.
            DecimalFormat df = new DecimalFormat("0.00");
            tv_projectPayment.setText("¥"+df.format(mAppHelpProjectListBean.getProjectPayment()));
            if(!TextUtils.isEmpty(mAppHelpProjectListBean.getProjectDetails())){
                tv_projectDetails.setText(mAppHelpProjectListBean.getProjectDetails());
            }
            if(!TextUtils.isEmpty(mAppHelpProjectListBean.getProjectPaymentDetails())){
                tv_projectPaymentDetails.setText(mAppHelpProjectListBean.getProjectPaymentDetails());
            }
        }
    }

    /**
     * Not used by this screen; only getAppHelpProject updates the view.
     */
    @Override
    public void getHelpSuccess(HelpBean mHelpBean) {

    }

    @Override
    public void getAppHelpProjectList(ArrayList<AppHelpProjectListBean> mAppHelpProjectListBean, int totalPage) {

    }

    @Override
    public void getHelpAccountRecordDetails(ArrayList<HelpAccountRecordDetailsBean> mAppHelpProjectListBean, int totalPage) {

    }

    @Override
    public void getHelpAccountRecordDetails1(ArrayList<HelpAccountRecordDetailsBean> mAppHelpProjectListBean, int totalPage) {

    }
}
