/*
 * Shows one tab of the user's orders in a paged, pull-to-refresh ListView and carries out actions
 * on each order: paying through the Alipay SDK, confirming receipt, deleting and cancelling.
 * loaData maps a state label to the order-state code that goes with every list request, clears the
 * list and refetches all pages loaded so far. getUserOrderList appends each response and wires up
 * the adapter's action callback. Confirm, delete and cancel each go through a two-button dialog,
 * and their presenter callbacks rerun loaData with the saved label. Payment runs payV2 on a new
 * thread and posts the outcome to mHandler, which opens PaymentSuccessfulActivity with the saved
 * price on success.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.PaymentSuccessfulActivity;
import com.brivolix.junlv.adapter.MyOrderAdapter;
import com.brivolix.junlv.bean.OrderCompleteOnDean;
import com.brivolix.junlv.bean.OrderNoPayOnBean;
import com.brivolix.junlv.bean.UserOrderListBean;
import com.brivolix.junlv.bean.UserOrderListOnBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.MyOrderContract;
import com.brivolix.junlv.mvp.presenter.MyOrderPresenter;
import com.brivolix.junlv.utils.GrayManager;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.PayResult;
import com.brivolix.junlv.utils.RoundCornerDialog;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;
import java.util.Map;

public class MyOrderFragmentView extends BaseView implements MyOrderContract.View {
    /**
     * The what code that marks a payment result posted to mHandler; it is the only code this view
     * sends.
     */
    private static final int SDK_PAY_FLAG = 1;
    private View mView;
    private MyOrderPresenter mPresenter;
    private RefreshLayout refreshLayout;
    private int currPage = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    /**
     * Price from the most recent adapter callback, kept so the payment-success screen can receive
     * it once the asynchronous payment returns.
     */
    private String mSkuPrices;
    /**
     * Label last passed to loaData and reused to reload after an order is completed, removed or
     * cancelled; it must be non-null by then, since loaData calls equals on it.
     */
    private String mState;
    /**
     * Code sent with every list request; refresh and load-more keep using it until loaData changes
     * it, and it is null until loaData first runs.
     */
    private String mOrderState;
    private ArrayList<UserOrderListBean> mUserOrderListBean = new ArrayList<UserOrderListBean>();
    private MyOrderAdapter mMyOrderAdapter;


    public ListView mMyOrderListView;
    private LayoutInflater mLayoutInflater;

    public MyOrderFragmentView(Context context) {
        super(context);
        mLayoutInflater = LayoutInflater.from(mContext);

    }

    public void setPresenter(MyOrderPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);
        this.mView = rootView;

        initView();
        initData();
    }

    private void initView() {
        mMyOrderListView = (ListView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "my_order_listView"));
        refreshLayout = (RefreshLayout) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "refreshLayout"));
    }

    /**
     * No list is requested here; the first request comes from loaData.
     */
    private void initData() {

        // 设置 Header 为 ClassicsHeader
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mUserOrderListBean != null) {
                    mUserOrderListBean.clear();
                }
                currPage = 1;
                if (mUserOrderListBean != null) {
                    mPresenter.getUserOrderList(new UserOrderListOnBean(currPage, mOrderState, pageSize));
                }
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Another page is requested only while currPage is below totalPage, which stays 0
                // until the first response arrives.
                if (totalPage > currPage) {
                    currPage = currPage + 1;
                    if (mUserOrderListBean != null) {
                        mPresenter.getUserOrderList(new UserOrderListOnBean(currPage, mOrderState, pageSize));
                    }
                } else {
                    Toast.makeText(mContext, "已经到底了！", Toast.LENGTH_SHORT).show();
                }
                refreshlayout.finishLoadMore(true);
            }
        });
    }

    /**
     * Any label other than the five listed maps to an empty order-state code; a null state throws
     * at the first equals call.
     */
    public void loaData(String state) {
        if (mUserOrderListBean != null) {

            mUserOrderListBean.clear();

        }

        mState = state;

        if (mState.equals("待付款")) {
            mOrderState = "00001";
        } else if (mState.equals("待发货")) {
            mOrderState = "00000";
        } else if (mState.equals("待收货")) {
            mOrderState = "00002";
        } else if (mState.equals("待评价")) {
            mOrderState = "00009";
        } else if (mState.equals("售后")) {
            mOrderState = "00005";
        } else {
            mOrderState = "";
        }

        // 重新加载已加载过的所有页
        for (int i = 1; i <= currPage; i++) {
            // Example: after two load-mores currPage is 3, so pages 1, 2 and 3 are requested in
            // turn and getUserOrderList appends each response; currPage itself is left unchanged.
            mPresenter.getUserOrderList(new UserOrderListOnBean(i, mOrderState, pageSize));
        }
    }


    @Override
    public void getUserOrderList(ArrayList<UserOrderListBean> list, int totalPage) {
        // Each response overwrites totalPage, so the last one to arrive sets the load-more limit.
        this.totalPage = totalPage;
        if (mUserOrderListBean != null) {
            mUserOrderListBean.addAll(list);
        } else {
            mUserOrderListBean = list;
        }
        // The adapter is built from the first response's list; later calls push the accumulated
        // list through setData.
        if (mMyOrderAdapter == null) {
            mMyOrderAdapter = new MyOrderAdapter(mContext, list);
            mMyOrderListView.setAdapter(mMyOrderAdapter);
        } else {
            mMyOrderAdapter.setData(mUserOrderListBean);
        }
        // The action listener is set again on every response, replacing the previous one.
        mMyOrderAdapter.setOnCallbackListener(new MyOrderAdapter.OnCallback() {
            @Override
            public void onCallback(String shopOrderId, String state, String skuPrice, String mShopOrderId) {
                // shopOrderId is used for payment and mShopOrderId for receipt, delete and cancel.
                // The price is stored before branching so it is still there when the payment
                // result comes back.
                mSkuPrices = skuPrice;
                // A state that matches no branch does nothing.
                if (state.equals("待付款")) {
                    mPresenter.getOrderNoPay(new OrderNoPayOnBean(shopOrderId));

                } else if (state.equals("待收货")) {
                    // Each confirmation dialog inflates its own dialog_two_btn view. Outside
                    // touches are ignored and keylistener consumes the back key, so only the two
                    // buttons close it.
                    View view = View.inflate(mContext, R.layout.dialog_two_btn, null);
                    GrayManager.getInstance().setLayerGrayType(view);
                    RoundCornerDialog roundCornerDialog = new RoundCornerDialog(mContext,
                            0, 0, view, 0);
                    roundCornerDialog.show();
                    roundCornerDialog.setCanceledOnTouchOutside(false);
                    roundCornerDialog.setOnKeyListener(keylistener);
                    TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
                    TextView tv_logout_confirm = (TextView) view.findViewById(R.id.tv_logout_confirm);
                    TextView tv_logout_cancel = (TextView) view.findViewById(R.id.tv_logout_cancel);
                    tv_message.setText("确认收货吗？");
                    tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            roundCornerDialog.dismiss();
                            // The order is completed only after the user confirms; the presenter's
                            // callback to getOrderComplete then reloads the current tab.
                            mPresenter.getOrderComplete(new OrderCompleteOnDean(mShopOrderId));

                        }
                    });
                    tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            roundCornerDialog.dismiss();
                        }
                    });
                } else if (state.equals("删除订单")) {
                    // Same dialog pattern as above, differing only in its message and in calling
                    // getRemoveOrder on confirm.
                    View view = View.inflate(mContext, R.layout.dialog_two_btn, null);
                    GrayManager.getInstance().setLayerGrayType(view);
                    RoundCornerDialog roundCornerDialog = new RoundCornerDialog(mContext,
                            0, 0, view, 0);
                    roundCornerDialog.show();
                    roundCornerDialog.setCanceledOnTouchOutside(false);
                    roundCornerDialog.setOnKeyListener(keylistener);
                    TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
                    TextView tv_logout_confirm = (TextView) view.findViewById(R.id.tv_logout_confirm);
                    TextView tv_logout_cancel = (TextView) view.findViewById(R.id.tv_logout_cancel);
                    tv_message.setText("确认删除订单吗？");
                    tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            roundCornerDialog.dismiss();
                            mPresenter.getRemoveOrder(new OrderCompleteOnDean(mShopOrderId));
                        }
                    });
                    tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            roundCornerDialog.dismiss();
                        }
                    });
                } else if (state.equals("取消订单")) {
                    // Same pattern again, calling getCancelOrder on confirm.
                    View view = View.inflate(mContext, R.layout.dialog_two_btn, null);
                    GrayManager.getInstance().setLayerGrayType(view);
                    RoundCornerDialog roundCornerDialog = new RoundCornerDialog(mContext,
                            0, 0, view, 0);
                    roundCornerDialog.show();
                    roundCornerDialog.setCanceledOnTouchOutside(false);
                    roundCornerDialog.setOnKeyListener(keylistener);
                    TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
                    TextView tv_logout_confirm = (TextView) view.findViewById(R.id.tv_logout_confirm);
                    TextView tv_logout_cancel = (TextView) view.findViewById(R.id.tv_logout_cancel);
                    tv_message.setText("确认取消订单吗？");
                    tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            roundCornerDialog.dismiss();
                            mPresenter.getCancelOrder(new OrderCompleteOnDean(mShopOrderId));
                        }
                    });
                    tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            roundCornerDialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void getOrderNoPay(final String data) {
        // payV2 blocks until the payment flow ends, so it runs on a new thread and hands its
        // result map to mHandler instead of touching the UI here. The data string goes to the SDK
        // unchanged, and mContext must be an Activity.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) mContext);
                Map<String, String> result = alipay.payV2(data, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void getOrderDetails(UserOrderListBean bean) {

    }

    @Override
    public void getOrderComplete() {
        // Reloads with the saved label, which clears the list and refetches every page up to
        // currPage.
        loaData(mState);
    }

    @Override
    public void getRemoveOrder() {
        loaData(mState);
    }

    @Override
    public void getCancelOrder() {
        loaData(mState);
    }

    /**
     * Built with the no-argument Handler constructor while this view is constructed, so messages
     * run on the Looper of the constructing thread, where the toast and startActivity calls
     * happen.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(map);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("交易成功");
                        // On success the price saved from the latest adapter callback is passed as
                        // skuPrice; any other status leaves the screen unchanged and shows no
                        // message.
                        mContext.startActivity(new Intent(mContext, PaymentSuccessfulActivity.class).putExtra("skuPrice", mSkuPrices));

                    }
                    break;
                }

                default:
                    break;
            }
        }
    };
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

            // Consumes back-key events with a repeat count of 0, which keeps the confirmation
            // dialogs from closing on back; other keys pass through.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }

        }
    };
}
