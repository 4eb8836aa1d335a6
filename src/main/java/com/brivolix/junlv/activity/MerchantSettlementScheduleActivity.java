/*
 * Shows the merchant onboarding progress, choosing the toolbar title from the shop state in the
 * BusinessBean extra. Only a view is created; no presenter or model is wired up.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.BusinessBean;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.view.MerchantSettlementScheduleView;

/**
 * 商家入驻进度
 */
public class MerchantSettlementScheduleActivity extends BaseActivity {
    private BusinessBean mBusinessBean;
    private MerchantSettlementScheduleView mView;

    @Override
    protected void initPresenters() {
        mView = new MerchantSettlementScheduleView(this);
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_merchant_settlement_schedule;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());

        // 按传入的入驻状态设置标题
        mBusinessBean = (BusinessBean) getIntent().getSerializableExtra("BusinessBean");
        // Mapping of shop state to title: missing bean or empty state, "1", "4" and any other
        // value give "商家入驻"; "2" gives "入驻成功"; "3" gives "入驻失败". For example, a bean with state
        // "3" shows the failure title.
        if (mBusinessBean == null || TextUtils.isEmpty(mBusinessBean.getShopState())) {
            customizeToolBarVd.setTitle("商家入驻");
        } else {
            if (mBusinessBean.getShopState().equals("1") || mBusinessBean.getShopState().equals("4")) {
                customizeToolBarVd.setTitle("商家入驻");
            } else if (mBusinessBean.getShopState().equals("2")) {
                customizeToolBarVd.setTitle("入驻成功");
            } else if (mBusinessBean.getShopState().equals("3")) {
                customizeToolBarVd.setTitle("入驻失败");
            } else {
                customizeToolBarVd.setTitle("商家入驻");
            }
        }
    }
}
