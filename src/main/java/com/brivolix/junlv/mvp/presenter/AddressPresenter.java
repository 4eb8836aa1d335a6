/*
 * Talks to the address model to list, add, delete, fetch one and update addresses, and reports the
 * results to the view. Every call gives the model an HttpCallback. Its onSuccess parses the reply
 * as a JSON object with "msg", "code" and "data": code 0 means success, and any other code shows
 * msg as a toast. Lists and single addresses are mapped to AddressBean.dataList with a shared
 * Gson, while add, delete and update only toast the data text and signal the view. Calls that show
 * the loading view dismiss it first thing in both callbacks; delete and the single fetch show
 * none.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.AddAddressOnBran;
import com.brivolix.junlv.bean.AddressBean;
import com.brivolix.junlv.bean.DelAddressBean;
import com.brivolix.junlv.bean.UpdataAddressBean;
import com.brivolix.junlv.mvp.contract.AddressContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressPresenter extends AddressContract.Presenter {

    /**
     * Used by both the list callback and the single-address callback to turn JSON text into
     * AddressBean.dataList objects.
     */
    Gson mGson = new Gson();

    @Override
    public void getAddress() {
        // Shown before the request and dismissed at the top of onSuccess and onFailure, so it
        // closes whether or not the reply parses.
        mView.showLoadingView();
        mModel.getAddress(new HttpCallback() {

            @Override
            public void onSuccess(String data) {
                mView.dismissLoadingView();
                // An empty reply body is ignored: the view gets no callback and no toast.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // "msg" is read before "code" is checked, so a reply without a "msg" key
                        // fails even when code is 0. The JSONException is then logged and stays
                        // inside the callback.
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code==0){
                            String data1 = jsonObject.getString("data");
                            // An empty "data" string skips the view callback entirely, while "[]"
                            // still calls the view, with an empty list.
                            if (!TextUtils.isEmpty(data1)){
                                ArrayList<AddressBean.dataList> list= new ArrayList<>();
                                JSONArray jsonArray = new JSONArray(data1);
                                for (int i = 0;i<jsonArray.length();i++){
                                    // Each element is written back to JSON text by getString and
                                    // then parsed by Gson, so a reply of [{...},{...}] gives a
                                    // two-item list in the same order.
                                    AddressBean.dataList data2 = mGson.fromJson(jsonArray.getString(i), AddressBean.dataList.class);
                                    list.add(data2);
                                }
                                mView.getAddressSuccess(list);
                            }
                        }else {
                            // Reached only for a non-zero code; the view gets no list for this
                            // request.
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
                // A null or empty failure message closes the loading view without any toast.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }

            }
        });


    }

    @Override
    public void getAddAddress(AddAddressOnBran bran) {
        mView.showLoadingView();
        mModel.getAddAddress(bran, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code==0){
                            String data1 = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data1)){
                                // On success the data text itself is shown as the toast message.
                                ToastUtils.showToast(mContext,data1);
                            }
                            // Called on code 0 even when data was empty and nothing was toasted.
                            mView.getAddAddressSuccess();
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
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }
        });
    }


    /**
     * Shows no loading view, so neither callback has one to dismiss.
     */
    @Override
    public void getDelAddress(DelAddressBean bean) {
        mModel.getDelAddress(bean, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code==0){
                            String data1 = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data1)){
                                ToastUtils.showToast(mContext,data1);
                            }
                            mView.getDelAddressSuccess();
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
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }
        });
    }

    /**
     * An overload of getAddress that fetches one address for the given bean; like delete, it shows
     * no loading view.
     */
    @Override
    public void getAddress(DelAddressBean bean) {
        mModel.getAddress(bean, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        // On a non-zero code msg is shown as a toast and the view is told there is
                        // no such address.
                        if (code==0){
                            String data1 = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data1)){
                                // Here data is a single JSON object, not an array, and maps
                                // straight to one AddressBean.dataList.
                                AddressBean.dataList data3 = mGson.fromJson(data1, AddressBean.dataList.class);
                                mView.getAddressSuccess(data3);
                            }
                        }else {
                            ToastUtils.showToast(mContext,msg);
                            // The cast selects the single-address overload of getAddressSuccess,
                            // because a bare null would be ambiguous between it and the list
                            // overload.
                            mView.getAddressSuccess((AddressBean.dataList) null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }
        });
    }


    @Override
    public void getupdataAddress(UpdataAddressBean bean) {
        // Same loading-view pairing as getAddress: it is dismissed at the top of both callbacks.
        mView.showLoadingView();
        mModel.getupdataAddress(bean, new HttpCallback() {

            @Override
            public void onSuccess(String data) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code==0){
                            String data1 = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data1)){
                                ToastUtils.showToast(mContext,data1);
                            }
                            // Called on code 0 whether or not data held a message to toast.
                            mView.getupdataAddress();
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
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }
        });
    }


}
