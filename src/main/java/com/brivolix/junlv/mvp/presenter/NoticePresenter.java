/*
 * Fetches one page of message content for the notice screen: the request bean goes to mModel, and
 * the HttpCallback result is unpacked from the "code", "msg", "data" envelope. On code 0, "data"
 * is opened as an object whose "list" array is mapped element by element with Gson into
 * ListMsgContentBean, and the list plus "totalPage" go to the view. The loading view is shown
 * before the request and closed first on both callback paths.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.ListMsgContentBean;
import com.brivolix.junlv.mvp.contract.NoticeContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//P层：展现层
public class NoticePresenter extends NoticeContract.Presenter {
    /**
     * Reused for every element of every page this presenter loads.
     */
    Gson mGson = new Gson();

    /**
     * 获取消息内容列表
     * @param collectInfosOnBean
     */
    @Override
    public void getListMsgContent(CollectInfosOnBean collectInfosOnBean) {
        mView.showLoadingView();
        mModel.getListMsgContent(collectInfosOnBean, new HttpCallback() {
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
                        // Non-zero codes and an empty "data" both end in a toast of "msg"; only
                        // code 0 with data reaches the view.
                        if (code == 0) {

                            String data = mJSONObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                JSONObject jBean = new JSONObject(data);
                                String list = jBean.getString("list");
                                int totalPage = jBean.getInt("totalPage");

                                ArrayList<ListMsgContentBean> listMsgContentBeans=new ArrayList<>();
                                JSONArray jsonArray = new JSONArray(list);
                                // Each element's JSON text is handed to Gson; three elements with
                                // totalPage 5 yield a three-bean list and a view call with (list,
                                // 5).
                                for (int i=0;i<jsonArray.length();i++){
                                    ListMsgContentBean bean=mGson.fromJson(jsonArray.getString(i), ListMsgContentBean.class);
                                    listMsgContentBeans.add(bean);
                                }

                                mView.getListMsgContent(listMsgContentBeans,totalPage);
                            }else {
                                ToastUtils.showToast(mContext, msg);
                            }

                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // A body missing "msg", "code", "list" or "totalPage" is logged and
                        // stays inside the callback rather than being shown as a toast.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
