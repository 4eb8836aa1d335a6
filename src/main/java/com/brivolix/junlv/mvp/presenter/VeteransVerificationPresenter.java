/*
 * Sends a picture request and a military document request through the inherited model and reports
 * each outcome to the view. Both methods show the loading view before sending and dismiss it at
 * the top of both callbacks. Code 0 in the reply means success; any other code toasts "msg". There
 * is no Gson field, because neither reply is mapped to a bean: one passes the "data" text on and
 * the other only signals.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.brivolix.junlv.bean.MilitaryDocumentOnBean;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.mvp.contract.VeteransVerificationContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VeteransVerificationPresenter extends VeteransVerificationContract.Presenter {

    /**
     * On code 0 the view receives the "data" text together with the file name of the request bean.
     * An empty "data" produces no toast and no view call.
     */
    @Override
    public void getPicture(PictureOnBean mBean) {
        mView.showLoadingView();
        mModel.getPicture(mBean, new HttpCallback() {
            @Override
            public void onSuccess(String string) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(string)) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(string);
                        // "msg" is read before "code", so a reply without "msg" throws into the
                        // catch block even on success.
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                // mBean is captured by the callback, so its file name is read when
                                // the reply arrives.
                                mView.getPicture(data,mBean.getFileName());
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
            public void onFailure(String msg) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }
        });
    }

    /**
     * On code 0 the text under "data" is toasted if present, then the view is signalled with no
     * arguments. Other codes toast "msg".
     */
    @Override
    public void getMilitaryDocument(MilitaryDocumentOnBean bean) {
        mView.showLoadingView();
        mModel.getMilitaryDocument(bean, new HttpCallback() {
            @Override
            public void onSuccess(String string) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(string)) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(string);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                ToastUtils.showToast(mContext, data);
                            }
                            // Called even when "data" is empty, so the view's signal does not
                            // depend on the server sending a message.
                            mView.getMilitaryDocument();
                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // A non-JSON body or a missing key is logged and stays inside the
                        // callback.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // A transport failure closes the loading view and toasts any message, but never
                // calls getMilitaryDocument on the view.
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }
        });
    }
}
