/*
 * Sends three requests through the inherited model (a shop comment, a picture and an annex), each
 * with an anonymous HttpCallback and the same code, msg and data reply envelope. The comment call
 * shows the loading indicator only when no image list is passed, and it dismisses the indicator on
 * every reply. The picture and annex calls hand the raw data string to the view after a code 0
 * reply without dismissing the indicator. Those two calls dismiss it only on failure or on a
 * non-zero code.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.brivolix.junlv.bean.AnnexOnBean;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.bean.ShopCommentOnBean;
import com.brivolix.junlv.mvp.contract.EvaluateContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluatePresenter extends EvaluateContract.Presenter {

    @Override
    public void getShopComment(ShopCommentOnBean bean, String image_list) {
        // image_list is used only in this check. A non-empty value skips showing the indicator,
        // though any reply still dismisses it.
        if (TextUtils.isEmpty(image_list)) {
            mView.showLoadingView();
        }
        mModel.getShopComment(bean, new HttpCallback() {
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
                        // msg is read first, so a reply without it throws and skips both branches.
                        String msg = object.getString("msg");
                        int code = object.getInt("code");
                        if (code == 0) {
                            String data = object.getString("data");
                            // On code 0, a non-empty data string is itself toasted, and the view
                            // is notified whether or not data was empty.
                            if (!TextUtils.isEmpty(data)) {
                                ToastUtils.showToast(mContext, data);
                            }
                            mView.getShopComment();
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
    public void getPicture(PictureOnBean bean) {
        mView.showLoadingView();
        mModel.getPicture(bean, new HttpCallback() {
            @Override
            public void onFailure(String error) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showToast(mContext, error);
                }
            }

            @Override
            public void onSuccess(String response) {
                // The indicator is not dismissed on code 0, so it is still shown when the view
                // receives data. An empty response also returns without dismissing it.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String msg = object.getString("msg");
                        int code = object.getInt("code");
                        if (code == 0) {
                            // data is passed on as a raw string without an emptiness check, so an
                            // empty value still reaches the view.
                            String data = object.getString("data");
                            mView.getPicture(data);
                        } else {
                            mView.dismissLoadingView();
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
    public void getAnnex(AnnexOnBean bean) {
        // Shows no indicator of its own, yet dismisses one on failure or on a non-zero code.
        mModel.getAnnex(bean, new HttpCallback() {
            @Override
            public void onFailure(String error) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showToast(mContext, error);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String msg = object.getString("msg");
                        int code = object.getInt("code");
                        if (code == 0) {
                            String data = object.getString("data");
                            mView.getAnnex(data);
                        } else {
                            mView.dismissLoadingView();
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON or a missing msg, code or data key is logged and stays
                        // inside the callback rather than being toasted.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
