/*
 * Sends service applications, picture requests and annex requests to the model and reports the
 * replies to the view. Each onSuccess reads a JSON object with "msg", "code" and "data". It treats
 * code 0 as success and toasts msg otherwise, and each failure toasts its message when that
 * message is not empty. Loading-view handling differs from call to call: the service call shows it
 * only when uid is empty, the picture call shows it but dismisses it only on an error, and the
 * annex call shows none yet dismisses it on an error.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.brivolix.junlv.bean.AnnexOnBean;
import com.brivolix.junlv.bean.ApplyServiceOnBean;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.mvp.contract.ApplyReturnContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyReturnPresenter extends ApplyReturnContract.Presenter {


    @Override
    public void getApplyService(ApplyServiceOnBean bean, String uid) {
        // With a non-empty uid no loading view is shown here, yet both callbacks still call
        // dismissLoadingView.
        if (TextUtils.isEmpty(uid)) {
            mView.showLoadingView();
        }
        mModel.getApplyService(bean, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(data)) {
                    try {
                        // A reply without "msg" or "code" throws, and the JSONException is
                        // logged and stays inside the callback.
                        JSONObject jsonObject = new JSONObject(data);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code==0){
                            String data1 = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data1)){
                                // On code 0 the data text is toasted as the message before the
                                // view is told of success.
                                ToastUtils.showToast(mContext,data1);
                            }
                            mView.getApplyService();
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
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext,msg);

                }
            }
        });
    }

    @Override
    public void getPicture(PictureOnBean bean) {
        // On code 0 the data goes to the view without the loading view being dismissed here; it is
        // closed only on a non-zero code or a failure.
        mView.showLoadingView();
        mModel.getPicture(bean, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            String data1 = jsonObject.getString("data");
                            // data is passed on as raw text with no empty check, so an empty
                            // string still reaches the view.
                            mView.getPicture(data1);
                        } else {
                            mView.dismissLoadingView();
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

    @Override
    public void getAnnex(AnnexOnBean bean) {
        // Shows no loading view of its own, but dismisses one on a non-zero code or a failure,
        // just as getPicture does.
        mModel.getAnnex(bean, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            String data1 = jsonObject.getString("data");
                            mView.getAnnex(data1);
                        } else {
                            mView.dismissLoadingView();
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
}
