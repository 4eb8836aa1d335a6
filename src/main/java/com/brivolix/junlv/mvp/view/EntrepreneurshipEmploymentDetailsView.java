/*
 * Shows one recruitment entry, chosen by the "recruitId" intent extra (0 when the extra is
 * missing), together with its list of jobs. setPresenter must be called before setRootView,
 * because setRootView binds the views and then initData sends the details request to the
 * presenter. The presenter answers through getRecruitDetails, which fills the text fields and
 * builds the job list adapter. The list callback from the shared contract, getRecruit, does
 * nothing on this screen.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brivolix.junlv.adapter.EntrepreneurshipEmploymentDetailsAdapter;
import com.brivolix.junlv.bean.RecruitDetailsBean;
import com.brivolix.junlv.bean.RecruitDetailsOnBean;
import com.brivolix.junlv.bean.RecruitOnBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.EntrepreneurshipEmploymentContract;
import com.brivolix.junlv.mvp.presenter.EntrepreneurshipEmploymentPresenter;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.OnClickATagListener;

public class EntrepreneurshipEmploymentDetailsView extends BaseView implements EntrepreneurshipEmploymentContract.View {

    private LayoutInflater mInflater;
    private EntrepreneurshipEmploymentDetailsAdapter mEntrepreneurshipEmploymentDetailsAdapter;
    private View mView;
    private int recruitId;
    private EntrepreneurshipEmploymentPresenter mPresenter;
    private TextView mTvTitle;
    private HtmlTextView mHtmlTv;
    private TextView mTvCorporateName;
    private TextView mTvContacts;
    private TextView mTvTelephone;
    private TextView mTvContactAddress;
    private RecyclerView mRvEntrepreneurshipEmployment;

    public EntrepreneurshipEmploymentDetailsView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(mContext);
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
        // All views are looked up by resource name at runtime, so the layout ids must keep these
        // exact names.
        mTvTitle = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_title"));
        mHtmlTv = (HtmlTextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_introduction"));
        mTvCorporateName = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_corporateName"));
        mTvContacts = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_contacts"));
        mTvTelephone = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_telephone"));
        mTvContactAddress = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_contactAddress"));
        mRvEntrepreneurshipEmployment = (RecyclerView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "rv_entrepreneurship_employment"));
    }

    private void initData() {
        // Casts mContext to Activity, so this view must be built with an Activity context.
        recruitId = ((Activity) mContext).getIntent().getIntExtra("recruitId", 0);
        // A single-column vertical staggered grid works as a plain list. canScrollVertically
        // returning false means the RecyclerView never scrolls on its own.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                //设置是否可以滑动
                return false;
            }
        };
        mRvEntrepreneurshipEmployment.setLayoutManager(staggeredGridLayoutManager);
        // The reply arrives in getRecruitDetails.
        mPresenter.getRecruitDetails(new RecruitDetailsBean(recruitId));
    }

    @Override
    public void getRecruitDetails(RecruitDetailsOnBean recruitDetailsOpo) {
        if (recruitDetailsOpo != null) {
            if (recruitDetailsOpo.getAppRecruitProductEntity() != null) {
                if (!TextUtils.isEmpty(recruitDetailsOpo.getAppRecruitProductEntity().getProjectName())) {
                    mTvTitle.setText(recruitDetailsOpo.getAppRecruitProductEntity().getProjectName());
                }
                if (!TextUtils.isEmpty(recruitDetailsOpo.getAppRecruitProductEntity().getIntroduction())) {
                    // The introduction is rendered as HTML, and its images are fetched over HTTP
                    // into the same view.
                    mHtmlTv.setHtml(recruitDetailsOpo.getAppRecruitProductEntity().getIntroduction(),
                            new HtmlHttpImageGetter(mHtmlTv));//Html超文本
                    mHtmlTv.setOnClickATagListener(new OnClickATagListener() {
                        @Override
                        public boolean onClick(View widget, String spannedText, String href) {
                            return false;
                        }
                    });
                }
                if (!TextUtils.isEmpty(recruitDetailsOpo.getAppRecruitProductEntity().getCorporateName())) {
                    mTvCorporateName.setText(recruitDetailsOpo.getAppRecruitProductEntity().getCorporateName());
                }
                // A position P with a contact C shows as "P·C" and a contact alone shows as C. A
                // position without a contact sets nothing.
                if (!TextUtils.isEmpty(recruitDetailsOpo.getAppRecruitProductEntity().getPosition()) && !TextUtils.isEmpty(recruitDetailsOpo.getAppRecruitProductEntity().getContacts())) {
                    mTvContacts.setText(recruitDetailsOpo.getAppRecruitProductEntity().getPosition() + "·" + recruitDetailsOpo.getAppRecruitProductEntity().getContacts());
                } else if (!TextUtils.isEmpty(recruitDetailsOpo.getAppRecruitProductEntity().getContacts())) {
                    mTvContacts.setText(recruitDetailsOpo.getAppRecruitProductEntity().getContacts());
                }
                if (!TextUtils.isEmpty(recruitDetailsOpo.getAppRecruitProductEntity().getTelephone())) {
                    mTvTelephone.setText(recruitDetailsOpo.getAppRecruitProductEntity().getTelephone());
                }
                if (!TextUtils.isEmpty(recruitDetailsOpo.getAppRecruitProductEntity().getContactAddress())) {
                    // The address gets the "地址：" prefix.
                    mTvContactAddress.setText("地址：" + recruitDetailsOpo.getAppRecruitProductEntity().getContactAddress());
                }
            }
            if (recruitDetailsOpo.getAppRecruitProductJobEntityList() != null) {
                // Each response builds a new adapter over the job list it contains; a null job
                // list leaves the current adapter in place.
                mEntrepreneurshipEmploymentDetailsAdapter = new EntrepreneurshipEmploymentDetailsAdapter(mContext, recruitDetailsOpo.getAppRecruitProductJobEntityList());
                mRvEntrepreneurshipEmployment.setAdapter(mEntrepreneurshipEmploymentDetailsAdapter);

            }
        }
    }

    @Override
    public void getRecruit(ArrayList<RecruitOnBean> list, int totalRow) {

    }
}
