/*
 * Drives the order detail screen: it reads an order state string and a shop order id from the
 * hosting Activity's Intent, binds one of two view sets (the refund states or the normal purchase
 * states), asks MyOrderPresenter for the order details, and fills the views when getOrderDetails
 * is called back. setPresenter must run before setRootView, because setRootView runs initView and
 * then initData, and initData calls the presenter at once. Taps reach onClick, which branches on
 * the stored state and on button labels to pay, review, confirm receipt, request a return, copy
 * the tracking number, cancel or delete. Payment runs the Alipay PayTask on a worker thread and
 * passes its result back through the static OrderHandler, and the presenter's complete, remove and
 * cancel callbacks close the Activity.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.squareup.picasso.Picasso;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.AddNewAddressActivity;
import com.brivolix.junlv.activity.ApplyReturnActivity;
import com.brivolix.junlv.activity.EvaluateActivity;
import com.brivolix.junlv.activity.PaymentSuccessfulActivity;
import com.brivolix.junlv.activity.ProductDetailsActivity;
import com.brivolix.junlv.adapter.ShippingAddressAdapter;
import com.brivolix.junlv.bean.AddressBean;
import com.brivolix.junlv.bean.CommodityInfosBean;
import com.brivolix.junlv.bean.OrderCompleteOnDean;
import com.brivolix.junlv.bean.OrderDetailsOnBean;
import com.brivolix.junlv.bean.OrderNoPayOnBean;
import com.brivolix.junlv.bean.UserOrderListBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.MyOrderContract;
import com.brivolix.junlv.mvp.presenter.MyOrderPresenter;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.CommonUtils;
import com.brivolix.junlv.utils.GrayManager;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.PayResult;
import com.brivolix.junlv.utils.RoundCornerDialog;
import com.brivolix.junlv.utils.RoundTransform;
import com.brivolix.junlv.utils.ViewHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

/**
 * 我的订单详情界面
 */
public class MyOrderDetailsView extends BaseView implements View.OnClickListener, MyOrderContract.View {
    private LayoutInflater mInflater;
    private TextView mTvDeliveryStatus;
    private TextView mTvState;
    private View mView;
    private View mTransView;
    private ImageView mIvSkuImage;
    /**
     * Injected through setPresenter and not checked for null anywhere here, so it must be set
     * before setRootView, whose initData sends the details request straight away.
     */
    private MyOrderPresenter mPresenter;
    public TextView mTvShopName;
    /**
     * Holds the last non-null bean from getOrderDetails and stays null until the presenter
     * answers, which is why the confirm dialogs and the product-details tap return early on null;
     * the review and return screens are handed this field as it is.
     */
    private UserOrderListBean mUserOrderListBean;
    private TextView mTvTimePayment;
    private TextView mTvGoPay;
    private TextView mTvLogisticsOrder;
    private ShippingAddressAdapter mShippingAddressAdapter;
    /**
     * Set to false when the address bottom sheet is closed with its close button or cancelled.
     */
    private boolean isRunning;
    private RecyclerView mShippingAddressRecyclerView;
    private TextView mTvSkuName;
    private TextView mTvCommodityName;
    private TextView mTvOrderCountAmount1;
    private TextView mTvOrderCountAmount2;
    private TextView mTvOrderFreightAmount;
    private TextView mTvOrderRealityAmount;
    private TextView mTvShopOrderNo;
    private TextView mTvOrderTime;
    private TextView mTvUserName;
    private TextView mTvProvince;
    private TextView mTvSendTime;
    private TextView mTvPayTime;
    private TextView mTvCancellation;
    private TextView mTvRequestRefund;


    //对话框中屏蔽返回键
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Consumes back key events whose repeat count is 0, which covers both the down and the
            // up event of a single press, so the confirmation dialogs close only through their
            // buttons; all other keys return false and are handled normally.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            }
            return false;

        }
    };

    /**
     * Must be called before setRootView, because setRootView leads through initData to
     * mPresenter.getOrderDetails.
     */
    public void setPresenter(MyOrderPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * Only caches an inflater; no views exist yet, since they are bound later in setRootView.
     */
    public MyOrderDetailsView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public void setRootView(View view) {
        super.setRootView(view);
        mView = view;
        // The state is read before initView and initData because both branch on it, as do
        // getOrderDetails and onClick. The Intent must carry the "mState" extra: getStringExtra
        // returns null when it is absent, and the first equals call in initView then throws
        // NullPointerException.
        mState = ((Activity) mContext).getIntent().getStringExtra("mState");
        // initView must run before initData, because initData sets visibility and text on the
        // views that initView binds.
        initView();
        initData();
    }


    /**
     * Message.what tag that marks the Alipay result posted from the worker thread in getOrderNoPay
     * so that OrderHandler can recognise it.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Static and replaced on every initView, so a payment result is delivered to the handler
     * created for the most recently bound screen.
     */
    private static OrderHandler mHandler;


    /**
     * Binds views for one of two layouts. The refund states 退款中, 退款成功 and 退款失败 bind the
     * after-sales fields and wire four click targets; every other state binds the order, address,
     * logistics and payment fields and wires seven. Fields that a branch does not bind stay null,
     * so code that uses them has to stay inside the matching state branch, as initData and
     * getOrderDetails do.
     */
    private void initView() {
        if (mState.equals("退款中") || mState.equals("退款成功") || mState.equals("退款失败")) {
            mTvState = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_state"));
            mTvRefundAmount = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_refund_amount"));
            mTvCommodityName = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_commodityName"));
            mTvSkuName = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_skuName"));
            mTvOrderCountAmount1 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_orderCountAmount1"));
            mTvRequestRefund = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_request_refund"));

            mIvSkuImage = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "iv_skuImage"));
            mTvOrderCountAmount2 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_orderCountAmount2"));


            mTvCancellation = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_cancel"));

            mTvShopName = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_shopName"));
            mRlShop = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "rl_shop"));


            mTvAfterSalesReason = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_afterSalesReason"));
            mTvAfterSalesCreateTime = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_afterSalesCreateTime"));
            mTvPayOrderNo = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_payOrderNo"));
            mRlAfterSalesLogisticsOrder = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "rl_afterSalesLogisticsOrder"));
            mTvAfterSalesLogisticsOrder = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_afterSalesLogisticsOrder"));

            // Clicks go through SlcOnClickListenerProxy wrapping this view, so onClick receives
            // every one and dispatches on the view id.
            SlcOnClickListenerProxy listener = new SlcOnClickListenerProxy(this);


            ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_return"), listener);
            ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_request_refund"), listener);
            ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_cancel"), listener);
            ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_product_details"), listener);

        } else {
            mTvState = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_state"));

            mTvTimePayment = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_time_payment"));
            mTvGoPay = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_go_pay"));

            mRlTrackingNumber = (ViewGroup) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "rl_tracking_number"));
            mLlLogistics = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "ll_logistics"));

            // tv_cancel is looked up here through R.id, and onClick also matches it through
            // R.id.tv_cancel instead of MResource.
            mTvCancellation = mView.findViewById(R.id.tv_cancel);

            mTvRequestRefund = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_request_refund"));
            mRlPayTime = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "rl_payTime"));

            mTvDeliveryStatus = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_delivery_status"));
            mTvCommodityName = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_commodityName"));
            mTvSkuName = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_skuName"));
            mTvOrderCountAmount1 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_orderCountAmount1"));

            mIvSkuImage = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "iv_skuImage"));
            mTvOrderCountAmount2 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_orderCountAmount2"));
            mTvOrderFreightAmount = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_orderFreightAmount"));
            mTvOrderRealityAmount = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_orderRealityAmount"));

            mTvShopOrderNo = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_shopOrderNo"));
            mTvOrderTime = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_orderTime"));
            mTvUserName = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_userName"));
            mTvProvince = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_province"));
            mTvSendTime = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_sendTime"));
            mTvPayTime = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_payTime"));
            mTvLogisticsOrder = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_logisticsOrder"));
            mTvShopName = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_shopName"));
            mRlShop = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "rl_shop"));

            SlcOnClickListenerProxy listener = new SlcOnClickListenerProxy(this);
            ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_return"), listener);
            ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "rl_shipping_address"), listener);
            ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_go_pay"), listener);
            ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_request_refund"), listener);
            ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_duplicate"), listener);

            mTvCancellation.setOnClickListener(listener);
            ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_product_details"), listener);

        }
        // Created after either branch has run. The no-argument Handler constructor binds to the
        // Looper of the calling thread, so handleMessage runs there and not on the payment thread.
        // In the refund branch tv_orderRealityAmount is not bound and the handler receives null,
        // but that branch wires no tv_go_pay button either.
        mHandler = new OrderHandler(mContext, mTvOrderRealityAmount);
    }

    /**
     * Handles payment results. On the success status it shows a toast and opens
     * PaymentSuccessfulActivity with the amount currently shown in the real-amount TextView. The
     * context and the view are held only through weak references.
     */
    private static class OrderHandler extends Handler {
        /**
         * These are static, so each construction replaces the references for every OrderHandler
         * instance; initView builds a new one each time.
         */
        private static WeakReference<Context> mWeakReference_context;
        private static WeakReference<TextView> mWeakReference_tvOrderRealityAmount;

        public OrderHandler(Context context, TextView tvOrderRealityAmount) {
            mWeakReference_context = new WeakReference<Context>(context);
            mWeakReference_tvOrderRealityAmount = new WeakReference<TextView>(tvOrderRealityAmount);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map that PayTask.payV2 returned in getOrderNoPay, which is
                    // the only sender of SDK_PAY_FLAG in this class, and that is what the
                    // unchecked cast relies on.
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(result);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("交易成功");
                        // Either reference may have been cleared if the screen went away while the
                        // payment ran; in that case only the toast appears and no new screen is
                        // opened.
                        TextView tvOrderRealityAmount = mWeakReference_tvOrderRealityAmount.get();
                        Context context = mWeakReference_context.get();
                        if (tvOrderRealityAmount == null || context == null) {
                            break;
                        }
                        // The extra holds the trimmed text on screen, for example " 99.00 "
                        // becomes "99.00", not a value read from the order bean.
                        String skuPrice = tvOrderRealityAmount.getText().toString().trim();
                        context.startActivity(new Intent(context, PaymentSuccessfulActivity.class).putExtra("skuPrice", skuPrice));
                    }
                    // A status other than the success code leaves the switch without a toast or a
                    // navigation.
                    break;
                }
            }
        }
    }

    private LinearLayout mLlLogistics;
    /**
     * Taken from the bean in getOrderDetails when it is non-empty, and null before that; this is
     * the value tv_go_pay sends to getOrderNoPay.
     */
    private String mPayOrderNo;
    private ViewGroup mRlTrackingNumber;
    private ViewGroup mRlPayTime;
    private String mState;
    /**
     * Read from the "ShopOrderId" extra in initData. An empty or missing id skips the details
     * request, and the screen keeps the visibility set by initData and the layout's own text.
     */
    private String mShopOrderId;
    private ViewGroup mRlShop;

    private TextView mTvRefundAmount;
    private TextView mTvAfterSalesReason;
    private TextView mTvAfterSalesCreateTime;
    private TextView mTvPayOrderNo;
    private ViewGroup mRlAfterSalesLogisticsOrder;
    private TextView mTvAfterSalesLogisticsOrder;


    /**
     * Sends the details request first and then sets visibility for the state without waiting for
     * the answer; getOrderDetails fills the text later and, for 待评价, may override what is set
     * here.
     */
    private void initData() {
        mShopOrderId = (((Activity) mContext).getIntent().getStringExtra("ShopOrderId"));
        if (!TextUtils.isEmpty(mShopOrderId)) {
            mPresenter.getOrderDetails(new OrderDetailsOnBean(mShopOrderId));
        }

        if (mState.equals("退款中") || mState.equals("退款成功") || mState.equals("退款失败")) {
            // Of the refund states only 退款失败 shows the request-refund button again, so another
            // return can be requested; 退款中 and 退款成功 hide it.
            if (mState.equals("退款失败")) {
                mTvRequestRefund.setVisibility(View.VISIBLE);
            } else {
                mTvRequestRefund.setVisibility(View.GONE);
            }
            // Status bar setup runs in both branches, after the visibility changes.
            foundation();
            mTvState.setText(mState);

        } else {
            // A state string that matches none of these five branches gets no visibility changes
            // here, and the layout's defaults remain.
            if (mState.equals("待付款")) {
                // 待付款 shows the payment timer and the pay button and hides the tracking number,
                // logistics, refund and pay-time rows.
                mTvState.setText(mState);
                mTvTimePayment.setVisibility(View.VISIBLE);
                mTvGoPay.setVisibility(View.VISIBLE);
                mRlTrackingNumber.setVisibility(View.GONE);
                mLlLogistics.setVisibility(View.GONE);

                mTvRequestRefund.setVisibility(View.GONE);
                mRlPayTime.setVisibility(View.GONE);

            } else if (mState.equals("待发货")) {
                // 待发货 keeps only the refund button among the actions and hides the pay, cancel,
                // tracking and logistics controls.
                mTvState.setText(mState);
                mTvTimePayment.setVisibility(View.GONE);
                mTvGoPay.setVisibility(View.GONE);
                mRlTrackingNumber.setVisibility(View.GONE);
                mTvCancellation.setVisibility(View.GONE);
                mLlLogistics.setVisibility(View.GONE);
                mTvRequestRefund.setVisibility(View.VISIBLE);


            } else if (mState.equals("待收货")) {
                mTvState.setText(mState);
                mTvTimePayment.setVisibility(View.GONE);
                // The pay button is reused to confirm receipt. onClick tells its uses apart by
                // mState, not by this label.
                mTvGoPay.setText("确认收货");
                mTvGoPay.setVisibility(View.VISIBLE);
                mTvCancellation.setVisibility(View.GONE);

                mRlTrackingNumber.setVisibility(View.VISIBLE);
                mLlLogistics.setVisibility(View.VISIBLE);
                mTvRequestRefund.setVisibility(View.VISIBLE);


            } else if (mState.equals("待评价")) {
                // 待评价 shows tracking and logistics like 待收货 and relabels the same button for
                // reviewing; getOrderDetails may later turn this into the closed-trade view.
                mTvDeliveryStatus.setText("您的快递已签收");
                mTvState.setText(mState);
                mTvTimePayment.setVisibility(View.GONE);
                mTvGoPay.setText("去评价");
                mTvGoPay.setVisibility(View.VISIBLE);
                mTvCancellation.setVisibility(View.GONE);

                mRlTrackingNumber.setVisibility(View.VISIBLE);
                mLlLogistics.setVisibility(View.VISIBLE);
                mTvRequestRefund.setVisibility(View.VISIBLE);

            } else if (mState.equals("交易关闭")) {
                // The new label switches the tv_cancel handling in onClick from cancelling the
                // order to deleting it.
                mTvCancellation.setText("删除订单");
                mTvState.setText(mState);
                mTvTimePayment.setVisibility(View.GONE);
                mTvGoPay.setVisibility(View.GONE);
                mRlTrackingNumber.setVisibility(View.GONE);
                mLlLogistics.setVisibility(View.GONE);
                mTvRequestRefund.setVisibility(View.GONE);
                mRlPayTime.setVisibility(View.GONE);
            }
            foundation();

            int statusBarHeight = CommonUtils.getStatusBarHeight((Activity) mContext);
            if (statusBarHeight > 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(WholeConfig.mScreenWidth, statusBarHeight);
            }
        }
    }

    /**
     * Dispatches on the clicked view's id, resolving each candidate by name through MResource at
     * click time. The go-pay button branches further on mState, and the cancel button branches on
     * its own label.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == MResource.getIdByName(mContext, "id", "ll_return")) {
            ((Activity) mContext).finish();
        } else if (id == MResource.getIdByName(mContext, "id", "rl_shipping_address")) {
            //收货地址

        } else if (id == MResource.getIdByName(mContext, "id", "tv_go_pay")) {
            // Before getOrderDetails has delivered a non-empty pay order number, mPayOrderNo is
            // null and is sent to the presenter as it is.
            if (mState.equals("待付款")) {
                //跳转支付
                mPresenter.getOrderNoPay(new OrderNoPayOnBean(mPayOrderNo));
            } else if (mState.equals("待评价")) {
                //去评价
                ((Activity) mContext).startActivityForResult(new Intent(mContext, EvaluateActivity.class).putExtra("UserOrderListBean", mUserOrderListBean), 1);
            } else if (mState.equals("待收货")) {
                //确认收货
                View newView = View.inflate(mContext, R.layout.dialog_two_btn, null);
                RoundCornerDialog roundCornerDialog1 = new RoundCornerDialog(mContext, 0, 0, newView, 0);
                roundCornerDialog1.show();
                // Outside touches and the back key (through keylistener) are both blocked, so the
                // two buttons are the only way to close this dialog.
                roundCornerDialog1.setCanceledOnTouchOutside(false);
                roundCornerDialog1.setOnKeyListener(keylistener);

                TextView tv_message = newView.findViewById(R.id.tv_message);
                TextView tv_logout_confirm = newView.findViewById(R.id.tv_logout_confirm);
                TextView tv_logout_cancel = newView.findViewById(R.id.tv_logout_cancel);
                tv_message.setText("确认收货吗？");
                tv_logout_confirm.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes first. The request goes out only once order details
                        // have loaded, and on success the presenter calls getOrderComplete, which
                        // finishes the Activity.
                        roundCornerDialog1.dismiss();
                        if (mUserOrderListBean == null) {
                            return;
                        }
                        mPresenter.getOrderComplete(new OrderCompleteOnDean(mUserOrderListBean.getShopOrderId()));
                    }
                }));
                tv_logout_cancel.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        roundCornerDialog1.dismiss();
                    }
                }));
            }
        } else if (id == MResource.getIdByName(mContext, "id", "tv_request_refund")) {
            //申请退货
            ((Activity) mContext).startActivityForResult(new Intent(mContext, ApplyReturnActivity.class).putExtra("UserOrderListBean", mUserOrderListBean), 1);
        } else if (id == MResource.getIdByName(mContext, "id", "tv_duplicate")) {
            // Copies the trimmed tracking number, so "  12345 " is copied as "12345". An empty
            // label, whether details have not loaded or the order has no number, shows a toast
            // instead.
            if (!TextUtils.isEmpty(mTvLogisticsOrder.getText().toString().trim())) {
                // The clipboard service and the toast both use the application context.
                Context applicationContext = mContext.getApplicationContext();
                ClipboardManager cmb = (ClipboardManager) applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, mTvLogisticsOrder.getText().toString().trim()));
                Toast.makeText(applicationContext, "已复制到剪切板", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(mContext, "快递单号为空！", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.tv_cancel) {
            //判断是删除订单还是取消订单
            if (mTvCancellation.getText().toString().trim().equals("删除订单")) {
                //删除订单
                View contentView = View.inflate(mContext, R.layout.dialog_two_btn, null);
                // Delete path: the label reads 删除订单 after initData has handled 交易关闭, or after
                // getOrderDetails has seen an already reviewed order. Confirming calls
                // getRemoveOrder, whose success callback finishes the Activity.
                RoundCornerDialog roundCornerDialog = new RoundCornerDialog(mContext, 0, 0, contentView, 0);
                roundCornerDialog.show();
                roundCornerDialog.setCanceledOnTouchOutside(false);
                roundCornerDialog.setOnKeyListener(keylistener);

                TextView tv_message = contentView.findViewById(R.id.tv_message);
                TextView tv_logout_confirm = contentView.findViewById(R.id.tv_logout_confirm);
                TextView tv_logout_cancel = contentView.findViewById(R.id.tv_logout_cancel);
                tv_message.setText("确认删除订单吗？");
                tv_logout_confirm.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        roundCornerDialog.dismiss();
                        if (mUserOrderListBean == null) {
                            return;
                        }
                        mPresenter.getRemoveOrder(new OrderCompleteOnDean(mUserOrderListBean.getShopOrderId()));
                    }
                }));
                tv_logout_cancel.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        roundCornerDialog.dismiss();
                    }
                }));
            } else if (mTvCancellation.getText().toString().trim().equals("取消订单")) {
                //取消订单
                View contentView = View.inflate(mContext, R.layout.dialog_two_btn, null);
                // This class never writes 取消订单, so this path depends on the label the view starts
                // with; a label that matches neither string makes the tap do nothing.
                RoundCornerDialog roundCornerDialog = new RoundCornerDialog(mContext, 0, 0, contentView, 0);
                roundCornerDialog.show();
                roundCornerDialog.setCanceledOnTouchOutside(false);
                roundCornerDialog.setOnKeyListener(keylistener);

                TextView tv_message = contentView.findViewById(R.id.tv_message);
                TextView tv_logout_confirm = contentView.findViewById(R.id.tv_logout_confirm);
                TextView tv_logout_cancel = contentView.findViewById(R.id.tv_logout_cancel);
                tv_message.setText("确认取消订单吗？");
                tv_logout_confirm.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        roundCornerDialog.dismiss();
                        if (mUserOrderListBean == null) {
                            return;
                        }
                        // Success comes back through getCancelOrder, which closes the screen.
                        mPresenter.getCancelOrder(new OrderCompleteOnDean(mUserOrderListBean.getShopOrderId()));
                    }
                }));
                tv_logout_cancel.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        roundCornerDialog.dismiss();
                    }
                }));
            }

        } else if (id == MResource.getIdByName(mContext, "id", "ll_product_details")) {
            //跳转商品详情界面
            if (mUserOrderListBean == null) {
                // Nothing happens until order details have loaded.
                return;
            }
            // Both ids must be decimal integer strings: Integer.parseInt throws
            // NumberFormatException otherwise, and it also throws on null.
            int shopInfoId = Integer.parseInt(mUserOrderListBean.getShopInfoId());
            int shopSkuId = Integer.parseInt(mUserOrderListBean.getShopSkuId());
            CommodityInfosBean commodityInfosBean = new CommodityInfosBean(shopInfoId, shopSkuId);
            ((Activity) mContext).startActivity(new Intent(mContext, ProductDetailsActivity.class).putExtra("CommodityInfosBean", commodityInfosBean));
        }
    }

    /**
     * Public, and called from both initData branches. setSystemUiVisibility replaces every earlier
     * flag on the decor view with just these two, so other system UI flags set before this call
     * are lost.
     */
    public void foundation() {
        Window window = ((Activity) mContext).getWindow();
        View decorView = window.getDecorView();
        //内容延伸到状态栏下方，状态栏使用深色图标
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);
        //设置状态栏底色为透明
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Builds and shows a bottom sheet for picking a shipping address. Its ShippingAddressAdapter
     * wraps a new empty list, so the sheet opens with no rows until the adapter's data is filled.
     */
    private void shippingAddress() {
        //选择地址
        View mAddressDialogView = View.inflate(mContext, R.layout.dialog_shipping_address_bottom, null);
        GrayManager.getInstance().setLayerGrayType(mAddressDialogView);

        Dialog bottomDialog = new Dialog(mContext, MResource.getIdByName(mContext, "style", "dialog_bottom_full"));
        ImageView iv_close = mAddressDialogView.findViewById(R.id.iv_close);
        TextView tv_add_new_address = mAddressDialogView.findViewById(R.id.tv_add_new_address);
        mShippingAddressRecyclerView = mAddressDialogView.findViewById(R.id.shipping_address_recyclerView);

        // A grid with one span acts as a single-column list, and vertical scrolling is forced on.
        GridLayoutManager mAddressGridLayoutManager = new GridLayoutManager(mContext, 1) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mAddressGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mShippingAddressRecyclerView.setLayoutManager(mAddressGridLayoutManager);

        ArrayList<AddressBean.dataList> list = new ArrayList<>();
        mShippingAddressAdapter = new ShippingAddressAdapter(mContext, list);
        mShippingAddressRecyclerView.setAdapter(mShippingAddressAdapter);

        //关闭按钮
        iv_close.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss does not fire the cancel listener, so the close button clears isRunning
                // itself.
                isRunning = false;
                bottomDialog.dismiss();
            }
        }));

        //新增地址
        tv_add_new_address.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转新增收货地址界面
                ((Activity) mContext).startActivity(new Intent(mContext, AddNewAddressActivity.class));
            }
        }));

        // Outside touches do not close the sheet, but because it is cancelable the back key still
        // cancels it, and that route clears isRunning through onCancel.
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isRunning = false;
            }
        });
        bottomDialog.setCancelable(true);

        mAddressDialogView.setFocusable(true);
        mAddressDialogView.setFocusableInTouchMode(true);
        // The dialog's content view takes focus when the sheet is shown.
        mAddressDialogView.requestFocus();

        Window dialogWindow = bottomDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 从底部弹出
        dialogWindow.setWindowAnimations(R.style.share_animation); // 添加动画
        dialogWindow.setContentView(mAddressDialogView);
        dialogWindow.setLayout(-1, ViewGroup.LayoutParams.WRAP_CONTENT); // 宽度铺满，高度自适应
        bottomDialog.show();
    }

    /**
     * Part of MyOrderContract.View. The detail screen does nothing with list results.
     */
    @Override
    public void getUserOrderList(ArrayList<UserOrderListBean> newList, int refreshMode) {

    }

    /**
     * Fills the views that initView bound for the same state branch; a null bean changes nothing.
     * Each value is written only when it is non-empty, so a missing value leaves whatever the
     * layout or initData put there.
     */
    @Override
    public void getOrderDetails(UserOrderListBean userOrderListBean) {
        if (mState.equals("退款中") || mState.equals("退款成功") || mState.equals("退款失败")) {
            if (userOrderListBean != null) {
                mUserOrderListBean = userOrderListBean;
                if (!TextUtils.isEmpty(userOrderListBean.getShopName())) {
                    mRlShop.setVisibility(View.VISIBLE);
                    mTvShopName.setText(userOrderListBean.getShopName());
                } else {
                    // An empty shop name hides the whole shop row instead of showing a blank name.
                    mRlShop.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(userOrderListBean.getAfterSalesReason())) {
                    mTvAfterSalesReason.setText(userOrderListBean.getAfterSalesReason());
                }
                if (!TextUtils.isEmpty(userOrderListBean.getAfterSalesCreateTime())) {
                    mTvAfterSalesCreateTime.setText(userOrderListBean.getAfterSalesCreateTime());
                }
                if (!TextUtils.isEmpty(userOrderListBean.getPayOrderNo())) {
                    mTvPayOrderNo.setText(userOrderListBean.getPayOrderNo());
                }

                if (!TextUtils.isEmpty(userOrderListBean.getAfterSalesLogisticsOrder())) {
                    mRlAfterSalesLogisticsOrder.setVisibility(View.VISIBLE);
                    mTvAfterSalesLogisticsOrder.setText(userOrderListBean.getAfterSalesLogisticsOrder());
                } else {
                    mRlAfterSalesLogisticsOrder.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(userOrderListBean.getOrderRealityAmount())) {
                    mTvRefundAmount.setText(userOrderListBean.getOrderRealityAmount());
                }
                if (!TextUtils.isEmpty(userOrderListBean.getCommodityName())) {
                    mTvCommodityName.setText(userOrderListBean.getCommodityName());
                }
                if (!TextUtils.isEmpty(userOrderListBean.getSkuName()) && !TextUtils.isEmpty(userOrderListBean.getSecondarySkuName())) {
                    // The quantity is added only when both SKU names exist: "Red", "XL" and 2 give
                    // "Red  XL x2". With only one name present, that name is shown alone with no
                    // quantity.
                    mTvSkuName.setText(userOrderListBean.getSkuName() + "  " + userOrderListBean.getSecondarySkuName() + " x" + userOrderListBean.getNum());
                } else if (!TextUtils.isEmpty(userOrderListBean.getSkuName())) {
                    mTvSkuName.setText(userOrderListBean.getSkuName());
                } else if (!TextUtils.isEmpty(userOrderListBean.getSecondarySkuName())) {
                    mTvSkuName.setText(userOrderListBean.getSecondarySkuName());
                }
                if (!TextUtils.isEmpty(userOrderListBean.getOrderCountAmount())) {
                    mTvOrderCountAmount1.setText(userOrderListBean.getOrderCountAmount());
                }

                if (!TextUtils.isEmpty(userOrderListBean.getOrderRealityAmount())) {
                    // The refund total adds the freight in brackets: a real amount "99.00" with
                    // freight "10" shows "99.00 (包含运费10元)". Only the real amount is checked for
                    // emptiness.
                    mTvOrderCountAmount2.setText(userOrderListBean.getOrderRealityAmount() + " (包含运费" + userOrderListBean.getOrderFreightAmount() + "元)");
                }

                if (!TextUtils.isEmpty(userOrderListBean.getSkuImage())) {
                    // The image URL is the configured file base URL with the bean's relative path
                    // appended, and RoundTransform is applied before the image is placed in the
                    // view.
                    Picasso.with(mContext)
                            .load(WholeConfig.configBean.getFileBaseUrl() + userOrderListBean.getSkuImage())
                            .transform(new RoundTransform(mContext))
                            .into(mIvSkuImage);

                }
            }
        } else {
            if (userOrderListBean != null) {
                mUserOrderListBean = userOrderListBean;
                if (!TextUtils.isEmpty(userOrderListBean.getShopName())) {
                    mRlShop.setVisibility(View.VISIBLE);
                    mTvShopName.setText(userOrderListBean.getShopName());
                } else {
                    mRlShop.setVisibility(View.GONE);
                }
                // An order in 待评价 that already has a commentId has been reviewed. The screen then
                // shows 交易成功, hides the pay button and offers deletion, overriding what initData
                // set, because the 删除订单 label sends the tv_cancel tap down the delete path.
                if (mState.equals("待评价")) {
                    if (!TextUtils.isEmpty(userOrderListBean.getCommentId())) {
                        mTvGoPay.setVisibility(View.GONE);
                        mTvCancellation.setVisibility(View.VISIBLE);
                        mTvCancellation.setText("删除订单");
                        mTvState.setText("交易成功");
                    } else {
                        mTvGoPay.setText("去评价");
                    }
                }
                if (!TextUtils.isEmpty(userOrderListBean.getPayOrderNo())) {
                    // Stored for the pay button, not displayed.
                    mPayOrderNo = userOrderListBean.getPayOrderNo();
                }
                if (!TextUtils.isEmpty(userOrderListBean.getCommodityName())) {
                    mTvCommodityName.setText(userOrderListBean.getCommodityName());

                }
                if (!TextUtils.isEmpty(userOrderListBean.getSkuName()) && !TextUtils.isEmpty(userOrderListBean.getSecondarySkuName())) {
                    mTvSkuName.setText(userOrderListBean.getSkuName() + "  " + userOrderListBean.getSecondarySkuName() + " x" + userOrderListBean.getNum());
                } else if (!TextUtils.isEmpty(userOrderListBean.getSkuName())) {
                    mTvSkuName.setText(userOrderListBean.getSkuName());
                } else if (!TextUtils.isEmpty(userOrderListBean.getSecondarySkuName())) {
                    mTvSkuName.setText(userOrderListBean.getSecondarySkuName());
                }
                if (!TextUtils.isEmpty(userOrderListBean.getOrderCountAmount())) {
                    mTvOrderCountAmount1.setText(userOrderListBean.getOrderCountAmount());
                }
                // In this branch both amount labels show the order total; the refund branch puts
                // the real amount in the second one.
                if (!TextUtils.isEmpty(userOrderListBean.getOrderCountAmount())) {
                    mTvOrderCountAmount2.setText(userOrderListBean.getOrderCountAmount());
                }
                if (!TextUtils.isEmpty(userOrderListBean.getOrderFreightAmount())) {
                    mTvOrderFreightAmount.setText(userOrderListBean.getOrderFreightAmount());
                }
                if (!TextUtils.isEmpty(userOrderListBean.getOrderRealityAmount())) {
                    mTvOrderRealityAmount.setText(userOrderListBean.getOrderRealityAmount());
                }
                if (!TextUtils.isEmpty(userOrderListBean.getShopOrderNo())) {
                    mTvShopOrderNo.setText(userOrderListBean.getShopOrderNo());
                }
                if (!TextUtils.isEmpty(userOrderListBean.getOrderTime())) {
                    mTvOrderTime.setText(userOrderListBean.getOrderTime());
                }
                if (!TextUtils.isEmpty(userOrderListBean.getUserName()) && !TextUtils.isEmpty(userOrderListBean.getUserPhoneNumber())) {
                    // Name and phone are joined with four spaces and shown only when both are
                    // present.
                    mTvUserName.setText(userOrderListBean.getUserName() + "    " + userOrderListBean.getUserPhoneNumber());

                }
                // All four address parts must be present; if any is empty the label keeps its
                // earlier text. For example "P", "C", "Co" and "Street 1" show as "P C Co Street
                // 1".
                if (!TextUtils.isEmpty(userOrderListBean.getProvince()) && !TextUtils.isEmpty(userOrderListBean.getCity()) && !TextUtils.isEmpty(userOrderListBean.getCounty()) && !TextUtils.isEmpty(userOrderListBean.getAddressDetails())) {
                    mTvProvince.setText(userOrderListBean.getProvince() + " " + userOrderListBean.getCity() + " " + userOrderListBean.getCounty() + " " + userOrderListBean.getAddressDetails());
                }
                if (!TextUtils.isEmpty(userOrderListBean.getSendTime())) {
                    mTvSendTime.setText(userOrderListBean.getSendTime());
                }
                if (!TextUtils.isEmpty(userOrderListBean.getPayTime())) {
                    mTvPayTime.setText(userOrderListBean.getPayTime());
                }
                if (!TextUtils.isEmpty(userOrderListBean.getLogisticsOrder())) {
                    // This label is also what tv_duplicate copies to the clipboard.
                    mTvLogisticsOrder.setText(userOrderListBean.getLogisticsOrder());
                }
                if (!TextUtils.isEmpty(userOrderListBean.getSkuImage())) {
                    Picasso.with(mContext)
                            .load(WholeConfig.configBean.getFileBaseUrl() + userOrderListBean.getSkuImage())
                            .transform(new RoundTransform(mContext))
                            .into(mIvSkuImage);

                }
            }
        }


    }

    /**
     * The presenter calls this with the order string to pay. payV2 blocks while the Alipay flow
     * runs, so it runs on a new thread, and its result is posted as SDK_PAY_FLAG to mHandler.
     * mHandler already exists from initView, so the result is handled on the thread that created
     * it.
     */
    @Override
    public void getOrderNoPay(final String data) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) mContext);
                Map<String, String> result = alipay.payV2(data, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // mHandler is read when the payment ends, not when the thread starts, so it goes
                // to whichever screen last ran initView.
                mHandler.sendMessage(msg);

            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Presenter success callback for confirming receipt: closing the screen drops the now outdated
     * order view.
     */
    @Override
    public void getOrderComplete() {
        //完成订单后关闭
        ((Activity) mContext).finish();
    }

    /**
     * Presenter success callback for deleting an order; the deleted order's screen is closed.
     */
    @Override
    public void getRemoveOrder() {
        ((Activity) mContext).finish();
    }

    /**
     * Presenter success callback for cancelling an order; the screen is closed.
     */
    @Override
    public void getCancelOrder() {
        ((Activity) mContext).finish();
    }

    /**
     * Expected to be forwarded from the hosting Activity. requestCode is ignored, so a result code
     * of 2 from either the review screen or the return screen, both started with request code 1,
     * closes this screen, and any other result code keeps it open.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 2) {
            ((Activity) mContext).finish();
        }
    }
}
