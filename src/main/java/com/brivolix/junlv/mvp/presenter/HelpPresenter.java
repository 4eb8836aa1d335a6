/*
 * Sends help-section requests through the model and turns each JSON reply into beans that it
 * passes to the view. Each public method hands the model an HttpCallback. Its onFailure toasts a
 * non-empty message. Its onSuccess reads an envelope of "msg", "code" and "data": it toasts "msg"
 * when code is not 0 and parses "data" when it is. Three methods expect a paged "data" object
 * holding a "list" array and a "totalPage" count, while getHelp and getAppHelpProject parse "data"
 * as one object. Every method except getHelp shows the loading view before the request and
 * dismisses it at the start of both callbacks, and one Gson instance does every conversion.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.AppHelpProjectListBean;
import com.brivolix.junlv.bean.AppHelpProjectOnBean;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.HelpAccountRecordDetailsBean;
import com.brivolix.junlv.bean.HelpBean;
import com.brivolix.junlv.mvp.contract.HelpContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpPresenter extends HelpContract.Presenter {

    /**
     * Shared by all callbacks of this presenter; each reply is converted with it, element by
     * element for lists.
     */
    Gson mGson = new Gson();

    /**
     * Loads a single help bean without any loading view, so the screen gets no progress indicator
     * while it waits.
     */
    @Override
    public void getHelp() {
        mModel.getHelp(new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                // A null or empty failure message ends the request silently, with no toast and no
                // view call.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }

            @Override
            public void onSuccess(String data) {
                // An empty body is ignored entirely, so the view is not called and no toast
                // appears.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        // getString and getInt throw JSONException when the key is absent, so both
                        // fields must be present even on success; a missing "msg" aborts a code 0
                        // reply too.
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");

                        // Only code 0 counts as success; any other value, for example 1 with a
                        // message, shows that message and the view gets no data.
                        if (code == 0) {
                            //获取成功
                            String data1 = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data1)) {
                                // Gson maps the raw "data" text straight onto HelpBean fields.
                                HelpBean helpBean = mGson.fromJson(data1, HelpBean.class);
                                mView.getHelpSuccess(helpBean);
                            }
                        } else {
                            //其他情况
                            ToastUtils.showToast(mContext, msg);
                        }

                    } catch (JSONException e) {
                        // A malformed body or a missing key is logged and stays inside the
                        // callback; the view gets neither data nor a toast.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fetches one page of record details; the CollectInfosOnBean is passed to the model unchanged.
     */
    @Override
    public void getHelpAccountRecordDetails(CollectInfosOnBean bean) {
        // Shown here and dismissed as the first step of both callbacks, so the indicator closes on
        // failure, empty body, nonzero code and parse errors alike, since the dismiss runs before
        // the try.
        mView.showLoadingView();
        mModel.getHelpAccountRecordDetails(bean, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }

            @Override
            public void onSuccess(String data) {
                // Dismissing before the empty check and before parsing keeps the loading view from
                // staying up when the body cannot be used.
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");

                        if (code == 0) {
                            //获取成功
                            String data1 = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data1)) {
                                // "data" is parsed again as an object because the paged reply
                                // nests the items under "list" next to "totalPage".
                                JSONObject jsonObject1 = new JSONObject(data1);

                                // "list" is taken as text and parsed again as an array below; a
                                // "list" that is not an array throws and lands in the catch.
                                String list = jsonObject1.getString("list");
                                int totalPage = jsonObject1.getInt("totalPage");

                                ArrayList<HelpAccountRecordDetailsBean> listresult = new ArrayList<>();
                                JSONArray jsonArrayt = new JSONArray(list);

                                // Each array element is turned back into JSON text and given to
                                // Gson on its own. For example, a list of two objects with
                                // totalPage 3 yields two beans, and the view receives those two
                                // beans and 3. An empty array still reaches the view as an empty
                                // list with its totalPage.
                                for (int i = 0; i < jsonArrayt.length(); i++) {
                                    HelpAccountRecordDetailsBean bean = mGson.fromJson(jsonArrayt.getString(i), HelpAccountRecordDetailsBean.class);
                                    listresult.add(bean);
                                }
                                // The view gets the page count as the server sent it; no page
                                // arithmetic happens here.
                                mView.getHelpAccountRecordDetails(listresult, totalPage);

                            }

                        } else {
                            //其他情况
                            ToastUtils.showToast(mContext, msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Same request flow and parsing as getHelpAccountRecordDetails; only the model call it makes
     * and the view callback it reports to differ.
     */
    @Override
    public void getHelpAccountRecordDetails1(CollectInfosOnBean bean) {
        mView.showLoadingView();
        mModel.getHelpAccountRecordDetails1(bean, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }

            @Override
            public void onSuccess(String data) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");

                        if (code == 0) {
                            //获取成功
                            String data1 = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data1)) {
                                JSONObject jsonObject1 = new JSONObject(data1);

                                String list = jsonObject1.getString("list");
                                int totalPage = jsonObject1.getInt("totalPage");

                                ArrayList<HelpAccountRecordDetailsBean> listresult = new ArrayList<>();
                                JSONArray jsonArrayt = new JSONArray(list);

                                for (int i = 0; i < jsonArrayt.length(); i++) {
                                    HelpAccountRecordDetailsBean bean = mGson.fromJson(jsonArrayt.getString(i), HelpAccountRecordDetailsBean.class);
                                    listresult.add(bean);
                                }
                                mView.getHelpAccountRecordDetails1(listresult, totalPage);

                            }

                        } else {
                            //其他情况
                            ToastUtils.showToast(mContext, msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Paged like the record details, but each list element becomes an AppHelpProjectListBean.
     */
    @Override
    public void getAppHelpProjectList(CollectInfosOnBean bean) {
        mView.showLoadingView();
        mModel.getAppHelpProjectList(bean, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }

            @Override
            public void onSuccess(String data) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");

                        if (code == 0) {
                            //获取成功
                            String data1 = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data1)) {
                                JSONObject jsonObject1 = new JSONObject(data1);

                                // A missing "totalPage" throws before the loop, so no partial list
                                // reaches the view.
                                String list = jsonObject1.getString("list");
                                int totalPage = jsonObject1.getInt("totalPage");

                                ArrayList<AppHelpProjectListBean> listresult = new ArrayList<>();
                                JSONArray jsonArrayt = new JSONArray(list);

                                for (int i = 0; i < jsonArrayt.length(); i++) {
                                    AppHelpProjectListBean bean = mGson.fromJson(jsonArrayt.getString(i), AppHelpProjectListBean.class);
                                    listresult.add(bean);
                                }
                                mView.getAppHelpProjectList(listresult, totalPage);

                            }

                        } else {
                            //其他情况
                            ToastUtils.showToast(mContext, msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Loads one project and reuses the list item bean type for the single object.
     */
    @Override
    public void getAppHelpProject(AppHelpProjectOnBean bean) {
        mView.showLoadingView();
        mModel.getAppHelpProject(bean, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }

            @Override
            public void onSuccess(String data) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");

                        if (code == 0) {
                            //获取成功
                            String data1 = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data1)) {
                                // Unlike the paged methods, "data" here is a single object mapped
                                // directly, with no "list" or "totalPage".
                                AppHelpProjectListBean infoResult = mGson.fromJson(data1, AppHelpProjectListBean.class);
                                mView.getAppHelpProject(infoResult);

                            }

                        } else {
                            //其他情况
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
