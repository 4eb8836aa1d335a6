/*
 * Drives the return and refund application screen of an MVP pair. It binds the form widgets, fills
 * in the order amounts from the hosting activity's intent, and lets the user pick an application
 * type, a reason and up to five photos. On submit it validates the form, then either calls the
 * presenter's apply request directly or first uploads each photo; the getPicture callback triggers
 * getAnnex, whose URLs are gathered until there is one per photo and are then joined into the
 * apply request. allSelectList and categoryLists hold the chosen photo paths in step, and mIndex1
 * and mIndex2 hold the picker choices that submit reads; setPresenter must run before a submit,
 * since submit calls the presenter.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.brivolix.junlv.R;
import com.brivolix.junlv.adapter.SelectPlot1Adapter;
import com.brivolix.junlv.bean.AnnexOnBean;
import com.brivolix.junlv.bean.ApplyServiceOnBean;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.bean.UserOrderListBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.ApplyReturnContract;
import com.brivolix.junlv.mvp.presenter.ApplyReturnPresenter;
import com.brivolix.junlv.utils.GlideEngine;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.Tools;
import com.brivolix.junlv.utils.ViewHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApplyReturnView extends BaseView implements View.OnClickListener, ApplyReturnContract.View {
    private ApplyReturnPresenter mPresenter;
    private View mView;
    private TextView mTvApplicationType;
    private TextView mTvReasonApplication;
    private TextView mTvOrderRealityAmount;
    private TextView mTvOrderFreightAmount;
    private RecyclerView recycler;
    private EditText mEtReasonIllustrate;
    private EditText mEtContact;
    private LinearLayout mLlLogisticsOrder;
    private EditText mEtLogisticsOrder;

    /**
     * Labels for the type picker and the reason picker; each list is refilled when its picker
     * opens, and mIndex1 and mIndex2 index into them.
     */
    private ArrayList<String> mDataList1 = new ArrayList<>();
    private ArrayList<String> mDataList2 = new ArrayList<>();

    private UserOrderListBean mUserOrderListBean;
    /**
     * -1 means nothing chosen yet, and submit stops while either is still -1; for mIndex1, 0 is
     * refund only and 1 is return and refund.
     */
    private int mIndex1 = -1;
    private int mIndex2 = -1;
    private LayoutInflater mInflater;
    private Activity mActivity;
    private SelectPlot1Adapter adapter;
    /**
     * LocalMedia list passed to the gallery, and rebuilt from allSelectList when a photo is
     * previewed.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * categoryLists gets the same paths as allSelectList and loses them at the same positions, so
     * the two stay aligned; allSelectList is what the grid shows and what gets uploaded.
     */
    private ArrayList<String> categoryLists;
    private ArrayList<String> allSelectList;
    /**
     * Upload URLs collected by getAnnex until there is one per selected photo.
     */
    private ArrayList<String> categoryListsData = new ArrayList<>();

    /**
     * activity is used for permissions, the gallery and the preview; mContext is also cast to
     * Activity elsewhere, so the context must be an activity too.
     */
    public ApplyReturnView(Context context, Activity activity) {
        super(context);
        mInflater = LayoutInflater.from(context);
        mActivity = activity;
    }

    public void setPresenter(ApplyReturnPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setRootView(View view) {
        // Views must be bound before initData, which writes the amounts into them and attaches the
        // adapter to recycler.
        super.setRootView(view);
        mView = view;
        initView();
        initData();
    }

    private void initView() {
        // Ids are resolved by resource name at runtime through MResource rather than through R.id.
        mTvApplicationType = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_application_type"));
        mTvReasonApplication = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_reason_application"));
        mTvOrderRealityAmount = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_orderRealityAmount"));
        mTvOrderFreightAmount = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_orderFreightAmount"));
        recycler = (RecyclerView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "recycler"));
        mEtReasonIllustrate = (EditText) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "et_reasonIllustrate"));
        mEtContact = (EditText) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "et_contact"));
        mLlLogisticsOrder = (LinearLayout) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "ll_logisticsOrder"));
        mEtLogisticsOrder = (EditText) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "et_logisticsOrder"));

        // One proxy wraps this view for all three clickable areas; onClick tells them apart by id.
        SlcOnClickListenerProxy proxy = new SlcOnClickListenerProxy(this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "rl_application_type"), proxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "rl_reason_application"), proxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_submit_application"), proxy);
    }

    private void initData() {
        // Reads the serialized order from the "UserOrderListBean" extra; without it the amounts
        // stay blank and the submit branch does nothing.
        mUserOrderListBean = (UserOrderListBean) ((Activity) mContext).getIntent().getSerializableExtra("UserOrderListBean");
        if (mUserOrderListBean != null) {
            if (!TextUtils.isEmpty(mUserOrderListBean.getOrderRealityAmount())) {
                mTvOrderRealityAmount.setText("¥ " + mUserOrderListBean.getOrderRealityAmount());
            }
            // The freight note is shown only when a freight amount is present.
            if (!TextUtils.isEmpty(mUserOrderListBean.getOrderFreightAmount())) {
                mTvOrderFreightAmount.setVisibility(View.VISIBLE);
                mTvOrderFreightAmount.setText(" (包含运费" + mUserOrderListBean.getOrderFreightAmount() + "元)");
            }
        }
        // Created only when absent, so a later call keeps photos that are already chosen.
        if (allSelectList == null) {
            allSelectList = new ArrayList<>();
        }
        if (categoryLists == null) {
            categoryLists = new ArrayList<>();
        }
        // Permissions are requested before the photo grid is set up.
        Tools.requestPermissions(mActivity);
        initAdapter();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == MResource.getIdByName(mContext, "id", "rl_application_type")) {
            applicationType();
        } else if (i == MResource.getIdByName(mContext, "id", "rl_reason_application")) {
            reasonApplication();
        } else if (i == MResource.getIdByName(mContext, "id", "tv_submit_application")) {
            if (mUserOrderListBean != null) {
                // The shop order id is parsed before any field check, so a non-numeric id throws
                // here even on an incomplete form; the number is used only in the photo upload
                // names.
                int shopId = Integer.parseInt(mUserOrderListBean.getShopOrderId());
                if (mIndex1 == -1) {
                    Toast.makeText(mContext, "选择申请类型", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (mIndex2 == -1) {
                    Toast.makeText(mContext, "选择申请原因", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(mEtReasonIllustrate.getText().toString().trim())) {
                    Toast.makeText(mContext, "请您填写申请说明", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(mEtContact.getText().toString().trim())) {
                    Toast.makeText(mContext, "请输入联系电话", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The tracking number is required only for return and refund (index 1), which is
                // also the only type for which the type picker shows the logistics row.
                if (mIndex1 == 1) {
                    if (TextUtils.isEmpty(mEtLogisticsOrder.getText().toString().trim())) {
                        Toast.makeText(mContext, "请输入退货物流单号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // With photos, each is uploaded and the apply request waits for getAnnex;
                // categoryListsData is cleared first so that URLs from an earlier attempt are not
                // counted.
                if (allSelectList != null && allSelectList.size() > 0) {
                    categoryListsData.clear();
                    for (int i1 = 0; i1 < allSelectList.size(); i1++) {
                        // String concatenation appends i1 and then 1 as text: for pay order P,
                        // photo index 0 and shop id 7, the name is "Psh017".
                        mPresenter.getPicture(new PictureOnBean(new File(allSelectList.get(i1)), mUserOrderListBean.getPayOrderNo() + "sh" + i1 + 1 + shopId));
                    }
                } else {
                    // applyType is "03" for refund only (index 0) and "01" otherwise; getAnnex
                    // repeats the same mapping.
                    String applyType = "01";
                    if (mIndex1 == 0) {
                        applyType = "03";
                    }
                    // With no photos, the image field is an empty string and the last argument is
                    // null; mIndex2 was checked above, so the reason lookup stays in range.
                    mPresenter.getApplyService(new ApplyServiceOnBean(applyType, mUserOrderListBean.getOrderRealityAmount(), mEtContact.getText().toString().trim(), "",
                            mUserOrderListBean.getShopOrderId(), mDataList2.get(mIndex2), mEtReasonIllustrate.getText().toString().trim(),mEtLogisticsOrder.getText().toString().trim()), null);
                }
            }
        }
    }

    /**
     * Opens a wheel picker with the two application types, with the current mIndex1 as the default
     * selection.
     */
    private void applicationType() {
        mDataList1.clear();
        mDataList1.add("我要退款");
        mDataList1.add("我要退货退款");
        OptionsPickerView pvCustomOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                try {
                    // The bound check ignores positions outside the list; choosing index 1 shows
                    // the logistics row, and any other choice hides it.
                    if (mDataList1.size() > options1) {
                        mIndex1 = options1;
                        mTvApplicationType.setText(mDataList1.get(mIndex1));
                        mTvApplicationType.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_black")));
                        if (mIndex1 == 1) {
                            mLlLogisticsOrder.setVisibility(View.VISIBLE);
                        } else {
                            mLlLogisticsOrder.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择申请类型")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(mContext.getResources().getColor(R.color.z_grey))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.z_green))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.z_red))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.b_white))//标题背景颜色
                .setBgColor(mContext.getResources().getColor(R.color.b_white))//滚轮背景颜色

                .setContentTextSize(21)//滚轮文字大小
                .setLinkage(false)//设置是否联动
                .setSelectOptions(mIndex1)  //设置默认选中项
                .setLabels("", "", "")//设置选择的三级单位
                .setCyclic(false, false, false)//循环与否
                .setOutSideCancelable(false)//点击外部不dismiss
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvCustomOptions.setPicker(mDataList1);//添加数据源
        pvCustomOptions.show();
    }

    /**
     * Same kind of picker for the twelve reasons; the chosen label itself, not its index, is later
     * sent in the apply request.
     */
    private void reasonApplication() {
        mDataList2.clear();
        mDataList2.add("不想要了");
        mDataList2.add("不喜欢、效果不好");
        mDataList2.add("材质与商品描述不符");
        mDataList2.add("尺寸、容量与商品描述不符");
        mDataList2.add("颜色、款式、图案与商品描述不符");
        mDataList2.add("质量问题");
        mDataList2.add("做工粗糙、有瑕疵");
        mDataList2.add("收到商品少件 (含少配件)");
        mDataList2.add("商品破损或污渍");
        mDataList2.add("商家发错货");
        mDataList2.add("假冒品牌");
        mDataList2.add("其他原因");
        OptionsPickerView pvCustomOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                try {
                    if (mDataList2.size() > options1) {
                        mIndex2 = options1;
                        mTvReasonApplication.setText(mDataList2.get(mIndex2));
                        mTvReasonApplication.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_black")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择申请原因")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(mContext.getResources().getColor(R.color.z_grey))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.z_green))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.z_red))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.b_white))//标题背景颜色
                .setBgColor(mContext.getResources().getColor(R.color.b_white))//滚轮背景颜色

                .setContentTextSize(21)//滚轮文字大小
                .setLinkage(false)//设置是否联动
                .setSelectOptions(mIndex2)  //设置默认选中项
                .setLabels("", "", "")//设置选择的三级单位
                .setCyclic(false, false, false)//循环与否
                .setOutSideCancelable(false)//点击外部不dismiss
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvCustomOptions.setPicker(mDataList2);//添加数据源
        pvCustomOptions.show();
    }

    private void initAdapter() {
        // Four-column grid; the adapter gets a limit of five photos, the same limit that add()
        // uses.
        adapter = new SelectPlot1Adapter(mContext, 5);
        recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter.setImageList(allSelectList);
        recycler.setAdapter(adapter);
        adapter.setListener(new SelectPlot1Adapter.CallbackListener() {
            @Override
            public void add() {
                int maxSelectNum = 5;
                // Remaining slots, for example 5 - 2 = 3 more when two photos are already chosen.
                int length = maxSelectNum - allSelectList.size();
                Tools.galleryPictures(mActivity, length, selectList);
            }

            @Override
            public void delete(int position) {
                // Removes the same position from both path lists so they stay aligned, then
                // refreshes the grid.
                allSelectList.remove(position);
                categoryLists.remove(position);
                adapter.setImageList(allSelectList);
            }

            @Override
            public void item(int pos, List<String> lists) {
                // The preview needs LocalMedia objects, so selectList is rebuilt from the current
                // paths and opened at pos.
                selectList.clear();
                for (int i = 0; i < allSelectList.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(allSelectList.get(i));
                    selectList.add(localMedia);
                }

                PictureSelector.create(mActivity)
                        .themeStyle(com.luck.picture.lib.R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(pos, selectList);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result is read as a gallery selection, since requestCode is not checked; other
        // result codes leave the photos unchanged.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            showSelectPic(selectList);
        }
    }

    /**
     * 展示所选图片
     *
     * @param selectList
     */
    private void showSelectPic(List<LocalMedia> selectList) {
        for (int i = 0; i < selectList.size(); i++) {
            String path;
            // On Android 10 and later, the picker's Q path is used instead of getPath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = selectList.get(i).getAndroidQToPath();
            } else {
                path = selectList.get(i).getPath();
            }
            allSelectList.add(path);
            categoryLists.add(path);
            Log.e("TAG", "图片链接: " + path);
        }
        // The grid is refreshed once after all new paths are appended.
        adapter.setImageList(allSelectList);
    }

    /**
     * Success callback of the apply request: the activity gets result code 2 with state 2 and a
     * message, then closes.
     */
    @Override
    public void getApplyService() {
        //成功返回
        Intent intent = new Intent();
        intent.putExtra("state", 2);
        intent.putExtra("message", "成功");
        ((Activity) mContext).setResult(2, intent);
        ((Activity) mContext).finish();
    }

    @Override
    public void getPicture(String payOrderNo) {
        // Each finished upload leads to one getAnnex request built from the returned value, and
        // that request yields a URL.
        mPresenter.getAnnex(new AnnexOnBean(payOrderNo));
    }

    @Override
    public void getAnnex(String url) {
        // A null url is not counted; once the count equals the number of selected photos, the URLs
        // are joined with commas in arrival order, so a and b give "a,b".
        if (url != null) {
            categoryListsData.add(url);
            if (categoryListsData.size() == allSelectList.size()) {
                String imgAllUrl = null;
                for (int i = 0; i < categoryListsData.size(); i++) {
                    if (imgAllUrl != null) {
                        imgAllUrl = imgAllUrl + "," + categoryListsData.get(i);
                    } else {
                        imgAllUrl = categoryListsData.get(i);
                    }
                }
                // Cleared so that a later submit starts counting from zero.
                categoryListsData.clear();

                if (mUserOrderListBean != null) {
                    String applyType = "01";
                    if (mIndex1 == 0) {
                        applyType = "03";
                    }
                    // The joined URLs go both into the request bean and into the second argument.
                    mPresenter.getApplyService(new ApplyServiceOnBean(applyType, mUserOrderListBean.getOrderRealityAmount(), mEtContact.getText().toString().trim(), imgAllUrl,
                            mUserOrderListBean.getShopOrderId(), mDataList2.get(mIndex2), mEtReasonIllustrate.getText().toString().trim(),mEtLogisticsOrder.getText().toString().trim()), imgAllUrl);
                }
            }
        }
    }
}
