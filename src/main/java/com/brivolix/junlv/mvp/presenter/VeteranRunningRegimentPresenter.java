/*
 * Drives four requests through the inherited model: a paged list, a picture request, an add
 * request and a user info lookup. Each JSON reply is mapped to a view call or a toast. Every
 * method shows the loading view first and dismisses it at the top of both callbacks. Replies share
 * the "msg", "code" and "data" envelope with 0 as success, and the methods differ in how they
 * treat an empty "data".
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.AddVeteranOnBean;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.bean.UserInfoBean;
import com.brivolix.junlv.bean.VeteranListBean;
import com.brivolix.junlv.bean.VeteranListOnBean;
import com.brivolix.junlv.mvp.contract.VeteranRunningRegimentContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VeteranRunningRegimentPresenter extends VeteranRunningRegimentContract.Presenter {

    /**
     * Shared by the list and user info parsing; getPicture and getAddVeteran never use it.
     */
    Gson mGson = new Gson();

    /**
     * Paged like the comment and commodity lists elsewhere. "data" must be an object holding a
     * "list" array and a "totalPage" count, and each element becomes a VeteranListBean in server
     * order. Two elements with totalPage 4 give getVeteranList(list of 2, 4), while an empty
     * "data" toasts "msg" instead.
     */
    @Override
    public void getVeteranList(VeteranListOnBean bean) {
        mView.showLoadingView();
        mModel.getVeteranList(bean, new HttpCallback() {
            @Override
            public void onSuccess(String string) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(string)) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(string);
                        // "msg" is read before "code", so a reply without "msg" fails into the
                        // catch block even when the request succeeded.
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                JSONObject jsonObject2 = new JSONObject(data);
                                String list = jsonObject2.getString("list");
                                int totalPage = jsonObject2.getInt("totalPage");
                                ArrayList<VeteranListBean> veteranListBeans = new ArrayList<>();
                                // "list" is reparsed from its text; a value that is not an array
                                // throws before any bean is built.
                                JSONArray jsonArray = new JSONArray(list);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String s = jsonArray.getString(i);
                                    VeteranListBean veteranListBean = mGson.fromJson(s, VeteranListBean.class);
                                    veteranListBeans.add(veteranListBean);
                                }
                                mView.getVeteranList(veteranListBeans,totalPage);
                            } else {
                                ToastUtils.showToast(mContext, msg);
                            }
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
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }
        });
    }

    /**
     * The anonymous callback captures mBean, so getFileName is read when the reply arrives, not
     * when the request is sent. The view receives the returned "data" text paired with that file
     * name.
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
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            String data = jsonObject.getString("data");
                            // A code 0 reply with an empty "data" ends silently, with no toast and
                            // no view call.
                            if (!TextUtils.isEmpty(data)) {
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
     * On code 0 the text under "data" is toasted when present, then the view is signalled with no
     * arguments. Other codes toast "msg".
     */
    @Override
    public void getAddVeteran(AddVeteranOnBean bean) {
        mView.showLoadingView();
        mModel.getAddVeteran(bean, new HttpCallback() {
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
                            // Reached even when "data" is empty, so the signal depends only on the
                            // code.
                            mView.getAddVeteran();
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
     * Takes no request bean. A code 0 reply's "data" is mapped onto a single UserInfoBean, and an
     * empty "data" ends silently with no toast.
     */
    @Override
    public void getUserInfo() {
        mView.showLoadingView();
        mModel.getUserInfo(new HttpCallback() {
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
                                // The whole "data" object is handed to Gson at once; no "list" or
                                // page count is involved here.
                                UserInfoBean userInfoBean = mGson.fromJson(data, UserInfoBean.class);
                                mView.getUserInfo(userInfoBean);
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
}
