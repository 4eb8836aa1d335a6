/*
 * Handles four feedback-related requests through the inherited model, each with an anonymous
 * HttpCallback and the same code, msg and data reply envelope: a paged feedback list, a picture,
 * an annex and a feedback submission. The list call brackets parsing with the loading indicator
 * and passes the beans plus totalPage to the view. The picture and annex calls forward the raw
 * data string, and like the submission they dismiss the indicator only on failure or a non-zero
 * code. The submission toasts a non-empty data string before notifying the view.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.AnnexOnBean;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.FeedbackOnBean;
import com.brivolix.junlv.bean.ListFeedbackBean;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.mvp.contract.FeedbackContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackPresenter extends FeedbackContract.Presenter {

    /**
     * Used only by the list call, to map each array item to a ListFeedbackBean.
     */
    Gson mGson = new Gson();

    @Override
    public void getListFeedback(CollectInfosOnBean bean) {
        mView.showLoadingView();
        mModel.getListFeedback(bean, new HttpCallback() {
            @Override
            public void onFailure(String error) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showToast(mContext, error);
                }
            }

            @Override
            public void onSuccess(String response) {
                // The list call dismisses the indicator before parsing, so it is gone even if the
                // reply is malformed or reports an error.
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String msg = object.getString("msg");
                        int code = object.getInt("code");
                        if (code == 0) {
                            String data = object.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                JSONObject dataObject = new JSONObject(data);
                                String list = dataObject.getString("list");
                                int totalPage = dataObject.getInt("totalPage");

                                ArrayList<ListFeedbackBean> listFeedbackBeanArrayList = new ArrayList<>();
                                JSONArray listArray = new JSONArray(list);
                                // Items are converted one at a time in server order, so a
                                // three-item list becomes three beans. An empty array still
                                // reaches the view together with totalPage.
                                for (int i = 0; i < listArray.length(); i++) {
                                    ListFeedbackBean listFeedbackBean = mGson.fromJson(listArray.getString(i), ListFeedbackBean.class);
                                    listFeedbackBeanArrayList.add(listFeedbackBean);
                                }
                                mView.getListFeedback(listFeedbackBeanArrayList, totalPage);
                            } else {
                                // Code 0 with empty data is handled like an error and toasts msg.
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
                // On code 0 the indicator stays shown while the view gets data. An empty response
                // returns without dismissing it.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String msg = object.getString("msg");
                        int code = object.getInt("code");
                        // Example: with code 1 and msg set, the indicator is dismissed and msg is
                        // toasted. With code 0, the data string goes to the view untouched.
                        if (code == 0) {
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
        // No indicator is shown before this call, but failure and a non-zero code still dismiss
        // one.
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
                            // data is forwarded as a string without an emptiness check.
                            mView.getAnnex(data);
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
    public void getFeedback(FeedbackOnBean onBean) {
        // The indicator shown here is dismissed only on failure or a non-zero code. A code 0 reply
        // leaves it shown when the view is notified.
        mView.showLoadingView();
        mModel.getFeedback(onBean, new HttpCallback() {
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
                        // msg is read before code, so its absence throws even for a successful
                        // reply.
                        String msg = object.getString("msg");
                        int code = object.getInt("code");
                        if (code == 0) {
                            String data = object.getString("data");
                            // For code 0, non-empty data text is toasted before mView.getFeedback.
                            // Empty data skips the toast, but the view is still notified.
                            if (!TextUtils.isEmpty(data)) {
                                ToastUtils.showToast(mContext, data);
                            }
                            mView.getFeedback();
                        } else {
                            mView.dismissLoadingView();
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON or a missing msg, code or data key is logged and stays
                        // inside the callback rather than being shown as a toast.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
