/*
 * Handles login, registration, the phone-number code request and the password change by passing
 * request beans to the model and reading the JSON envelope replies. Each method shows the loading
 * view, and both callbacks dismiss it before doing anything else. A reply with "code" 0 counts as
 * success; any other code toasts the server's "msg", and transport failures toast their error text
 * when it is present. Only login decodes a bean; the other three just notify the view, sometimes
 * toasting "data" first.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.LogBean;
import com.brivolix.junlv.bean.LogOnBean;
import com.brivolix.junlv.bean.PhoneNumberCodeOnBean;
import com.brivolix.junlv.mvp.contract.LogOnContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LogOnPresenter extends LogOnContract.Presenter {
    /**
     * Shared Gson, used here only to decode the login payload into a LogBean.
     */
    Gson mGson = new Gson();
    @Override
    public void getLogOn(LogOnBean logOnBean) {
        // Paired with the dismiss calls at the top of both callbacks, so the spinner is cleared on
        // every path, including parse errors.
        mView.showLoadingView();
        mModel.getLogOn(logOnBean, new HttpCallback() {
            @Override
            public void onFailure(String errorMsg) {
                mView.dismissLoadingView();

                // Null or empty error text shows no toast; only the spinner goes away.
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showToast(mContext, errorMsg);
                }
            }

            @Override
            public void onSuccess(String result) {
                mView.dismissLoadingView();

                // An empty body ends the call with no toast and no view callback.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // "msg" is required in every response, including successful ones. Without
                        // it the parse throws; the error is logged and stays in the callback.
                        String msg = object.getString("msg");
                        if (object.getInt("code") == 0) {
                            String data = object.getString("data");
                            // With code 0 but empty data, the view is not told of success and no
                            // toast appears.
                            if (!TextUtils.isEmpty(data)) {
                                LogBean logBean = mGson.fromJson(data, LogBean.class);
                                mView.getLogOnSuccess(logBean);
                            }

                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON or a missing "code" or "msg" is logged and stays inside
                        // the callback.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void getRegister(LogOnBean registerBean) {
        mView.showLoadingView();
        mModel.getRegister(registerBean, new HttpCallback() {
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
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String msg = object.getString("msg");
                        if (object.getInt("code") == 0) {
                            // Throws if the response carries no "data" field
                            object.getString("data");
                            // Registration success shows a fixed toast instead of the server's
                            // "msg", and the value of "data" is not used.
                            ToastUtils.showToast(mContext, "注册成功");
                            mView.getRegister();
                        } else {
                            // A non-zero code toasts the server's message, and the view is not
                            // notified.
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
    public void getPhoneNumberCode(PhoneNumberCodeOnBean registerBean) {
        mView.showLoadingView();
        mModel.getPhoneNumberCode(registerBean, new HttpCallback() {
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
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String msg = object.getString("msg");
                        if (object.getInt("code") == 0) {
                            String data = object.getString("data");
                            // Any non-empty "data" is shown to the user as toast text; with code 0
                            // the view is notified whether or not data was present.
                            if (!TextUtils.isEmpty(data)) {
                                ToastUtils.showToast(mContext, data);
                            }
                            mView.getPhoneNumberCode();
                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // A parse failure happens after the spinner is dismissed, so the user sees
                        // no toast and the view gets no call.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void getUpdatePwd(LogOnBean registerBean) {
        mView.showLoadingView();
        mModel.getUpdatePwd(registerBean, new HttpCallback() {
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
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String msg = object.getString("msg");
                        if (object.getInt("code") == 0) {
                            String data = object.getString("data");

                            // Follows the same pattern as the code request: data becomes toast
                            // text, and getUpdatePwd on the view follows either way.
                            if (!TextUtils.isEmpty(data)) {
                                ToastUtils.showToast(mContext, data);
                            }
                            mView.getUpdatePwd();
                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // Any JSONException, including a missing "data" with code 0, skips both
                        // the toast and the view call.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
