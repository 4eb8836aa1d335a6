/*
 * Loads carousel entries for an int type through the inherited model and hands them to the view as
 * a list of CarouselBean. The loading view is shown before the request and dismissed at the start
 * of both callbacks. A code 0 reply carries "data" as a bare JSON array, while any other code
 * toasts "msg".
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.CarouselBean;
import com.brivolix.junlv.mvp.contract.PromotionContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionPresenter extends PromotionContract.Presenter{

    Gson mGson = new Gson();

    /**
     * The type goes to the model unchanged; this presenter gives it no meaning of its own.
     */
    @Override
    public void getCarousel(int type) {
        mView.showLoadingView();
        mModel.getCarousel(type, new HttpCallback() {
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
                                ArrayList<CarouselBean> carouselBeans = new ArrayList<>();
                                // Here "data" is itself the array, with no "list" or "totalPage"
                                // wrapper, so there is no page count to report.
                                JSONArray jsonArray = new JSONArray(data);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each element's JSON text is mapped in order, so three
                                    // elements give three beans in server order.
                                    String s = jsonArray.getString(i);
                                    CarouselBean carouselBean = mGson.fromJson(s, CarouselBean.class);
                                    carouselBeans.add(carouselBean);
                                }
                                mView.getCarousel(carouselBeans);
                            }
                        } else {
                            // Non-zero codes toast the server's "msg" and leave the view's current
                            // carousel untouched.
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // A non-JSON body or a missing "msg", "code" or "data" is logged and stays
                        // inside the callback.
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
