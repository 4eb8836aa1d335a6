/*
 * Runs six product requests through the inherited model and turns each JSON reply into a view call
 * or a toast: product details, a page of comments, a favourite flag, adding and removing a
 * favourite, and adding to the cart. Every method except getCollect shows the loading view before
 * sending and dismisses it at the top of both callbacks. Because of that order, the loading view
 * closes even when parsing fails later. Replies share one envelope: "msg" and "code" are read
 * first, and code 0 means success with the payload under "data". Any other code toasts "msg".
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.AddCartShopBean;
import com.brivolix.junlv.bean.CollectBean;
import com.brivolix.junlv.bean.CommentsBean;
import com.brivolix.junlv.bean.CommentsOnBean;
import com.brivolix.junlv.bean.CommodityDetailsBean;
import com.brivolix.junlv.bean.CommodityDetailsOnBean;
import com.brivolix.junlv.mvp.contract.ProductDetailsContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailsPresenter extends ProductDetailsContract.Presenter {

    /**
     * One Gson instance serves every callback in this presenter; it only maps "data" text onto
     * bean classes.
     */
    Gson mGson = new Gson();

    /**
     * Maps a code 0 reply's "data" onto a single CommodityDetailsBean and passes it to the view.
     * An empty "data" counts as a failure: "msg" is toasted and the view is not called.
     */
    @Override
    public void getCommodityDetails(CommodityDetailsOnBean bean) {
        // Shown before the request so that the dismiss in either callback pairs with it.
        mView.showLoadingView();
        mModel.getCommodityDetails(bean, new HttpCallback() {
            @Override
            public void onSuccess(String string) {
                // Dismissed before the empty-body check, so an empty reply closes the loading view
                // but reaches no view callback and shows no toast.
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(string)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(string);
                        // "msg" is read before "code", so a reply without "msg" throws even when
                        // its code is 0, and ends in the catch block.
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            // On Android's org.json, getString also returns an object value as its
                            // JSON text, which Gson then maps.
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                CommodityDetailsBean commodityDetailsBean = mGson.fromJson(data, CommodityDetailsBean.class);
                                mView.getCommodityDetails(commodityDetailsBean);
                            } else {
                                ToastUtils.showToast(mContext, msg);
                            }
                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // A non-JSON body or a missing key ends here and is logged, so onSuccess
                        // returns normally.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // A transport failure only closes the loading view and toasts the message if one
                // was given; the view gets no getCommodityDetails call.
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }
        });
    }

    /**
     * Loads one page of comments. The "data" object must hold a "list" array and a "totalPage"
     * count. Each array element becomes a CommentsBean in server order, and the view receives the
     * whole list with totalPage unchanged. For example, three elements with totalPage 5 give
     * getComments(list of 3, 5), and an empty array with totalPage 0 gives an empty list and 0.
     */
    @Override
    public void getComments(CommentsOnBean bean) {
        mView.showLoadingView();
        mModel.getComments(bean, new HttpCallback() {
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
                                JSONObject jsonObject2 = new JSONObject(data);
                                // The array is read as text and reparsed below; a "list" that is
                                // not an array throws inside the try and the view is not called.
                                String list = jsonObject2.getString("list");
                                int totalPage = jsonObject2.getInt("totalPage");
                                ArrayList<CommentsBean> commentsBeans = new ArrayList<>();
                                JSONArray jsonArray = new JSONArray(list);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each element is read back as its JSON text so Gson can map
                                    // it onto the bean class.
                                    String s = jsonArray.getString(i);
                                    CommentsBean commentsBean = mGson.fromJson(s, CommentsBean.class);
                                    commentsBeans.add(commentsBean);
                                }
                                // Reached only after the loop has read every element, so this path
                                // never hands the view a partial page.
                                mView.getComments(commentsBeans,totalPage);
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
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }
        });
    }

    /**
     * Unlike the other methods here, it neither shows nor dismisses the loading view. On code 0 it
     * passes the boolean under "data" to the view, and on any other code it toasts "msg".
     */
    @Override
    public void getCollect(CollectBean bean) {
        mModel.getCollect(bean, new HttpCallback() {
            @Override
            public void onSuccess(String string) {
                if (!TextUtils.isEmpty(string)) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(string);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            // A "data" value that cannot be read as a boolean throws, so the view
                            // is not called for that reply.
                            boolean data = jsonObject.getBoolean("data");
                            mView.getCollect(data);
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
                // Only a toast, because no loading view was shown for this request.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }
        });
    }

    /**
     * On code 0 the text under "data" is toasted when present and the view is then signalled with
     * no arguments. The reply carries a message, not a bean.
     */
    @Override
    public void getShopCollect(CollectBean bean) {
        mView.showLoadingView();
        mModel.getShopCollect(bean, new HttpCallback() {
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
                            // Called whether or not "data" was empty, unlike getCommodityDetails,
                            // where an empty "data" counts as failure.
                            mView.getShopCollect();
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
     * Follows the same rules as getShopCollect through its own model call. A code 0 reply toasts
     * "data" if present and then calls getCancelCollect on the view.
     */
    @Override
    public void getCancelCollect(CollectBean bean) {
        mView.showLoadingView();
        mModel.getCancelCollect(bean, new HttpCallback() {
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
                            // Also reached with an empty "data", so the view's signal depends only
                            // on the code.
                            mView.getCancelCollect();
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
     * On success this only toasts "data". The view receives no callback on any path, so the
     * outcome reaches the user only through toasts.
     */
    @Override
    public void getAddCartShop(AddCartShopBean bean) {
        mView.showLoadingView();
        mModel.getAddCartShop(bean, new HttpCallback() {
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
                            // A code 0 reply with an empty "data" shows nothing at all, not even
                            // "msg".
                            if (!TextUtils.isEmpty(data)) {
                                ToastUtils.showToast(mContext, data);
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
                // On failure the loading view still closes; the toast appears only when a message
                // was supplied.
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }
        });
    }
}
