/*
 * Fetches the user's medal-level details and the list of medal levels, then hands the parsed beans
 * to the view. Both requests go through the inherited model with a callback. Each reply is a JSON
 * envelope: "data" is decoded with Gson only when "code" is 0, and otherwise "msg" is shown as a
 * toast. Only the list request uses the loading view, showing it before the call and hiding it in
 * both callbacks.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.MedalLevelListBean;
import com.brivolix.junlv.bean.UserMedalLevelDetailsBean;
import com.brivolix.junlv.mvp.contract.LevelEquityDescriptionContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LevelEquityDescriptionPresenter extends LevelEquityDescriptionContract.Presenter {
    /**
     * One Gson instance per presenter, reused by every callback to map "data" text onto beans.
     */
    Gson mGson = new Gson();
    @Override
    public void getUserMedalLevelDetails() {
        // No loading view is involved here, so a failure or an empty reply changes nothing on
        // screen apart from an optional toast.
        mModel.getUserMedalLevelDetails (new HttpCallback() {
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
                        // "msg" is read before the code check, so a reply without it fails the
                        // parse even when code is 0.
                        String msg = object.getString("msg");
                        if (object.getInt("code") == 0) {
                            String data = object.getString("data");
                            // When data is empty with code 0, the view is not called and no toast
                            // appears.
                            if (!TextUtils.isEmpty(data)) {
                                UserMedalLevelDetailsBean userMedalLevelDetailsBean = mGson.fromJson(data, UserMedalLevelDetailsBean.class);
                                mView.getUserMedalLevelDetails(userMedalLevelDetailsBean);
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
    public void getMedalLevelList() {
        // Shown before the request; each callback hides it before any parsing, so a parse error
        // cannot leave it visible.
        mView.showLoadingView();
        mModel.getMedalLevelList (new HttpCallback() {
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
                            if (!TextUtils.isEmpty(data)) {
                                ArrayList<MedalLevelListBean> medalLevelListBeans = new ArrayList<>();
                                JSONArray array = new JSONArray(data);
                                // Each element is turned back into text with getString and decoded
                                // on its own. For example, data "[{..},{..}]" gives a list of two
                                // beans in server order, and "[]" gives an empty list that still
                                // reaches the view.
                                for (int i = 0; i < array.length(); i++) {
                                    MedalLevelListBean medalLevelListBean = mGson.fromJson(array.getString(i), MedalLevelListBean.class);
                                    medalLevelListBeans.add(medalLevelListBean);
                                }
                                mView.getMedalLevelList(medalLevelListBeans);
                            } else {
                                // Unlike the details request, an empty data string here is
                                // reported by toasting "msg".
                                ToastUtils.showToast(mContext, msg);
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
