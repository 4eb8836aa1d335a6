/*
 * Form for adding a bank card: name, ID number, card number, phone, bank and a default flag.
 * setRootView looks up the widgets and wires the listeners. Save validates the fields in order and
 * sends one AddBankOnBean to the presenter's getAddBank. The bank list is fetched only on first
 * need through getBankTotal; its reply arrives back in getBankTotal, is cached, and opens the
 * picker. The picker's choice is kept in mIndex. After a successful add, the hosting Activity
 * returns result 10001 and finishes.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.AddBankOnBean;
import com.brivolix.junlv.bean.BankTotalBean;
import com.brivolix.junlv.bean.ListBankUserInfoBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.MyBankCardContract;
import com.brivolix.junlv.mvp.presenter.MyBankCardPresenter;
import com.brivolix.junlv.utils.KeyBoardUtils;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

public class AddBankCardView extends BaseView implements MyBankCardContract.View, View.OnClickListener {
    private View mView;
    private EditText et_peopleName;
    private EditText et_IdCard;
    private EditText et_cardNo;
    private EditText et_phoneNumber;
    private TextView tv_bankName;
    /**
     * setPresenter must run before the first click, because onClick calls through this field
     * without checking it.
     */
    private MyBankCardPresenter mPresenter;

    public void setPresenter(MyBankCardPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public AddBankCardView(Context context) {
        super(context);
    }

    @Override
    public void setRootView(View view) {
        super.setRootView(view);
        // mView has to be assigned before initView, since every lookup there searches inside it.
        this.mView = view;
        initView();
        initData();
    }

    private void initView() {
        // IDs are resolved by resource name at runtime through MResource, not through generated R
        // constants.
        et_peopleName = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "et_peopleName"));
        et_IdCard = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "et_IdCard"));
        et_cardNo = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "et_cardNo"));
        et_phoneNumber = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "et_phoneNumber"));
        tv_bankName = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_bankName"));

        iv_defaultNot = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "iv_defaultNot"));
        // Unlike the other widgets, the switch is found through R.id directly.
        SwitchCompat switchCompat = mView.findViewById(R.id.switch_defaultNot);
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // isDefault follows the switch: 1 when checked, 0 when unchecked. Its starting
                // value of 0 is sent if the switch is never touched.
                if (b) {
                    isDefault = 1;
                } else {
                    isDefault = 0;
                }
            }
        });
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_save_and_use"), this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_bankName"), this);
    }

    private void initData() {

    }

    @Override
    public void getAddBank() {
        // The result carries an empty Intent; only the code 10001 tells the caller the card was
        // added.
        Intent intent = new Intent();
        ((Activity) mContext).setResult(10001, intent);
        ((Activity) mContext).finish();
    }

    @Override
    public void getBankTotal(ArrayList<BankTotalBean> bankTotalBeans) {
        // A null or empty reply leaves the cache unchanged and opens no picker, so the next tap on
        // the bank row requests the list again.
        if (bankTotalBeans != null && bankTotalBeans.size() > 0) {
            mBankTotalBean = bankTotalBeans;
            applicationType();
        }
    }

    @Override
    public void getRemoveBankInfo() {

    }

    @Override
    public void getListBankUserInfo(ArrayList<ListBankUserInfoBean> listBankUserInfoBeans) {

    }

    @Override
    public void getUserBankInfoisDefault() {

    }

    @Override
    public void onClick(View view) {
        // The clicked view's ID is compared against IDs looked up by name on every click.
        if (view.getId() == MResource.getIdByName(mContext, "id", "tv_save_and_use")) {
            // Checks run top to bottom. The first blank field, after trimming, shows its own toast
            // and stops the save. A field holding only spaces counts as blank.
            if (TextUtils.isEmpty(et_peopleName.getText().toString().trim())) {
                showToast("请填写姓名");
                return;
            }
            if (TextUtils.isEmpty(et_IdCard.getText().toString().trim())) {
                showToast("请填写身份证号");
                return;
            }

            if (TextUtils.isEmpty(et_cardNo.getText().toString().trim())) {
                showToast("请填写银行卡号");
                return;
            }

            if (TextUtils.isEmpty(et_phoneNumber.getText().toString().trim())) {
                showToast("请填写手机号");
                return;
            }

            // mIndex changes only in the picker callback. A value of -1 is treated as no bank
            // chosen.
            if (mIndex == -1) {
                showToast("请选择所属银行");
                return;
            }
            // Bank name and code both come from the cached entry at mIndex. The text fields are
            // trimmed again here, so the values sent match the ones that were validated.
            mPresenter.getAddBank(new AddBankOnBean(
                    mBankTotalBean.get(mIndex).getBankName(),
                    mBankTotalBean.get(mIndex).getBankCode(),
                    et_cardNo.getText().toString().trim(),
                    isDefault,
                    1,
                    et_peopleName.getText().toString().trim(),
                    et_phoneNumber.getText().toString().trim(),
                    et_IdCard.getText().toString().trim()));

        } else if (view.getId() == MResource.getIdByName(mContext, "id", "ll_bankName")) {

            // The keyboard is hidden before the picker is shown.
            KeyBoardUtils.hideInput(mContext, mView);
            // A filled cache opens the picker right away. Otherwise the request's answer later
            // calls getBankTotal, which opens it.
            if (mBankTotalBean != null && mBankTotalBean.size() > 0) {
                applicationType();
            } else {
                mPresenter.getBankTotal();
            }
        }
    }

    /**
     * The cache starts empty rather than null, so onClick falls through to a fetch the first time.
     */
    private ArrayList<BankTotalBean> mBankTotalBean = new ArrayList<BankTotalBean>();
    /**
     * Because mIndex indexes the cache, a refreshed list with a different order would make mIndex
     * point at another bank.
     */
    private int mIndex = -1;
    private int isDefault = 0;
    private ImageView iv_defaultNot;

    /**
     * Names are copied in cache order, so a picker position equals the matching index in
     * mBankTotalBean.
     */
    private void applicationType() {

        if (mBankTotalBean != null && mBankTotalBean.size() > 0) {
            ArrayList<String> mDataList = new ArrayList<String>();
            for (int i = 0; i < mBankTotalBean.size(); i++) {
                mDataList.add(mBankTotalBean.get(i).getBankName());
            }

            // The picker preselects the last chosen bank. With mIndex at -1, Math.max gives 0, so
            // the first bank is highlighted even though none is recorded yet.
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    try {
                        // The index is range-checked before use. A position outside the list
                        // leaves both mIndex and the label as they were.
                        if (mDataList.size() > options1) {
                            mIndex = options1;
                            tv_bankName.setText(mDataList.get(mIndex));
                            // The label turns black only once a real choice is made.
                            tv_bankName.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_black")));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            })
                    .setSubmitText("确定")
                    .setCancelText("取消")
                    .setTitleText("")
                    .setSubCalSize(18)
                    .setTitleSize(20)
                    .setTitleColor(mContext.getResources().getColor(R.color.z_grey))
                    .setSubmitColor(mContext.getResources().getColor(R.color.z_green))
                    .setCancelColor(mContext.getResources().getColor(R.color.z_red))
                    .setTitleBgColor(mContext.getResources().getColor(R.color.b_white))
                    .setBgColor(mContext.getResources().getColor(R.color.b_white))
                    .setContentTextSize(21)
                    .setLinkage(false)//设置是否联动
                    .setSelectOptions(Math.max(mIndex, 0))
                    .setLabels("", "", "")
                    .setCyclic(false, false, false)
                    .setOutSideCancelable(false)
                    .isDialog(false)
                    .build();
            // The picker is rebuilt from the cache on every open; no earlier instance is reused.
            pvOptions.setPicker(mDataList);
            pvOptions.show();
        }
    }
}
