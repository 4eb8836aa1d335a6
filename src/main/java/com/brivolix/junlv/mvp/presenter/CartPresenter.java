/*
 * Handles the cart requests: fetching the cart shop list, updating a cart entry and removing
 * entries. Each request goes to the model with an HttpCallback. Its onSuccess reads a JSON object
 * with "msg", "code" and "data", where code 0 means success and any other code toasts msg. The
 * list call maps each array element to CartShopListBean with a shared Gson and shows no loading
 * view. Update and remove show one and dismiss it at the top of both callbacks.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.CartShopListBean;
import com.brivolix.junlv.bean.RemoveCartShopBean;
import com.brivolix.junlv.bean.UpdateUserCartShopOnBean;
import com.brivolix.junlv.mvp.contract.CartContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartPresenter extends CartContract.Presenter {

    Gson mGson = new Gson();

    @Override
    public void getCartShopList() {
        mModel.getCartShopList(new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)){
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code==0){
                            String data1 = jsonObject.getString("data");
                            // An empty data string is handled like an error and toasts msg, while
                            // "[]" calls the view with an empty list.
                            if (!TextUtils.isEmpty(data1)){
                                ArrayList<CartShopListBean> list = new ArrayList<>();
                                JSONArray jsonArray = new JSONArray(data1);
                                for (int i=0;i<jsonArray.length();i++){
                                    // Each element is written back to JSON text and mapped by
                                    // Gson, so the list keeps the array's order.
                                    CartShopListBean cartShopListBean = mGson.fromJson(jsonArray.getString(i), CartShopListBean.class);
                                    list.add(cartShopListBean);
                                }
                                mView.getCartShopList(list);
                            }else {
                                ToastUtils.showToast(mContext,msg);
                            }
                        }else {
                            ToastUtils.showToast(mContext,msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // A null or empty failure message is dropped without a toast.
                if (!TextUtils.isEmpty(msg)){
                    ToastUtils.showToast(mContext,msg);
                }
            }
        });
    }

    @Override
    public void getUpdateUserCartShop(UpdateUserCartShopOnBean bean) {
        mView.showLoadingView();
        // A missing "msg" or "code" key throws here even on success, and the JSONException is
        // logged and stays inside the callback.
        mModel.getUpdateUserCartShop(bean, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(data)){
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        // Only a non-zero code is acted on; "data" is never read, so a reply
                        // without it is fine here.
                        if (code!=0){
                            ToastUtils.showToast(mContext,msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(msg)){
                    ToastUtils.showToast(mContext,msg);
                }
            }
        });
    }

    @Override
    public void getRemoveCartShop(RemoveCartShopBean bean) {
        mView.showLoadingView();
        mModel.getRemoveCartShop(bean, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(data)){
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code==0){
                            String data1 = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data1)){
                                // The data text is toasted as a message before the view is told of
                                // the removal, and the view is called on code 0 even when data is
                                // empty.
                                ToastUtils.showToast(mContext,data1);
                            }
                            mView.getRemoveCartShop();
                        }else {
                            ToastUtils.showToast(mContext,msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(msg)){
                    ToastUtils.showToast(mContext,msg);
                }
            }
        });
    }
}
