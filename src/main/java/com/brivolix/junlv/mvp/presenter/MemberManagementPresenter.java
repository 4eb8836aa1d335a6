/*
 * Loads the member list, submits a user upgrade request and fetches the current user's info,
 * passing each result to the view. Replies are JSON envelopes: "code" 0 means success and "data"
 * is used, while any other code toasts "msg". The list and upgrade requests show the loading view
 * and hide it first in both callbacks; the user-info request runs without one. One Gson instance
 * is kept and reused for every decode.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.MemberlistBean;
import com.brivolix.junlv.bean.UserInfoBean;
import com.brivolix.junlv.bean.UserUpgradeOnBean;
import com.brivolix.junlv.mvp.contract.MemberManagementContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberManagementPresenter extends MemberManagementContract.Presenter {

    /**
     * Created with the presenter and used inside the asynchronous callbacks below.
     */
    Gson mGson = new Gson();
    @Override
    public void getMemberlist() {
        mView.showLoadingView();
        mModel.getMemberlist(new HttpCallback() {
            @Override
            public void onFailure(String errorMsg) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showToast(mContext, errorMsg);
                }
            }

            @Override
            public void onSuccess(String result) {
                // Dismissed before parsing, so a malformed reply still clears the spinner.
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String msg = object.getString("msg");
                        if (object.getInt("code") == 0) {
                            String data = object.getString("data");
                            // With code 0 and empty data, "msg" is toasted instead of updating the
                            // list.
                            if (!TextUtils.isEmpty(data)) {
                                ArrayList<MemberlistBean> memberlistBeans = new ArrayList<>();
                                JSONArray array = new JSONArray(data);
                                // Each array element is decoded on its own. For example, three
                                // member objects produce a three-item list in the same order, and
                                // an empty array produces an empty list that still reaches the
                                // view.
                                for (int i = 0; i < array.length(); i++) {
                                    MemberlistBean memberlistBean = mGson.fromJson(array.getString(i), MemberlistBean.class);
                                    memberlistBeans.add(memberlistBean);
                                }

                                mView.getMemberlist(memberlistBeans);
                            } else {
                                ToastUtils.showToast(mContext, msg);
                            }
                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // Parse errors are logged and stay inside the callback.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void getUserUpgrade(UserUpgradeOnBean registerBean) {
        mView.showLoadingView();
        mModel.getUserUpgrade(registerBean, new HttpCallback() {
            @Override
            public void onFailure(String errorMsg) {
                mView.dismissLoadingView();

                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showToast(mContext, errorMsg);
                }
            }

            @Override
            public void onSuccess(String result) {
                mView.dismissLoadingView();
                // An empty body gives no feedback beyond hiding the spinner.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String msg = object.getString("msg");
                        if (object.getInt("code") == 0) {
                            String data = object.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                // The upgrade result goes to the view as raw "data" text and is
                                // not decoded; with empty data the view is not called.
                                mView.getUserUpgrade(data);
                            }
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

    @Override
    public void getUserInfo() {
        // No loading view is involved, so this request never shows or hides the spinner used by
        // the other two.
        mModel.getUserInfo(new HttpCallback() {
            @Override
            public void onFailure(String errorMsg) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showToast(mContext, errorMsg);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String msg = object.getString("msg");
                        if (object.getInt("code") == 0) {
                            String data = object.getString("data");
                            // Decoded into a single UserInfoBean; empty data skips the view call
                            // without any toast.
                            if (!TextUtils.isEmpty(data)) {
                                UserInfoBean userInfoBean = mGson.fromJson(data, UserInfoBean.class);
                                mView.getUserInfo(userInfoBean);
                            }
                        } else {
                            // A non-zero code surfaces the server's message and leaves the view
                            // untouched.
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
