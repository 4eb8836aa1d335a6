/*
 * Drives the withdrawal screen: once a root view is attached, it binds the card, balance and
 * amount widgets, then asks the presenter for the user's bank cards and account balance. The
 * presenter answers through getListBankUserInfo and getUserAccount, which fill the card row and
 * store the withdrawable balance in mAmount. Tapping the card row opens MyBankCardActivity for a
 * result, which the host must forward to onActivityResult. The payment button checks the typed
 * amount against mAmount.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.MyBankCardActivity;
import com.brivolix.junlv.bean.ListBankUserInfoBean;
import com.brivolix.junlv.bean.UserAccountBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.WithdrawalContract;
import com.brivolix.junlv.mvp.presenter.WithdrawalPresenter;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.PointLengthFilter;
import com.brivolix.junlv.utils.ViewHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class WithdrawalView extends BaseView implements View.OnClickListener, WithdrawalContract.View {
    private View mView;
    private LayoutInflater mInflater;
    private WithdrawalPresenter mPresenter;
    private ImageView iv_card;
    private TextView tv_bankName, tv_cardNo, tv_amount;
    private EditText et_withdrawalAmount;
    /**
     * Withdrawable balance last reported by getUserAccount. It stays 0.00 until then, so a tap on
     * the payment button before the account arrives gets the no-balance toast.
     */
    private double mAmount = 0.00;
    /**
     * Card currently shown, set from the picker result or from the default card in the presenter's
     * list. While it is null, mBankUserInfo shows the selection prompt instead of a card.
     */
    private ListBankUserInfoBean mListBankUserInfoBean;

    public WithdrawalView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Must be called before setRootView, because setRootView immediately runs initData, which
     * dereferences mPresenter.
     */
    public void setPresenter(WithdrawalPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);
        mView = rootView;
        // Views are bound before the presenter is queried so that its callbacks have widgets to
        // write into.
        initView();
        initData();
    }

    private void initView() {
        iv_card = (ImageView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "iv_card"));
        tv_bankName = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_bankName"));
        tv_cardNo = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_cardNo"));
        tv_amount = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_amount"));
        et_withdrawalAmount = (EditText) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "et_withdrawalAmount"));
        // setFilters replaces any filters already on the field, leaving PointLengthFilter with
        // argument 2 as its only input filter.
        et_withdrawalAmount.setFilters(new InputFilter[]{new PointLengthFilter(2)});

        // Both clickable rows share one proxy wrapping this view, so every accepted tap lands in
        // onClick below.
        SlcOnClickListenerProxy mOnClickListenerProxy = new SlcOnClickListenerProxy(this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "rl_choose_bank_card"), mOnClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_immediate_payment"), mOnClickListenerProxy);
    }

    private void initData() {
        mPresenter.getListBankUserInfo();
        mPresenter.getUserAccount();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids are resolved by name on each click, matching the same names registered in initView.
        if (id == MResource.getIdByName(mContext, "id", "rl_choose_bank_card")) {
            Intent intent = new Intent(mContext, MyBankCardActivity.class);
            // The extra tells MyBankCardActivity it was opened to pick a card. Request code 2 is
            // the one onActivityResult checks when no card comes back.
            intent.putExtra("chooseBankCard", true);
            ((Activity) mContext).startActivityForResult(intent, 2);
        } else if (id == MResource.getIdByName(mContext, "id", "ll_immediate_payment")) {
            if (TextUtils.isEmpty(et_withdrawalAmount.getText().toString().trim())) {
                showToast("请输入提现金额");
                return;
            }
            // A balance of zero or less rejects the tap before the input is parsed at all.
            if (mAmount > 0) {
                double amount;
                try {
                    amount = Double.parseDouble(et_withdrawalAmount.getText().toString().trim());
                } catch (NumberFormatException e) {
                    showToast("请输入提现金额");
                    return;
                }
                // An amount equal to the balance passes. For example, a balance of 100.50 accepts
                // 100.5 but rejects 120 with the insufficient-balance toast.
                if (!(mAmount >= amount)) {
                    showToast("可提现金额不足");
                    return;
                }
            } else {
                showToast("暂无可提现金额");
                return;
            }
        }
    }

    /**
     * Must be forwarded from the host activity. Result code 10001 carries the chosen card in the
     * listBankUserInfoBean extra whatever the request code was. Any other result for request 2
     * refetches the card list from the presenter.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 10001) {
            // When the result code is 10001, data is dereferenced without a null check.
            mListBankUserInfoBean = (ListBankUserInfoBean) data.getSerializableExtra("listBankUserInfoBean");
            mBankUserInfo();
        } else if (requestCode == 2 && resultCode != 10001) {
            mPresenter.getListBankUserInfo();
        }
    }

    @Override
    public void getListBankUserInfo(ArrayList<ListBankUserInfoBean> list) {
        // A null or empty list shows the selection prompt and hides both the icon and the card
        // number.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // The loop has no break, so the last default card wins: flags 0, 1, 1 select the
                // third item. If no card is flagged, the previous selection is kept, possibly
                // null, and mBankUserInfo shows it or the prompt.
                if (list.get(i).getIsDefault() == 1) {
                    mListBankUserInfoBean = list.get(i);
                }
            }
            mBankUserInfo();
        } else {
            tv_bankName.setText("请选择提现银行卡");
            iv_card.setVisibility(View.GONE);
            tv_cardNo.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUserAccount(UserAccountBean bean) {
        if (bean != null) {
            // The label shows two decimals, so 12.5 becomes 12.50, while mAmount keeps the
            // unformatted value that the payment check uses.
            DecimalFormat format = new DecimalFormat("0.00");
            tv_amount.setText("可提现金额：" + format.format(bean.getAmount()));
            mAmount = bean.getAmount();
        }
    }

    /**
     * Renders mListBankUserInfoBean into the card row. It is called both after the list loads and
     * after a card is picked, and a null bean falls back to the prompt.
     */
    public void mBankUserInfo() {
        if (mListBankUserInfoBean != null) {
            iv_card.setVisibility(View.VISIBLE);
            tv_cardNo.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mListBankUserInfoBean.getBankName())) {
                // The icon comes from the first bank name in this chain that is contained in the
                // card's bank name. The generic icon is used when none matches.
                if (mListBankUserInfoBean.getBankName().contains("工商银行")) {
                    iv_card.setImageResource(R.mipmap.gs_card);
                } else if (mListBankUserInfoBean.getBankName().contains("农业银行")) {
                    iv_card.setImageResource(R.mipmap.ny_card);
                } else if (mListBankUserInfoBean.getBankName().contains("建设银行")) {
                    iv_card.setImageResource(R.mipmap.js_card);
                } else if (mListBankUserInfoBean.getBankName().contains("交通银行")) {
                    iv_card.setImageResource(R.mipmap.jt_card);
                } else if (mListBankUserInfoBean.getBankName().contains("招商银行")) {
                    iv_card.setImageResource(R.mipmap.zs_card);
                } else if (mListBankUserInfoBean.getBankName().contains("光大银行")) {
                    iv_card.setImageResource(R.mipmap.gd_card);
                } else if (mListBankUserInfoBean.getBankName().contains("华夏银行")) {
                    iv_card.setImageResource(R.mipmap.hx_card);
                } else if (mListBankUserInfoBean.getBankName().contains("浦发银行")) {
                    iv_card.setImageResource(R.mipmap.pf_card);
                } else if (mListBankUserInfoBean.getBankName().contains("民生银行")) {
                    iv_card.setImageResource(R.mipmap.ms_card);
                } else if (mListBankUserInfoBean.getBankName().contains("广发银行")) {
                    iv_card.setImageResource(R.mipmap.gf_card);
                } else if (mListBankUserInfoBean.getBankName().contains("平安银行")) {
                    iv_card.setImageResource(R.mipmap.pa_card);
                } else if (mListBankUserInfoBean.getBankName().contains("中国银行")) {
                    iv_card.setImageResource(R.mipmap.zg_card);
                } else if (mListBankUserInfoBean.getBankName().contains("中信银行")) {
                    iv_card.setImageResource(R.mipmap.zhongxin_card);
                } else if (mListBankUserInfoBean.getBankName().contains("兴业银行")) {
                    iv_card.setImageResource(R.mipmap.xingye_card);
                }else if (mListBankUserInfoBean.getBankName().contains("广州银行")) {
                    iv_card.setImageResource(R.mipmap.guangzhou_card);
                }else if (mListBankUserInfoBean.getBankName().contains("邮政银行")) {
                    iv_card.setImageResource(R.mipmap.youzheng_card);
                }else if (mListBankUserInfoBean.getBankName().contains("浙商银行")) {
                    iv_card.setImageResource(R.mipmap.zs_card);
                }else if (mListBankUserInfoBean.getBankName().contains("上海银行")) {
                    iv_card.setImageResource(R.mipmap.shanghai_card);
                }else if (mListBankUserInfoBean.getBankName().contains("恒丰银行")) {
                    iv_card.setImageResource(R.mipmap.hf_card);
                } else {
                    iv_card.setImageResource(R.mipmap.ylkj_no);
                }
                // The name text is only replaced when the bank name is non-empty; otherwise the
                // previous label text remains.
                tv_bankName.setText(mListBankUserInfoBean.getBankName());
            }
            if (!TextUtils.isEmpty(mListBankUserInfoBean.getCardNo())) {
                int length = mListBankUserInfoBean.getCardNo().length();
                // Keeps the last four characters, so 1234567890123456 is shown as tail 3456.
                String lastFourChars = mListBankUserInfoBean.getCardNo().substring(length - 4, length);
                tv_cardNo.setText("(尾号" + lastFourChars + ")");
            }
        } else {
            tv_bankName.setText("请选择提现银行卡");
            iv_card.setVisibility(View.GONE);
            tv_cardNo.setVisibility(View.GONE);
        }
    }


}
