/*
 * Handles the order screens: listing orders by page, loading one order's details, requesting data
 * for an unpaid order, and completing, removing or cancelling an order. Each method passes its
 * request bean to the model and parses the reply envelope of "code", "msg" and "data" in an
 * HttpCallback, toasting msg when code is not 0. Only getOrderDetails and getCancelOrder show and
 * dismiss the loading view; the other calls run without it. Orders in the list also get a display
 * state derived from their shop order state code.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.OrderCompleteOnDean;
import com.brivolix.junlv.bean.OrderDetailsOnBean;
import com.brivolix.junlv.bean.OrderNoPayOnBean;
import com.brivolix.junlv.bean.UserOrderListBean;
import com.brivolix.junlv.bean.UserOrderListOnBean;
import com.brivolix.junlv.mvp.contract.MyOrderContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderPresenter extends MyOrderContract.Presenter {
    /**
     * The list and detail callbacks reuse this one Gson instance to map JSON text to
     * UserOrderListBean.
     */
    Gson mGson = new Gson();


    @Override
    public void getUserOrderList(UserOrderListOnBean UserOrderListBean) {
        // No loading view is shown for this call, so neither callback dismisses one.
        mModel.getUserOrderList(UserOrderListBean, new HttpCallback(){
            @Override
            public void onFailure(String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, message);
                }
            }
            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)){
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code==0){
                            String list= jsonObject.getString("data");
                            if (!TextUtils.isEmpty(list)){

                                // "data" must be an object carrying both "list" and "totalPage";
                                // if either key is absent, JSONException is thrown and the view
                                // receives nothing.
                                JSONObject jssonObject= new JSONObject(list);
                                String mList = jssonObject.getString("list");
                                int totalPage = jssonObject.getInt("totalPage");

                                ArrayList<UserOrderListBean> AllArticle=new ArrayList<UserOrderListBean>();
                                JSONArray jsonArrayLeft = new JSONArray(mList);
                                for (int i = 0; i < jsonArrayLeft.length(); i++) {
                                    String artinfoLeft = jsonArrayLeft.getString(i);
                                    UserOrderListBean mHomeLeft = mGson.fromJson(artinfoLeft, UserOrderListBean.class);

                                    // The label is chosen from getShopOrderState() by exact string
                                    // match; for example, "00002" sets 待收货 and "00004" sets 交易关闭.
                                    // Any code not listed, including a differently padded one such
                                    // as "2", falls through to 未知, so a new server state must be
                                    // added here to get its own label.
                                    if (mHomeLeft.getShopOrderState().equals("00001")) {
                                        mHomeLeft.setState("待付款");
                                    } else if (mHomeLeft.getShopOrderState().equals("00000")) {
                                        mHomeLeft.setState("待发货");
                                    }else if (mHomeLeft.getShopOrderState().equals("00002")) {
                                        mHomeLeft.setState("待收货");
                                    }else if (mHomeLeft.getShopOrderState().equals("00009")) {
                                        mHomeLeft.setState("待评价");
                                    }else if (mHomeLeft.getShopOrderState().equals("00005")) {
                                        mHomeLeft.setState("退款中");
                                    }else if (mHomeLeft.getShopOrderState().equals("00004")) {
                                        mHomeLeft.setState("交易关闭");
                                    }else if (mHomeLeft.getShopOrderState().equals("00003")) {
                                        mHomeLeft.setState("退款成功");
                                    }else if (mHomeLeft.getShopOrderState().equals("00007")) {
                                        mHomeLeft.setState("退款失败");
                                    } else {
                                        mHomeLeft.setState("未知");
                                    }

                                    // Each element is added after its state is set, so the list
                                    // keeps the server's order and size.
                                    AllArticle.add(mHomeLeft);
                                }

                                // The list and totalPage go to the view together; an empty array
                                // still reaches the view as an empty list.
                                mView.getUserOrderList(AllArticle,totalPage);
                            }else{
                                // An empty "data" with code 0 shows msg and skips the view.
                                ToastUtils.showToast(mContext, msg);
                            }
                        }else{
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });

    }

    /**
     * Loads a single order. The detail reply is mapped to the same UserOrderListBean the list
     * uses, but no state label is set on it here.
     */
    @Override
    public void getOrderDetails(OrderDetailsOnBean orderDetailsOnBean) {
        mView.showLoadingView();
        mModel.getOrderDetails(orderDetailsOnBean, new HttpCallback() {
            @Override
            public void onFailure(String message) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, message);
                }
            }
            @Override
            public void onSuccess(String s) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(s)){
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code==0){
                            String list= jsonObject.getString("data");
                            if (!TextUtils.isEmpty(list)){

                                // Here "data" is one JSON object rather than an array and is
                                // mapped directly. If data is empty the method ends silently, with
                                // no toast and no view call, unlike the list methods.
                                UserOrderListBean mHomeLeft = mGson.fromJson(list, UserOrderListBean.class);
                                mView.getOrderDetails(mHomeLeft);
                            }
                        }else{
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Sends the no-pay request for the bean's order without a loading view, and passes any
     * returned data text on to the view.
     */
    @Override
    public void getOrderNoPay(OrderNoPayOnBean orderNoPayOnBean) {
        mModel.getOrderNoPay(orderNoPayOnBean, new HttpCallback() {
            @Override
            public void onFailure(String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, message);
                }
            }
            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            String list = jsonObject.getString("data");

                            if (!TextUtils.isEmpty(list)) {

                                // "data" is handed over as raw, unparsed text, so interpreting it
                                // is up to the view; empty data leads to no callback and no toast.
                                mView.getOrderNoPay(list);

                            }

                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // A malformed body is logged and stays inside the callback.
                        e.printStackTrace();
                    }
                }

            }
        });

    }

    /**
     * Sends the order-complete request for the bean's order without a loading view.
     */
    @Override
    public void getOrderComplete(OrderCompleteOnDean orderCompleteOnDean) {
        mModel.getOrderComplete(orderCompleteOnDean,new HttpCallback() {
            @Override
            public void onFailure(String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, message);
                }
            }
            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            String list = jsonObject.getString("data");

                            if (!TextUtils.isEmpty(list)) {

                                // Non-empty data is shown as the success text, and then
                                // mView.getOrderComplete() runs regardless, so the view can
                                // refresh the order.
                                ToastUtils.showToast(mContext,list);

                            }

                            mView.getOrderComplete();

                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });


    }

    /**
     * Sends the remove request with the same bean type as getOrderComplete; reply handling is
     * identical and ends in mView.getRemoveOrder() on code 0.
     */
    @Override
    public void getRemoveOrder(OrderCompleteOnDean orderCompleteOnDean) {
        mModel.getRemoveOrder(orderCompleteOnDean,new HttpCallback() {
            @Override
            public void onFailure(String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, message);
                }
            }
            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            String list = jsonObject.getString("data");

                            if (!TextUtils.isEmpty(list)) {

                                ToastUtils.showToast(mContext,list);

                            }

                            mView.getRemoveOrder();

                        } else {
                            // A non-zero code toasts msg and leaves the view's current list as it
                            // is.
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Sends the cancel request for the bean's order. Unlike the other order actions it shows the
     * loading view, so both callbacks dismiss it first.
     */
    @Override
    public void getCancelOrder(OrderCompleteOnDean orderCompleteOnDean) {
        mView.showLoadingView();
        mModel.getCancelOrder(orderCompleteOnDean,new HttpCallback() {
            @Override
            public void onFailure(String message) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, message);
                }
            }
            @Override
            public void onSuccess(String s) {
                // Dismissed before parsing so that a malformed reply still clears the indicator.
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            String list = jsonObject.getString("data");

                            if (!TextUtils.isEmpty(list)) {

                                ToastUtils.showToast(mContext,list);

                            }
                            // Runs for every code-0 reply, whether or not data had text.
                            mView.getCancelOrder();

                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // Parse errors are only logged, so no toast appears and
                        // mView.getCancelOrder() is not called.
                        e.printStackTrace();
                    }
                }

            }
        });

    }


}
