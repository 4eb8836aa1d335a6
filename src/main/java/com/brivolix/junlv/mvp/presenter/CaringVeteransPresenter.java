/*
 * Loads two paged lists from the model, one of ImageTextContentBean and one of ListUeditorBean,
 * and hands them to the view. Both calls show the loading view, dismiss it at the top of each
 * callback, and parse the reply as a JSON object with "msg", "code" and "data". On code 0, data is
 * itself an object. Its "list" array is mapped element by element with a shared Gson, and its
 * "totalPage" is passed along. An empty data string or a non-zero code shows msg as a toast
 * instead.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.ImageTextContentBean;
import com.brivolix.junlv.bean.ImageTextContentOnBean;
import com.brivolix.junlv.bean.ListUeditorBean;
import com.brivolix.junlv.bean.ListUeditorOnBean;
import com.brivolix.junlv.mvp.contract.CaringVeteransContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CaringVeteransPresenter extends CaringVeteransContract.Presenter {

    Gson mGson = new Gson();

    @Override
    public void getImageTextContent(ImageTextContentOnBean bean, int page) {
        mView.showLoadingView();
        mModel.getImageTextContent(bean, new HttpCallback() {

            @Override
            public void onSuccess(String data) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code==0){
                            String data1 = jsonObject.getString("data");
                            // An empty data string toasts msg even though code was 0, and the view
                            // gets no call.
                            if (!TextUtils.isEmpty(data1)){
                                // data must be an object holding a "list" array and an int
                                // "totalPage". If either key is missing, the call throws and the
                                // JSONException is logged and stays inside the callback.
                                JSONObject jsonObject1 = new JSONObject(data1);
                                String list = jsonObject1.getString("list");
                                int totalPage = jsonObject1.getInt("totalPage");
                                ArrayList<ImageTextContentBean> list1 = new ArrayList<>();
                                JSONArray jsonArray = new JSONArray(list);
                                for (int i=0;i<jsonArray.length();i++){
                                    // This local bean shadows the method's bean parameter inside
                                    // the callback; each element is written back to text and then
                                    // parsed by Gson.
                                    ImageTextContentBean bean = mGson.fromJson(jsonArray.getString(i), ImageTextContentBean.class);
                                    list1.add(bean);
                                }
                                // Example: data {"list":[a,b],"totalPage":3} with page 2 gives the
                                // view a two-item list, 3 and 2; page is passed back unchanged.
                                mView.getImageTextContent(list1,totalPage,page);
                            }else {
                                ToastUtils.showToast(mContext, msg);
                            }
                        }else {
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
    public void getListUeditor(ListUeditorOnBean bean) {
        mView.showLoadingView();
        mModel.getListUeditor(bean, new HttpCallback() {

            @Override
            public void onSuccess(String data) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code==0){
                            String data1 = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data1)){
                                JSONObject jsonObject1 = new JSONObject(data1);
                                // The same two keys are required as in getImageTextContent; if
                                // either is missing, the view gets no call.
                                String list = jsonObject1.getString("list");
                                int totalPage = jsonObject1.getInt("totalPage");
                                ArrayList<ListUeditorBean> list1 = new ArrayList<>();
                                JSONArray jsonArray = new JSONArray(list);
                                for (int i=0;i<jsonArray.length();i++){
                                    ListUeditorBean bean = mGson.fromJson(jsonArray.getString(i), ListUeditorBean.class);
                                    list1.add(bean);
                                }
                                mView.getListUeditor(list1,totalPage);
                            }else {
                                ToastUtils.showToast(mContext, msg);
                            }
                        }else {
                            // A non-zero code toasts msg and leaves the view uncalled.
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
