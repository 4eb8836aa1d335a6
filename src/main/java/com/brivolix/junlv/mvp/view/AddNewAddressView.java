/*
 * Form for creating a new shipping address or editing an existing one. The mode depends on whether
 * the launching Intent carries an "AddressBean" extra. In edit mode, initData fills the fields and
 * the region ids from that extra, and save sends an UpdataAddressBean with the record's id.
 * Otherwise save sends an AddAddressOnBran. The region comes from a ChangeAddressPopwindow whose
 * reported indexes become provinceId, cityId and countyId, which are sent as strings. Both success
 * callbacks give the Activity result code 2 with "state" and "message" extras, then finish it.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivolix.junlv.bean.AddAddressOnBran;
import com.brivolix.junlv.bean.AddressBean;
import com.brivolix.junlv.bean.UpdataAddressBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.AddressContract;
import com.brivolix.junlv.mvp.presenter.AddressPresenter;
import com.brivolix.junlv.utils.KeyBoardUtils;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ToastUtils;
import com.brivolix.junlv.utils.ViewHelper;
import com.brivolix.junlv.utils.myview.ChangeAddressPopwindow;

import java.util.ArrayList;

public class AddNewAddressView extends BaseView implements View.OnClickListener, AddressContract.View {
    private LayoutInflater mInflater;
    private View mView;
    private EditText mEtUserName;
    private EditText mEtUserPhoneNumber;
    private EditText mEtAddressAetails;
    private TextView mTvArea;
    /**
     * Region names start as empty strings, so the popup always receives non-null values even when
     * nothing was loaded.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";

    /**
     * All three ids at 0 mean no region has been chosen; the save check relies on this.
     */
    private int cityId = 0;
    private int countyId = 0;
    private int provinceId = 0;
    private AddressPresenter mPresenter;

    /**
     * The presenter must be set before a save click, because onClick uses it without a null check.
     */
    public void setPresenter(AddressPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public AddNewAddressView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void setRootView(View view) {
        super.setRootView(view);
        this.mView = view;
        initView();
        initData();
    }

    private void initView() {
        mTvArea = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_area"));
        mEtUserName = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "et_user_name"));
        mEtUserPhoneNumber = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "et_user_phone_number"));
        mEtAddressAetails = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "et_address_details"));
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_save_and_use"), this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_select_region"), this);
    }

    private AddressBean.dataList mAddressBean;

    private void initData() {
        // No extra gives null, which leaves the form blank and puts save into add mode.
        mAddressBean = (AddressBean.dataList) (((Activity) mContext).getIntent().getSerializableExtra("AddressBean"));
        if (mAddressBean != null) {
            if (!TextUtils.isEmpty(mAddressBean.getUserName())) {
                mEtUserName.setText(mAddressBean.getUserName());
            }
            if (!TextUtils.isEmpty(mAddressBean.getUser_phone_number())) {
                mEtUserPhoneNumber.setText(mAddressBean.getUser_phone_number());
            }
            if (!TextUtils.isEmpty(mAddressBean.getProvince())) {
                mProvince = mAddressBean.getProvince();
            }
            if (!TextUtils.isEmpty(mAddressBean.getCity())) {
                mCity = mAddressBean.getCity();
            }
            if (!TextUtils.isEmpty(mAddressBean.getCounty())) {
                mArea = mAddressBean.getCounty();
            }
            // Each part is appended only if the ones before it are present. For example, province
            // "P", city "" and area "A" give just "P", because the area is only appended after a
            // city.
            String result = "";
            if (!TextUtils.isEmpty(mProvince)) {
                result = mProvince;
                if (!TextUtils.isEmpty(mCity)) {
                    result += mCity;
                    if (!TextUtils.isEmpty(mArea)) {
                        result += mArea;
                    }
                }
            }

            // Copying the stored ids lets an edit be saved without reopening the region popup.
            provinceId = mAddressBean.provinceId;
            cityId = mAddressBean.getCityId();
            countyId = mAddressBean.getCountyId();


            // The area label keeps its default text and color when no region name was loaded.
            if (!TextUtils.isEmpty(result)) {
                mTvArea.setText(result);
                mTvArea.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_black")));
            }
            if (!TextUtils.isEmpty(mAddressBean.getAddress_details())) {
                mEtAddressAetails.setText(mAddressBean.getAddress_details());
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Fields are checked in order, and the first blank one shows a toast and stops the save.
        if (view.getId() == MResource.getIdByName(mContext, "id", "tv_save_and_use")) {//收货地址
            if (TextUtils.isEmpty(mEtUserName.getText().toString().trim())) {
                ToastUtils.showToast(mContext, "请填写姓名");
                return;
            }
            if (TextUtils.isEmpty(mEtUserPhoneNumber.getText().toString().trim())) {
                ToastUtils.showToast(mContext, "请填写手机号码");
                return;
            }
            if (TextUtils.isEmpty(mEtAddressAetails.getText().toString().trim())) {
                ToastUtils.showToast(mContext, "请填写详细地址");
                return;
            }
            // The save is refused only when all three ids are 0; any one nonzero id passes.
            if (cityId == 0 && countyId == 0 && provinceId == 0) {
                ToastUtils.showToast(mContext, "请选择地区");
                return;
            }

            // A record loaded from the Intent means update, which carries its id; otherwise a new
            // address is added.
            if (mAddressBean != null) {
                mPresenter.getupdataAddress(
                        new UpdataAddressBean(mEtAddressAetails.getText().toString().trim(),
                                cityId + "",
                                countyId + "",
                                provinceId + "",
                                mAddressBean.getId(),
                                mEtUserName.getText().toString().trim(),
                                mEtUserPhoneNumber.getText().toString().trim()

                        ));
            } else {
                mPresenter.getAddAddress(
                        new AddAddressOnBran(mEtAddressAetails.getText().toString().trim(),
                                cityId + "",
                                countyId + "",
                                provinceId + "",
                                mEtUserName.getText().toString().trim(),
                                mEtUserPhoneNumber.getText().toString().trim()
                        ));
            }


        } else if (view.getId() == MResource.getIdByName(mContext, "id", "ll_select_region")) {//选择地区
            KeyBoardUtils.hideInput(mContext, mView);
            // A Handler created here uses the current thread's looper. The popup opens 50 ms after
            // the keyboard hide request.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run        () {

                    chooseAdress();
                }
            }, 50);
        }
    }

    @Override
    public void getAddressSuccess(AddressBean.dataList mAddressBean) {

    }

    @Override
    public void getAddressSuccess(ArrayList<AddressBean.dataList> mAddressBeanList) {

    }

    @Override
    public void getDelAddressSuccess() {

    }

    @Override
    public void getAddAddressSuccess        () {
        Intent intent = new Intent();
        // Add and update return the same result code and "state" value and differ only in the
        // message text.
        intent.putExtra("state", 2);
        intent.putExtra("message", "添加成功");
        ((Activity) mContext).setResult(2, intent);
        ((Activity) mContext).finish();
    }

    @Override
    public void getupdataAddress() {
        Intent intent = new Intent();
        intent.putExtra("state", 2);
        intent.putExtra("message", "修改成功");
        ((Activity) mContext).setResult(2, intent);
        ((Activity) mContext).finish();
    }

    private void chooseAdress() {
        ChangeAddressPopwindow mChangeAddressPopwindow = new ChangeAddressPopwindow(mContext);
        // Preselection uses the names loaded in initData. The pick callback does not update
        // mProvince, mCity or mArea, so reopening the popup starts from the loaded names, not from
        // the last pick.
        mChangeAddressPopwindow.setAddress(mProvince, mCity, mArea);
        mChangeAddressPopwindow.setOutsideTouchable(true);
        mChangeAddressPopwindow.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {
            @Override
            public void onClick(String province, String city, String area, int provinceIndex, int cityIndex, int countyIndex) {
                // The popup's index arguments are kept as the ids that save sends.
                cityId = cityIndex;
                provinceId = provinceIndex;
                countyId = countyIndex;

                // The label shows the picked names joined with no separator.
                mTvArea.setText(province + city + area);
                mTvArea.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_black")));


            }
        });
        mChangeAddressPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // The horizontal offset is -16 dp converted to pixels, with the fraction dropped by the
        // int cast. The vertical offset of 20 is used as raw pixels.
        mChangeAddressPopwindow.showAsDropDown(mTvArea, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -16, mContext.getResources().getDisplayMetrics()), 20);
    }


    /**
     * Sets the whole window's alpha; 1.0 is fully opaque and lower values make the Activity window
     * more transparent.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
