/*
 * Fetches a page of love-relay entries for a view. It shows the loading indicator, passes the
 * request bean to the inherited model with an anonymous HttpCallback, and dismisses the indicator
 * first on every reply. A reply with code 0 and non-empty data has its list array turned item by
 * item into beans with the shared Gson instance, and that list goes to the view. A non-zero code,
 * or code 0 with empty data, ends in a toast of msg instead.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.LoveRelayListBean;
import com.brivolix.junlv.bean.LoveRelayListOnBean;
import com.brivolix.junlv.mvp.contract.ConnectingWithLoveContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConnectingWithLovePresenter extends ConnectingWithLoveContract.Presenter {

    /**
     * One Gson instance per presenter, reused by the callback for per-item conversion.
     */
    Gson mGson = new Gson();

    @Override
    public void getLoveRelayList(LoveRelayListOnBean bean) {
        mView.showLoadingView();
        mModel.getLoveRelayList(bean, new HttpCallback() {
            @Override
            public void onFailure(String error) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showToast(mContext, error);
                }
            }

            @Override
            public void onSuccess(String response) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // msg is read before code, so a reply without msg throws here and skips
                        // both branches even when code is 0.
                        String msg = object.getString("msg");
                        int code = object.getInt("code");
                        if (code == 0) {
                            String data = object.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                JSONObject dataObject = new JSONObject(data);
                                String list = dataObject.getString("list");
                                int totalPage = dataObject.getInt("totalPage");

                                ArrayList<LoveRelayListBean> loveRelayListBeanArrayList = new ArrayList<>();
                                // list was read as a string and is parsed again here. Items keep
                                // their server order, so a two-item array becomes two beans. An
                                // empty array yields an empty ArrayList, which is still passed to
                                // the view.
                                JSONArray listArray = new JSONArray(list);
                                for (int i = 0; i < listArray.length(); i++) {
                                    LoveRelayListBean loveRelayListBean = mGson.fromJson(listArray.getString(i), LoveRelayListBean.class);
                                    loveRelayListBeanArrayList.add(loveRelayListBean);
                                }
                                mView.getLoveRelayList(loveRelayListBeanArrayList);
                            } else {
                                ToastUtils.showToast(mContext, msg);
                            }
                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON or a missing key is logged and stays inside the callback
                        // instead of being reported through the view.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
