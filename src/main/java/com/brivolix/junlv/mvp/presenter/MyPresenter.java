/*
 * Loads the data behind a user's own page and performs logout, each call handing a request to
 * mModel and receiving the raw JSON body in an HttpCallback. Success bodies share one envelope
 * with "code", "msg" and "data". On code 0 the "data" text is turned into a bean by the shared
 * Gson and passed to the matching view method, while other codes show "msg" as a toast. mView,
 * mModel and mContext come from the MyContract.Presenter base. Logout and profile loading bracket
 * the request with the loading view, while the account and medal lookups run without it.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.UserAccountBean;
import com.brivolix.junlv.bean.UserInfoBean;
import com.brivolix.junlv.bean.UserMedalLevelDetailsBean;
import com.brivolix.junlv.mvp.contract.MyContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

//P层：展现层
public class MyPresenter extends MyContract.Presenter{
    /**
     * One Gson instance serves every callback in this presenter and is only used to map "data"
     * text onto bean classes.
     */
    Gson mGson = new Gson();

    /**
     * 获取退出登录成功数据
     */
    @Override
    public void getExitLogOn() {
        // The loading view is dismissed first on both callback paths, so it closes before any
        // parsing that could throw.
        mView.showLoadingView();
        mModel.getExitLogOn(new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
                // A failed request still reports logout success, so the view ends the session
                // locally whatever the network outcome.
                mView.getExitLogOnSuccess();
            }

            @Override
            public void onSuccess(String result) {
                mView.dismissLoadingView();
                // An empty body completes logout locally, as the failure path does.
                if (!TextUtils.isEmpty(result)) {
                    JSONObject mJSONObject = null;
                    try {
                        mJSONObject = new JSONObject(result);
                        // The values are discarded, and reading them only makes a body lacking
                        // "msg" or "code" throw into the catch, which ends the same way; so any
                        // code, zero or not, completes logout.
                        mJSONObject.getString("msg");
                        mJSONObject.getInt("code");

                        mView.getExitLogOnSuccess();
                    } catch (JSONException e) {
                        // A malformed body still completes logout locally, as the failure path
                        // does.
                        mView.getExitLogOnSuccess();
                    }
                } else {
                    mView.getExitLogOnSuccess();
                }
            }
        });
    }


    /**
     * 获取个人信息
     */
    @Override
    public void getUserInfo() {
        mView.showLoadingView();
        mModel.getUserInfo(new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }

            @Override
            public void onSuccess(String result) {
                // Dismissed before parsing so the spinner closes even when the body is malformed.
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(result)) {
                    JSONObject mJSONObject = null;
                    try {
                        mJSONObject = new JSONObject(result);
                        String msg = mJSONObject.getString("msg");
                        int code = mJSONObject.getInt("code");
                        // Only code 0 carries a payload: for example
                        // {"code":0,"msg":"ok","data":{...}} reaches the view, while
                        // {"code":1,"msg":"x"} only toasts "x".
                        if (code == 0) {
                            String data = mJSONObject.getString("data");
                            // An empty "data" under code 0 ends silently, with no toast and no
                            // view call.
                            if (!TextUtils.isEmpty(data)) {

                                UserInfoBean userInfoBean = mGson.fromJson(data, UserInfoBean.class);

                                mView.getUserInfo(userInfoBean);
                            }
                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // Parse errors here are shown to the user as the exception's message,
                        // unlike the account and medal lookups in this class, which only log them.
                        ToastUtils.showToast(mContext, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 获取账号信息
     */
    @Override
    public void getUserAccount() {
        // No loading view is shown or dismissed for this lookup, so it does not touch the spinner
        // that logout or profile loading may be showing.
        mModel.getUserAccount(new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject mJSONObject = null;
                    try {
                        mJSONObject = new JSONObject(result);
                        String msg = mJSONObject.getString("msg");
                        int code = mJSONObject.getInt("code");
                        if (code == 0) {
                            String data = mJSONObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {

                                UserAccountBean userInfoBean = mGson.fromJson(data, UserAccountBean.class);

                                mView.getUserAccount(userInfoBean);
                            }
                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // A malformed body is only logged; the view receives no call and the user
                        // sees nothing.
                        e.printStackTrace();
                    }
                }
            }
        });
    }




    /**
     * 获取等级勋章中成长级别和成长经验的详细信息
     */
    @Override
    public void getUserMedalLevelDetails() {
        // Same envelope handling as the account lookup: code 0 with non-empty "data" reaches the
        // view, another code toasts "msg", and parse errors are only logged.
        mModel.getUserMedalLevelDetails(new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject mJSONObject = null;
                    try {
                        mJSONObject = new JSONObject(result);
                        String msg = mJSONObject.getString("msg");
                        int code = mJSONObject.getInt("code");
                        if (code == 0) {
                            String data = mJSONObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {

                                UserMedalLevelDetailsBean userMedalLevelDetailsBean = mGson.fromJson(data, UserMedalLevelDetailsBean.class);

                                mView.getUserMedalLevelDetails(userMedalLevelDetailsBean);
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
}
