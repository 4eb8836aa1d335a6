/*
 * Drives the bank-card screen. Each public method shows the view's loading indicator, passes one
 * request to the model, and handles the JSON reply in an HttpCallback: the reply ends as a toast,
 * a plain view callback, or a list of beans handed to the view. Every reply is read as an envelope
 * with "code", "msg" and "data"; code 0 means success, and any other code toasts "msg". The add,
 * set-default and remove actions only signal completion, while the two list queries turn "data"
 * into beans with the shared Gson instance.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.AddBankOnBean;
import com.brivolix.junlv.bean.BankTotalBean;
import com.brivolix.junlv.bean.ListBankUserInfoBean;
import com.brivolix.junlv.bean.UserBankInfoisDefaultOnBean;
import com.brivolix.junlv.mvp.contract.MyBankCardContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBankCardPresenter extends MyBankCardContract.Presenter{
    /**
     * Every callback in this presenter shares this one Gson instance to map each array element's
     * JSON text into a bean; it holds no per-request state.
     */
    Gson mGson = new Gson();

    //添加银行卡
    @Override
    public void getAddBank(AddBankOnBean Bean) {
        // Shown before the request so that both callback paths below can dismiss it.
        mView.showLoadingView();
        mModel.getAddBank(Bean,new HttpCallback(){
            @Override
            public void onFailure(String message) {
                // Dismissed before anything else so a failed request never leaves the indicator on
                // screen; an empty failure message skips the toast.
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, message);
                }
            }
            @Override
            public void onSuccess(String s) {
                // On success, dismissal also comes first, so a reply that later fails to parse
                // still clears the indicator.
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                        // Both "msg" and "code" are read before the branch, so a reply without
                        // "msg" throws here even when code is 0, and the view is never told.
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            // On success, "data" is treated as display text: it is toasted if
                            // non-empty, and mView.getAddBank() runs either way, so the view can
                            // refresh after an add even when the server sends no text.
                            String list = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(list)) {
                                ToastUtils.showToast(mContext, list);
                            }
                            mView.getAddBank();
                        } else {
                            // Any non-zero code shows the server's msg and skips the view
                            // callback.
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // A malformed body is logged and stays inside the callback rather than
                        // being reported through a toast.
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Loads the bank list; unlike the action methods, success here delivers parsed data instead of
     * a toast.
     */
    @Override
    public void getBankTotal() {
        mView.showLoadingView();
        mModel.getBankTotal(new HttpCallback(){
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

                                ArrayList<BankTotalBean> AllArticle=new ArrayList<BankTotalBean>();
                                // "data" holds a JSON array, and each element is read back as its
                                // JSON text and mapped by Gson, so "[{..},{..}]" yields a list of
                                // two BankTotalBean in the same order. An empty array "[]" is not
                                // an empty string, so the view still receives an empty list.
                                JSONArray jsonArrayLeft = new JSONArray(list);
                                for (int i = 0; i < jsonArrayLeft.length(); i++) {
                                    String artinfoLeft = jsonArrayLeft.getString(i);
                                    BankTotalBean mHomeLeft = mGson.fromJson(artinfoLeft, BankTotalBean.class);
                                    AllArticle.add(mHomeLeft);
                                }
                                // The view is called once, with the complete list, after the loop
                                // ends.
                                mView.getBankTotal(AllArticle);
                            }else{
                                // An empty "data" string is handled like an error even though code
                                // was 0: msg is toasted and mView.getBankTotal is not called.
                                ToastUtils.showToast(mContext, msg);
                            }
                        }else{
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // Parse errors are only logged, so the view gets neither data nor a toast,
                        // although the loading indicator was already dismissed.
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Fetches the user's saved cards, with the same envelope and array handling as getBankTotal
     * but mapped to ListBankUserInfoBean.
     */
    @Override
    public void getListBankUserInfo() {
        mView.showLoadingView();
        mModel.getListBankUserInfo(new HttpCallback(){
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
                                ArrayList<ListBankUserInfoBean> AllArticle=new ArrayList<ListBankUserInfoBean>();
                                JSONArray jsonArrayLeft = new JSONArray(list);
                                for (int i = 0; i < jsonArrayLeft.length(); i++) {
                                    String artinfoLeft = jsonArrayLeft.getString(i);
                                    ListBankUserInfoBean mHomeLeft = mGson.fromJson(artinfoLeft, ListBankUserInfoBean.class);
                                    AllArticle.add(mHomeLeft);
                                }
                                // Delivered as one list; an empty array yields an empty list, not
                                // the msg toast below.
                                mView.getListBankUserInfo(AllArticle);
                            }else{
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
     * Marks the card given by Bean as the default. After a code-0 reply, any non-empty data is
     * toasted first and then mView.getUserBankInfoisDefault() signals completion.
     */
    @Override
    public void getUserBankInfoisDefault(UserBankInfoisDefaultOnBean Bean) {
        mView.showLoadingView();
        mModel.getUserBankInfoisDefault(Bean,new HttpCallback(){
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
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            String list = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(list)) {

                                ToastUtils.showToast(mContext, list);
                            }
                            // Called whether or not data had text, so the view can refresh the
                            // card list after the default changes.
                            mView.getUserBankInfoisDefault();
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
     * Removes the card given by Bean, which is the same request bean type as the set-default call;
     * the reply is handled exactly like getUserBankInfoisDefault.
     */
    @Override
    public void getRemoveBankInfo(UserBankInfoisDefaultOnBean Bean) {
        mView.showLoadingView();
        mModel.getRemoveBankInfo(Bean,new HttpCallback(){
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
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            String list = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(list)) {

                                ToastUtils.showToast(mContext, list);
                            }
                            // Reached only for code 0; a failed or unparseable removal leaves the
                            // view untouched apart from the dismissed loading indicator.
                            mView.getRemoveBankInfo();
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


}
