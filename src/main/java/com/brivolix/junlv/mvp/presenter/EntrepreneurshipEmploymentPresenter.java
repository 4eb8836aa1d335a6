/*
 * Loads recruitment listings and a single recruitment detail for a view, both through the
 * inherited model with anonymous HttpCallbacks. Each call shows the loading indicator first, and
 * every reply, success or failure, dismisses it before any parsing. Both replies share an envelope
 * of code, msg and data: code 0 with data leads to a view callback, and a non-zero code leads to a
 * toast of msg. The list call also passes totalPage so the view can page, while the detail call
 * maps data straight onto one bean with the shared Gson.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.RecruitDetailsBean;
import com.brivolix.junlv.bean.RecruitDetailsOnBean;
import com.brivolix.junlv.bean.RecruitOnBean;
import com.brivolix.junlv.mvp.contract.EntrepreneurshipEmploymentContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntrepreneurshipEmploymentPresenter extends EntrepreneurshipEmploymentContract.Presenter {

    /**
     * Shared by both callbacks to map JSON text onto bean classes.
     */
    Gson mGson = new Gson();

    @Override
    public void getRecruit(CollectInfosOnBean bean) {
        mView.showLoadingView();
        mModel.getRecruit(bean, new HttpCallback() {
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
                // An empty response leaves only the dismissed indicator behind; neither the view
                // nor a toast is told.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String msg = object.getString("msg");
                        int code = object.getInt("code");
                        // For a reply with code 0 and data holding a two-item list and totalPage
                        // 3, the view gets two RecruitOnBean objects and the number 3. Code 0 with
                        // empty data toasts msg instead.
                        if (code == 0) {
                            String data = object.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                JSONObject dataObject = new JSONObject(data);
                                String list = dataObject.getString("list");
                                // totalPage is required: if data lacks it or it is not numeric,
                                // getInt throws and the view receives nothing.
                                int totalPage = dataObject.getInt("totalPage");

                                ArrayList<RecruitOnBean> recruitOnBeanArrayList = new ArrayList<>();
                                JSONArray listArray = new JSONArray(list);
                                for (int i = 0; i < listArray.length(); i++) {
                                    RecruitOnBean recruitOnBean = mGson.fromJson(listArray.getString(i), RecruitOnBean.class);
                                    recruitOnBeanArrayList.add(recruitOnBean);
                                }
                                mView.getRecruit(recruitOnBeanArrayList, totalPage);
                            } else {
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
    public void getRecruitDetails(RecruitDetailsBean bean) {
        mView.showLoadingView();
        mModel.getRecruitDetails(bean, new HttpCallback() {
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
                        String msg = object.getString("msg");
                        int code = object.getInt("code");
                        if (code == 0) {
                            String data = object.getString("data");
                            // Unlike the list call, code 0 with empty data neither toasts nor
                            // calls the view, so the only visible result is the dismissed
                            // indicator.
                            if (!TextUtils.isEmpty(data)) {
                                // data is mapped as a whole onto one RecruitDetailsOnBean rather
                                // than split into a list.
                                RecruitDetailsOnBean onBean = mGson.fromJson(data, RecruitDetailsOnBean.class);
                                mView.getRecruitDetails(onBean);
                            }
                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON or a missing msg, code or data key is logged and stays
                        // inside the callback.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
