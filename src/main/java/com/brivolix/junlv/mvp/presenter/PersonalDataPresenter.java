/*
 * Converts the model's JSON replies for three profile requests into calls on the view. The fetch
 * maps data into a UserInfoBean with Gson. The upload hands the data string back to the view
 * together with the file name from the request bean. The save only notifies the view after
 * toasting any data text. In every callback a non-zero code shows msg, a transport failure shows a
 * non-empty error, and a JSONException is printed without reaching the view.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.bean.UpdateUserInfoOnBean;
import com.brivolix.junlv.bean.UserInfoBean;
import com.brivolix.junlv.mvp.contract.PersonalDataContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the user's profile: loading it, uploading a picture and saving changes. It expects
 * the same msg/code/data envelope; when uploading or saving, a missing "msg" throws even on success.
 */
public class PersonalDataPresenter extends PersonalDataContract.Presenter {
    /**
     * Used only by the fetch below to map data into a UserInfoBean; the other two requests pass
     * strings straight through.
     */
    Gson mGson = new Gson();

    @Override
    public void getUserInfo() {
        mModel.getUserInfo(new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optString gives an empty string instead of throwing when msg is absent,
                        // so this reply still reaches the code check; a non-zero code then shows a
                        // toast with that empty string.
                        String msg = jsonObject.optString("msg");
                        if (jsonObject.getInt("code") == 0) {
                            String data = jsonObject.getString("data");
                            // A success with empty data does nothing at all: no view call and no
                            // toast.
                            if (!TextUtils.isEmpty(data)) {
                                UserInfoBean userInfoBean = mGson.fromJson(data, UserInfoBean.class);
                                mView.getUserInfo(userInfoBean);
                            }
                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showToast(mContext, error);
                }
            }
        });
    }

    /**
     * Uploads a picture. The loading view is dismissed on a non-zero code, a failure, an empty body
     * or empty data. A successful response leaves it showing.
     */
    @Override
    public void getPicture(PictureOnBean mBean) {
        mView.showLoadingView();
        mModel.getPicture(mBean, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        if (jsonObject.getInt("code") == 0) {
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                // The file name comes from the same bean that was sent and is
                                // passed back beside the server's data string.
                                mView.getPicture(data, mBean.getFileName());
                            } else {
                                mView.dismissLoadingView();
                            }
                        } else {
                            mView.dismissLoadingView();
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // The catch does not dismiss the loading view, so a malformed reply or a
                        // missing key leaves it showing.
                        e.printStackTrace();
                    }
                } else {
                    mView.dismissLoadingView();
                }
            }

            @Override
            public void onFailure(String error) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showToast(mContext, error);
                }
            }
        });
    }

    @Override
    public void getUpdateUserInfo(UpdateUserInfoOnBean mBean) {
        // This request does not call showLoadingView, but both callbacks dismiss it before doing
        // anything else.
        mModel.getUpdateUserInfo(mBean, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        if (jsonObject.getInt("code") == 0) {
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                // On success a non-empty data value is used as the toast text in
                                // place of msg.
                                ToastUtils.showToast(mContext, data);
                            }
                            // Reached for every code 0 reply, with or without a data toast.
                            mView.getUpdateUserInfo();
                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // Dismissed before the error check, so even an empty error clears the loading
                // view.
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showToast(mContext, error);
                }
            }
        });
    }
}
