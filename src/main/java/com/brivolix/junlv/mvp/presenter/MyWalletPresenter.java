/*
 * Drives the wallet screen by fetching the account summary and two paged record lists, income
 * withdrawals and expenditure top-ups, through mModel with HttpCallback results. Each response is
 * the envelope of "code", "msg" and "data". For the lists, "data" is itself an object holding a
 * "list" array and a "totalPage" count. Each array element is mapped to a bean by the shared Gson,
 * and the view receives the collected list together with the page count. The list requests show
 * the loading view and close it on both callback paths; the account lookup runs without it.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.ExpenditureAccountRecordBean;
import com.brivolix.junlv.bean.ListAccountRecordDetailsOnBean;
import com.brivolix.junlv.bean.UserAccountBean;
import com.brivolix.junlv.bean.listAccountRecordDetailsBean;
import com.brivolix.junlv.mvp.contract.MyWalletContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//P层：展现层
public class MyWalletPresenter extends MyWalletContract.Presenter {
    /**
     * Shared by all callbacks; list elements are converted one at a time, so it is called once per
     * record.
     */
    Gson mGson = new Gson();

    /**
     * 获取账号信息
     */
    @Override
    public void getUserAccount() {
        // No loading view here: code 0 with non-empty "data" goes to the view as a
        // UserAccountBean, other codes toast "msg", and parse errors are only logged.
        mModel.getUserAccount(new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject mJSONObject = null;
                    try {
                        mJSONObject = new JSONObject(result);
                        String msg = mJSONObject.getString("msg");
                        int code = mJSONObject.getInt("code");
                        if (code == 0) {
                            String data = mJSONObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {

                                UserAccountBean userAccountBean = mGson.fromJson(data, UserAccountBean.class);

                                mView.getUserAccount(userAccountBean);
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


    /**
     * 账户提现（收入）或者账户充值（支出）记录列表信息
     * @param listAccountRecordDetailsOnBean
     */
    @Override
    public void getListAccountRecordDetails(ListAccountRecordDetailsOnBean listAccountRecordDetailsOnBean) {
        // The request bean is passed through unchanged to the model; this presenter does not read
        // or check it.
        mView.showLoadingView();
        mModel.getListAccountRecordDetails(listAccountRecordDetailsOnBean,new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }

            @Override
            public void onSuccess(String result) {
                // Closed before parsing, so a malformed body cannot leave the spinner showing.
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(result)) {
                    JSONObject mJSONObject = null;
                    try {
                        mJSONObject = new JSONObject(result);
                        String msg = mJSONObject.getString("msg");
                        int code = mJSONObject.getInt("code");
                        if (code == 0) {
                            String data = mJSONObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                // Second parse: "data" arrives as text and is opened as an object
                                // to reach its "list" and "totalPage" fields.
                                JSONObject jBean = new JSONObject(data);
                                // "list" is read as text and reparsed as an array. A missing
                                // "list" or "totalPage" throws; it is logged and stays in
                                // the callback.
                                String list = jBean.getString("list");
                                int totalPage = jBean.getInt("totalPage");

                                ArrayList<listAccountRecordDetailsBean> listAccountRecordDetailsBeans=new ArrayList<>();
                                JSONArray jsonArray = new JSONArray(list);
                                // jsonArray.getString(i) yields each element's JSON text for Gson;
                                // a list of two objects with totalPage 3 gives a two-bean list and
                                // the view gets (list, 3), and an empty array still delivers an
                                // empty list.
                                for (int i=0;i<jsonArray.length();i++){
                                    listAccountRecordDetailsBean bean=mGson.fromJson(jsonArray.getString(i), listAccountRecordDetailsBean.class);
                                    listAccountRecordDetailsBeans.add(bean);
                                }

                                // The list keeps server order, one bean per element, and totalPage
                                // is passed as read, not checked against the list size.
                                mView.getListAccountRecordDetails(listAccountRecordDetailsBeans,totalPage);
                            }else {
                                // Unlike the profile lookups, an empty "data" under code 0 toasts
                                // "msg" here.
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

    /**
     * 获取账户充值（支出）记录信息
     * @param collectInfosOnBean
     */
    @Override
    public void getExpenditureAccountRecord(CollectInfosOnBean collectInfosOnBean) {
        // Same shape as the record-details request, but elements become
        // ExpenditureAccountRecordBean; the loading view stays up until either callback runs.
        mView.showLoadingView();
        mModel.getExpenditureAccountRecord(collectInfosOnBean,new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }

            @Override
            public void onSuccess(String result) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(result)) {
                    JSONObject mJSONObject = null;
                    try {
                        mJSONObject = new JSONObject(result);
                        String msg = mJSONObject.getString("msg");
                        int code = mJSONObject.getInt("code");
                        if (code == 0) {
                            String data = mJSONObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                JSONObject jBean = new JSONObject(data);
                                String list = jBean.getString("list");
                                int totalPage = jBean.getInt("totalPage");

                                ArrayList<ExpenditureAccountRecordBean> expenditureAccountRecordBeans=new ArrayList<>();
                                JSONArray jsonArray = new JSONArray(list);
                                for (int i=0;i<jsonArray.length();i++){
                                    // Elements are appended in array order, so position i in the
                                    // array is position i in the list handed to the view.
                                    ExpenditureAccountRecordBean bean=mGson.fromJson(jsonArray.getString(i), ExpenditureAccountRecordBean.class);
                                    expenditureAccountRecordBeans.add(bean);
                                }

                                mView.getExpenditureAccountRecord(expenditureAccountRecordBeans,totalPage);
                            }else {
                                // An empty "data" with code 0 shows the server's "msg" instead of
                                // delivering an empty list.
                                ToastUtils.showToast(mContext, msg);
                            }
                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON, or that lacks "list" or "totalPage", is
                        // logged and stays inside the callback.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
