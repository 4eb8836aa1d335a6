/*
 * Loads top-level classification items, uploads a picture and saves a business submission,
 * reporting each result to the view. Every reply is a JSON envelope: "code" 0 selects the success
 * path using "data", any other code toasts "msg", and transport failures toast their error text
 * when it is not empty. The picture and save requests show the loading view and dismiss it first
 * in each callback; the classification request has no loading view. A single Gson instance decodes
 * the classification items.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.OneClassificationBean;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.bean.SaveBusinessOnBean;
import com.brivolix.junlv.mvp.contract.MerchantSettlementContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MerchantSettlementPresenter extends MerchantSettlementContract.Presenter {
    Gson mGson = new Gson();
    @Override
    public void getOneClassification() {
        // Without a loading view, a failed or empty reply leaves the screen as it was, apart from
        // an optional toast.
        mModel.getOneClassification(new HttpCallback() {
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
                            // With code 0 and empty data, neither the view nor a toast is
                            // triggered, unlike the member and level lists, which toast "msg" in
                            // this case.
                            if (!TextUtils.isEmpty(data)) {
                                ArrayList<OneClassificationBean.OneClassificationItem> oneClassificationBeans = new ArrayList<>();
                                JSONArray array = new JSONArray(data);
                                // Each element is decoded into the nested OneClassificationItem
                                // type, so the list holds items rather than whole
                                // OneClassificationBean objects. Two elements give a two-item list
                                // in server order, and an empty array gives an empty list.
                                for (int i = 0; i < array.length(); i++) {
                                    OneClassificationBean.OneClassificationItem oneClassificationBean = mGson.fromJson(array.getString(i), OneClassificationBean.OneClassificationItem.class);
                                    oneClassificationBeans.add(oneClassificationBean);
                                }

                                mView.getOneClassification(oneClassificationBeans);
                            }
                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON or a missing field is logged and stays inside the
                        // callback.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void getPicture(PictureOnBean registerBean) {
        // Shown before the upload and hidden at the start of both callbacks, so it clears even
        // when the reply cannot be parsed.
        mView.showLoadingView();
        mModel.getPicture(registerBean, new HttpCallback() {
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
                            // Empty data with code 0 only hides the spinner; the view is not
                            // called.
                            if (!TextUtils.isEmpty(data)) {
                                // The "data" text goes to the view unparsed, and the second
                                // argument is always an empty string at this call.
                                mView.getPicture(data, "");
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
    public void getSaveBusiness(SaveBusinessOnBean registerBean) {
        mView.showLoadingView();
        mModel.getSaveBusiness(registerBean, new HttpCallback() {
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
                            // Non-empty "data" is toasted as confirmation text, and
                            // getSaveBusiness on the view follows whether or not data was present.
                            if (!TextUtils.isEmpty(data)) {
                                ToastUtils.showToast(mContext, data);
                            }
                            mView.getSaveBusiness();
                        } else {
                            // A non-zero code toasts "msg" and does not notify the view, so the
                            // caller gets no completion signal.
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // Parse errors end the call after the spinner is hidden, with no toast and
                        // no view call.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
