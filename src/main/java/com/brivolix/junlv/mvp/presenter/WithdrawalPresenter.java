/*
 * Loads the user's bank cards and account data through mModel and hands the parsed results to
 * mView. Each request works the same way: the callback reads a JSON envelope with "msg", "code"
 * and "data" fields. When code is 0, "data" is decoded with the shared Gson instance. Any other
 * code, and any failure message that is not empty, is shown as a toast instead. A JSONException is
 * only printed, so the view gets no callback for that response.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.ListBankUserInfoBean;
import com.brivolix.junlv.bean.UserAccountBean;
import com.brivolix.junlv.mvp.contract.WithdrawalContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalPresenter extends WithdrawalContract.Presenter {

    /**
     * One Gson instance is shared by both callbacks and used for every element decode.
     */
    Gson mGson = new Gson();
    @Override
    public void getListBankUserInfo() {
        mModel.getListBankUserInfo(new HttpCallback() {
            @Override
            public void onFailure(String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, message);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = null;
                    try {
                        // getString and getInt throw JSONException when "msg" or "code" is
                        // missing, so the whole response is dropped even when the code is 0.
                        jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0){
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)){
                                ArrayList<ListBankUserInfoBean>  mListBankUserInfoBean = new ArrayList<>();
                                // "data" has to be a JSON array here. Each element is read back as
                                // a string and decoded on its own, so the list keeps the server's
                                // order.
                                JSONArray jsonArray = new JSONArray(data);
                                for(int i = 0;i < jsonArray.length();i++){
                                    ListBankUserInfoBean mListBankUserInfo = mGson.fromJson(jsonArray.getString(i),ListBankUserInfoBean.class);
                                    mListBankUserInfoBean.add(mListBankUserInfo);
                                }
                                // An empty array still reaches the view, as an empty list.
                                mView.getListBankUserInfo(mListBankUserInfoBean);

                            }else {
                                // A blank "data" with code 0 is reported with the server's msg,
                                // not as an empty list.
                                ToastUtils.showToast(mContext, msg);
                            }
                        }else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void getUserAccount() {
        mModel.getUserAccount(new HttpCallback() {
            @Override
            public void onFailure(String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, message);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0){
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)){
                                // "data" is decoded as a single object. A blank "data" with code 0
                                // calls neither the view nor a toast.
                                UserAccountBean mUserAccountBean = mGson.fromJson(data, UserAccountBean.class);
                                mView.getUserAccount(mUserAccountBean);
                            }
                        }else {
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
