/*
 * Shows a merchant settlement status screen from the BusinessBean passed in the Activity intent.
 * setRootView binds the views, then initData reads the bean. A shopState of "1" or "4" shows the
 * second panel, "2" shows success, and "3" shows failure with its reason and a resubmit label. The
 * confirm button reopens MerchantSettlementActivity with the same bean when the state is "3";
 * every path then finishes this Activity.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.MerchantSettlementActivity;
import com.brivolix.junlv.bean.BusinessBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

public class MerchantSettlementScheduleView extends BaseView implements View.OnClickListener {

    private LayoutInflater mInflater;
    private LinearLayout mLlShopState1,mLlShopState2;
    private ImageView mIvEntryFailed;
    private TextView mTvEntryFailed,mTvDetermine,mTvReason;
    private View mView;
    /**
     * Read from the launching intent's "BusinessBean" extra, and null when that extra is missing.
     */
    private BusinessBean mBusinessBean;

    public MerchantSettlementScheduleView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void setRootView(View view) {
        super.setRootView(view);
        mView = view;
        initView();
        initData();
    }

    private void initView() {
        mLlShopState1 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "ll_shopState1"));
        mLlShopState2 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "ll_shopState2"));
        mIvEntryFailed = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "iv_entry_failed"));
        mTvEntryFailed = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_entry_failed"));
        mTvDetermine = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_ok"));
        mTvReason = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_reason"));
        // tv_ok clicks go through SlcOnClickListenerProxy to onClick below.
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_ok"), new SlcOnClickListenerProxy(this));
    }

    private void initData() {
        // Casts mContext to Activity to reach its intent, so this view only works when hosted in
        // an Activity.
        mBusinessBean = (BusinessBean) ((Activity) mContext).getIntent().getSerializableExtra("BusinessBean");
        //2入驻成功 3入驻失败
        if(mBusinessBean!=null&&!TextUtils.isEmpty(mBusinessBean.getShopState())){
            if(mBusinessBean.getShopState().equals("1")||mBusinessBean.getShopState().equals("4")){
                mLlShopState1.setVisibility(View.GONE);
                mLlShopState2.setVisibility(View.VISIBLE);
            } else if(mBusinessBean.getShopState().equals("2")){
                mIvEntryFailed.setImageDrawable(((Activity)mContext).getResources().getDrawable(R.mipmap.successfully_settled));
                mTvEntryFailed.setText("入驻成功");
                mLlShopState1.setVisibility(View.VISIBLE);
                mLlShopState2.setVisibility(View.GONE);
            }else if(mBusinessBean.getShopState().equals("3")){
                mIvEntryFailed.setImageDrawable(((Activity)mContext).getResources().getDrawable(R.mipmap.entry_failed));
                mTvEntryFailed.setText("入驻失败");
                mLlShopState1.setVisibility(View.VISIBLE);
                mLlShopState2.setVisibility(View.GONE);
                // The reason text is replaced only when the reason is non-empty; otherwise the
                // layout's default text stays.
                if(!TextUtils.isEmpty(mBusinessBean.getReason())){
                    mTvReason.setText(mBusinessBean.getReason());
                }
                mTvDetermine.setText("重新提交");
            }
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == MResource.getIdByName(mContext, "id", "tv_ok")) {
            // For state "3", the form is reopened with the same bean so the data can be
            // resubmitted, then this screen finishes. Any other or missing state simply finishes.
            if (mBusinessBean != null && !TextUtils.isEmpty(mBusinessBean.getShopState())) {
                if (mBusinessBean.getShopState().equals("3")) {
                    mTvDetermine.setText("重新提交");
                    ((Activity) mContext).startActivity(new Intent(mContext, MerchantSettlementActivity.class).putExtra("BusinessBean",mBusinessBean));
                    ((Activity) mContext).finish();
                } else {
                    ((Activity) mContext).finish();
                }
            } else {
                ((Activity) mContext).finish();
            }
        }
    }


}
