/*
 * Loads one page of commodity entries for the given request bean and passes them to the view with
 * the total page count. The loading view is shown before the request and closed first in each
 * callback. Code 0 with a non-empty "data" object yields the list. An empty "data" or a non-zero
 * code toasts "msg", and an empty body does nothing after the loading view closes.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.CommodityInfosBean;
import com.brivolix.junlv.bean.CommodityInfosOnBran;
import com.brivolix.junlv.mvp.contract.SingleProductListContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SingleProductListPresenter extends SingleProductListContract.Presenter {

    /**
     * Reused for every array element parsed in the callback.
     */
    Gson mGson = new Gson();

    @Override
    public void getCommodityInfos(CommodityInfosOnBran bran) {
        // Shown before the request so the dismiss at the top of each callback closes it, even when
        // parsing later throws.
        mView.showLoadingView();
        mModel.getCommodityInfos(bran, new HttpCallback() {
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
                                // "data" must be an object with both "list" and "totalPage". A
                                // missing key is caught below, logged, and stays in the callback.
                                JSONObject jsonObject2 = new JSONObject(data);
                                String list = jsonObject2.getString("list");
                                int totalPage = jsonObject2.getInt("totalPage");
                                ArrayList<CommodityInfosBean> commodityInfosBeans = new ArrayList<>();
                                // "list" was read as text and is reparsed here; a value that is
                                // not an array throws into the catch block and the view is not
                                // called.
                                JSONArray jsonArray = new JSONArray(list);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String s = jsonArray.getString(i);
                                    // Three elements, for example, give three beans in the
                                    // server's order.
                                    CommodityInfosBean commodityInfosBean = mGson.fromJson(s, CommodityInfosBean.class);
                                    commodityInfosBeans.add(commodityInfosBean);
                                }
                                // totalPage is passed as read, even for an empty list: an empty
                                // array with totalPage 0 reaches the view as an empty list and 0.
                                mView.getCommodityInfos(commodityInfosBeans,totalPage);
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

            @Override
            public void onFailure(String msg) {
                // On transport failure the view gets no getCommodityInfos call, only the closed
                // loading view and an optional toast.
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }
        });
    }
}
