/*
 * Loads one page of the user's collected commodities. getCollectInfos shows the loading view,
 * sends the query bean through the model, and on a code-0 reply unwraps "data" into a list of
 * CommodityInfosBean plus a page count for the view. A failure, a non-zero code or empty data ends
 * in a toast of the failure or server message.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.CommodityInfosBean;
import com.brivolix.junlv.mvp.contract.MyCollectioContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCollectioPresenter extends MyCollectioContract.Presenter {
    /**
     * The callback uses this instance to turn each list element's JSON text into a bean.
     */
    Gson mGson = new Gson();

    @Override
    public void getCollectInfos(CollectInfosOnBean collectInfosOnBean) {
        mView.showLoadingView();
        mModel.getCollectInfos(collectInfosOnBean, new HttpCallback() {
            @Override
            public void onFailure(String message) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, message);
                }
            }
            @Override
            public void onSuccess(String s) {
                // Dismissed first on both paths so the indicator clears even if parsing below
                // throws.
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(s)){
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code==0){
                            String article = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(article)){

                                // "data" must be an object with both "list" and "totalPage". A
                                // missing key throws JSONException, which is logged and stays
                                // inside the callback.
                                JSONObject jssonObject= new JSONObject(article);
                                String list = jssonObject.getString("list");
                                int totalPage = jssonObject.getInt("totalPage");

                                ArrayList<CommodityInfosBean> infosBeans=new ArrayList<CommodityInfosBean>();
                                // "list" arrives as the text of a JSON array and is parsed again
                                // element by element; for example, data
                                // {"list":[{..},{..},{..}],"totalPage":4} gives three beans and
                                // totalPage 4.
                                JSONArray jsonArrayLeft = new JSONArray(list);
                                for (int i = 0; i < jsonArrayLeft.length(); i++) {
                                    String artinfoLeft = jsonArrayLeft.getString(i);
                                    CommodityInfosBean mHomeLeft = mGson.fromJson(artinfoLeft, CommodityInfosBean.class);
                                    infosBeans.add(mHomeLeft);
                                }
                                // totalPage is passed unchanged with the page's items, which
                                // leaves paging decisions to the view.
                                mView.getCollectInfos(infosBeans,totalPage);
                            }else{
                                // Code 0 with empty data is reported like an error by toasting
                                // msg, and the view gets nothing.
                                ToastUtils.showToast(mContext, msg);
                            }
                        }else{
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
