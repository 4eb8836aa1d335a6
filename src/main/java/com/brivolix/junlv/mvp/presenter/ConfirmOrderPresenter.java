/*
 * Sends a ConfirmOrderOnBean to the model and passes the reply's "data" text to the view as it is.
 * The loading view is dismissed at the top of both callbacks, and a non-zero code or a failure
 * message is shown as a toast.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.ConfirmOrderOnBean;
import com.brivolix.junlv.mvp.contract.ConfirmOrderContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderPresenter extends ConfirmOrderContract.Presenter {

    Gson mGson = new Gson();

    @Override
    public void getOrder(ConfirmOrderOnBean bean) {
        mView.showLoadingView();
        mModel.getOrder(bean, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        // Only code 0 reaches the view; data is not parsed here, so its format is
                        // left to the view.
                        if (code==0){
                            String data1 = jsonObject.getString("data");
                            // An empty data string means the view gets no call and no toast.
                            if (!TextUtils.isEmpty(data1)){
                                mView.getOrder(data1);
                            }
                        }else {
                            ToastUtils.showToast(mContext,msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(msg)){
                    ToastUtils.showToast(mContext,msg);
                }
            }
        });
    }
}
