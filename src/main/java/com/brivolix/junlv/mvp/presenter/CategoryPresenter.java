/*
 * Fetches all classifications from the model and hands the view a list of
 * OneClassificationBean.OneClassificationItem. The loading view is shown before the request and
 * dismissed at the top of both callbacks. The reply is a JSON object with "msg", "code" and
 * "data". On code 0 the "data" array is mapped element by element with Gson, and any other code
 * shows msg as a toast.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.OneClassificationBean;
import com.brivolix.junlv.mvp.contract.CategoryContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryPresenter extends CategoryContract.Presenter{

    Gson mGson = new Gson();

    @Override
    public void getAllClassification() {
        mView.showLoadingView();
        mModel.getAllClassification(new HttpCallback() {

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
                            // An empty data string gives the view no call and no toast, whereas
                            // "[]" calls it with an empty list.
                            if (!TextUtils.isEmpty(data1)) {
                                ArrayList<OneClassificationBean.OneClassificationItem> list = new ArrayList<>();
                                JSONArray jsonArray = new JSONArray(data1);
                                for (int i=0;i<jsonArray.length();i++){
                                    // Each element is written back to JSON text and parsed by
                                    // Gson, so the list keeps the array's order.
                                    OneClassificationBean.OneClassificationItem oneClassificationItem = mGson.fromJson(jsonArray.getString(i), OneClassificationBean.OneClassificationItem.class);
                                    list.add(oneClassificationItem);
                                }
                                mView.getAllClassification(list);
                            }
                        }else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // A missing "msg", "code" or "data" key ends up here and is logged;
                        // it stays inside the callback.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.dismissLoadingView();
                // A null or empty failure message closes the loading view without a toast.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }
        });
    }
}
