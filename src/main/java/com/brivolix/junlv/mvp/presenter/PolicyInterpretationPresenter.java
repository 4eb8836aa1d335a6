/*
 * Each public method here passes a request bean or int to the matching model call and handles the
 * reply in an anonymous HttpCallback, which turns the JSON text into beans and hands them to the
 * view. getListUeditor and getUeditorCommentList read "data" as an object holding a "list" array
 * and a "totalPage" count. getCarousel reads "data" as an array, and getUeditorContentDetails
 * reads it as one object. The remaining five methods pass no payload: they toast any non-empty
 * "data" text and then call the view method of the same name, except getUeditorPageView, which
 * shows no toast on success.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.CarouselBean;
import com.brivolix.junlv.bean.ImageTextCommentListBean;
import com.brivolix.junlv.bean.ImageTextCommentListOnBean;
import com.brivolix.junlv.bean.ImageTextCommentOnBean;
import com.brivolix.junlv.bean.ImageTextLikeRecordOnBean;
import com.brivolix.junlv.bean.ListUeditorBean;
import com.brivolix.junlv.bean.ListUeditorOnBean;
import com.brivolix.junlv.bean.UeditorContentDetailsBean;
import com.brivolix.junlv.bean.UeditorContentDetailsOnBean;
import com.brivolix.junlv.mvp.contract.PolicyInterpretationContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the policy interpretation screens. Every request reads the same envelope of "msg",
 * "code" and "data", and only code 0 counts as success. Any JSONException, including a missing
 * "msg" or "code", is logged and stays inside the callback and is never reported through the
 * view.
 */
public class PolicyInterpretationPresenter extends PolicyInterpretationContract.Presenter {

    /**
     * One Gson instance is shared by every callback of this presenter, and it maps each item's
     * JSON text to its bean class.
     */
    Gson mGson = new Gson();

    /**
     * Fetches a page of ListUeditorBean items and passes them to the view together with the
     * server's "totalPage" value.
     */
    @Override
    public void getListUeditor(ListUeditorOnBean listUeditorOnBean) {
        // The loading view is shown before the request starts, and both callback paths dismiss it.
        // The loading view therefore clears on failure as well as on success.
        mView.showLoadingView();
        mModel.getListUeditor(listUeditorOnBean, new HttpCallback() {
            @Override
            public void onFailure(String message) {
                // The loading view is dismissed before the message check, so a failure with a null
                // or empty message still clears it and shows no toast.
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, message);
                }
            }

            @Override
            public void onSuccess(String response) {
                mView.dismissLoadingView();
                // A null or empty response only dismisses the loading view, and the view receives
                // no data call.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // "msg" is read before "code" so that every branch below can toast it.
                        // Because of this order, a reply without "msg" throws even when its code
                        // is 0.
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            // getString hands back the "data" value as text, so an object value is
                            // serialised here and then parsed again into a JSONObject on the next
                            // lines.
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                JSONObject dataObject = new JSONObject(data);
                                String messageInformationCenterListBeanListStr = dataObject.getString("list");
                                // "totalPage" is required: if it is missing or not a number, the
                                // exception skips the loop and the view receives nothing, even
                                // though "list" was found.
                                int totalPage = dataObject.getInt("totalPage");
                                ArrayList<ListUeditorBean> listUeditorBeanList = new ArrayList<>();
                                JSONArray messageInformationCenterListBeanListJsonArray = new JSONArray(messageInformationCenterListBeanListStr);
                                // The items keep their server order. For example, a "list" of
                                // three objects yields three beans at indices 0 to 2, passed along
                                // with totalPage. An empty "list" still delivers an empty
                                // ArrayList, so the view is called even when there are no items.
                                for (int i = 0; i < messageInformationCenterListBeanListJsonArray.length(); i++) {
                                    String messageInformationCenterListBeanListItemStr = messageInformationCenterListBeanListJsonArray.getString(i);
                                    // Each array element is taken as JSON text and mapped to a
                                    // bean on its own, so the list holds one bean per element.
                                    ListUeditorBean messageInformationCenterListBean = mGson.fromJson(messageInformationCenterListBeanListItemStr, ListUeditorBean.class);
                                    listUeditorBeanList.add(messageInformationCenterListBean);
                                }
                                mView.getListUeditor(listUeditorBeanList,totalPage);
                            } else {
                                // When the code is 0 but "data" is empty, the server's msg is
                                // toasted instead, and the view's list method is not called.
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
     * Loads a single UeditorContentDetailsBean. This request shows no loading view, so neither
     * callback path dismisses one.
     */
    @Override
    public void getUeditorContentDetails(UeditorContentDetailsOnBean ueditorContentDetailsOnBean) {
        mModel.getUeditorContentDetails(ueditorContentDetailsOnBean, new HttpCallback() {
            @Override
            public void onFailure(String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, message);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                // The whole "data" text is mapped to one bean in a single step,
                                // with no intermediate JSONObject.
                                UeditorContentDetailsBean ueditorContentDetailsBean = mGson.fromJson(data, UeditorContentDetailsBean.class);
                                mView.getUeditorContentDetails(ueditorContentDetailsBean);
                            } else {
                                // When the code is 0 and "data" is empty, msg is shown, and
                                // getUeditorContentDetails on the view is not called.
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
     * Fetches a page of ImageTextCommentListBean items. It follows the same "list" and "totalPage"
     * parsing as getListUeditor, and it also keeps the loading view for the whole request.
     */
    @Override
    public void getUeditorCommentList(ImageTextCommentListOnBean imageTextCommentListOnBean) {
        mView.showLoadingView();
        mModel.getUeditorCommentList(imageTextCommentListOnBean, new HttpCallback() {
            @Override
            public void onFailure(String message) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, message);
                }
            }

            @Override
            public void onSuccess(String response) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                JSONObject dataObject = new JSONObject(data);
                                // "list" is read as text and then parsed again as a JSONArray. If
                                // the value is not an array, parsing throws and the view gets no
                                // call.
                                String listStr = dataObject.getString("list");
                                int totalPage = dataObject.getInt("totalPage");
                                ArrayList<ImageTextCommentListBean> policyInterpretationCommentListBeanList = new ArrayList<>();
                                JSONArray listJsonArray = new JSONArray(listStr);
                                // The list keeps the server's order. For example, a page of five
                                // items gives five beans in the same order, and an empty array
                                // still reaches the view with its totalPage.
                                for (int i = 0; i < listJsonArray.length(); i++) {
                                    String itemStr = listJsonArray.getString(i);
                                    ImageTextCommentListBean policyInterpretationCommentListBean= mGson.fromJson(itemStr, ImageTextCommentListBean.class);
                                    policyInterpretationCommentListBeanList.add(policyInterpretationCommentListBean);
                                }
                                mView.getUeditorCommentList(policyInterpretationCommentListBeanList,totalPage);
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

    /**
     * Sends the ImageTextCommentOnBean through the model. Success here means code 0, and the view
     * call carries no data from the reply.
     */
    @Override
    public void getUeditorComment(ImageTextCommentOnBean imageTextCommentOnBean) {
        mView.showLoadingView();
        mModel.getUeditorComment(imageTextCommentOnBean, new HttpCallback() {
            @Override
            public void onFailure(String message) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, message);
                }
            }

            @Override
            public void onSuccess(String response) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            String data = jsonObject.getString("data");
                            // On code 0, a non-empty "data" value is shown as a toast. An empty
                            // "data" skips the toast but still reaches the view call below.
                            if (!TextUtils.isEmpty(data)) {
                                ToastUtils.showToast(mContext, data);
                            }
                            // The view is notified after the optional toast. A missing "data" key
                            // throws before this line, so the view is not called in that case.
                            mView.getUeditorComment();
                        } else {
                            // A non-zero code only toasts msg, and the loading view has already
                            // been dismissed at the top of onSuccess.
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
     * Sends the like-record bean through the model. It uses the same no-payload flow as
     * getUeditorComment and reports to getUeditorCommentLikeRecord on the view.
     */
    @Override
    public void getUeditorCommentLikeRecord(ImageTextLikeRecordOnBean imageTextLikeRecordOnBean) {
        mView.showLoadingView();
        mModel.getUeditorCommentLikeRecord(imageTextLikeRecordOnBean, new HttpCallback() {
            @Override
            public void onFailure(String message) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, message);
                }
            }

            @Override
            public void onSuccess(String response) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                // The text of "data" is shown as a toast as-is. A non-string
                                // value, such as an object, appears as its JSON text.
                                ToastUtils.showToast(mContext, data);
                            }
                            mView.getUeditorCommentLikeRecord();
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
     * Passes the same ImageTextLikeRecordOnBean type to getCancelImageCommentUeditorRecord. Its
     * flow matches getUeditorCommentLikeRecord except for the model and view methods called.
     */
    @Override
    public void getCancelImageCommentUeditorRecord(ImageTextLikeRecordOnBean imageTextLikeRecordOnBean) {
        mView.showLoadingView();
        mModel.getCancelImageCommentUeditorRecord(imageTextLikeRecordOnBean, new HttpCallback() {
            @Override
            public void onFailure(String message) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, message);
                }
            }

            @Override
            public void onSuccess(String response) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                ToastUtils.showToast(mContext, data);
                            }
                            // The view is called once per reply with code 0, whether or not "data"
                            // held any text.
                            mView.getCancelImageCommentUeditorRecord();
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
     * Reports the bean through getUeditorPageView on the model. No loading view is shown, and
     * there is no toast on success, only the view call.
     */
    @Override
    public void getUeditorPageView(ImageTextLikeRecordOnBean imageTextLikeRecordOnBean) {
        mModel.getUeditorPageView(imageTextLikeRecordOnBean, new HttpCallback() {
            @Override
            public void onFailure(String message) {
                // Failures are still toasted, even though a successful reply shows nothing to the
                // user.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, message);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            // Fails with JSONException when "data" is missing
                            jsonObject.getString("data");
                            // The value of "data" is never used. The view call only confirms that
                            // the reply had code 0 and a "data" key.
                            mView.getUeditorPageView();
                        } else {
                            // A non-zero code shows msg, and the view's page-view method is then
                            // skipped.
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
     * Sends the bean to getUeditorLikeRecord on the model and keeps the loading view up while the
     * request runs. On code 0 it calls the view's matching method.
     */
    @Override
    public void getUeditorLikeRecord(ImageTextLikeRecordOnBean imageTextLikeRecordOnBean) {
        mView.showLoadingView();
        mModel.getUeditorLikeRecord(imageTextLikeRecordOnBean, new HttpCallback() {
            @Override
            public void onFailure(String message) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, message);
                }
            }

            @Override
            public void onSuccess(String response) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                ToastUtils.showToast(mContext, data);
                            }
                            // The view is called whether or not a toast was shown above. If "data"
                            // is missing or "code" is not 0, the view is not called.
                            mView.getUeditorLikeRecord();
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
     * Reverses the getUeditorLikeRecord flow through the model's getCancelUeditorLikeRecord.
     * Parsing and toasts are the same, and only the model and view methods differ.
     */
    @Override
    public void getCancelUeditorLikeRecord(ImageTextLikeRecordOnBean imageTextLikeRecordOnBean) {
        mView.showLoadingView();
        mModel.getCancelUeditorLikeRecord(imageTextLikeRecordOnBean, new HttpCallback() {
            @Override
            public void onFailure(String message) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, message);
                }
            }

            @Override
            public void onSuccess(String response) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                ToastUtils.showToast(mContext, data);
                            }
                            // The view is called with no arguments once a reply with code 0 and a
                            // "data" key has been read.
                            mView.getCancelUeditorLikeRecord();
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
     * Requests carousel entries for the given typePosition, which is passed on to the model
     * unchanged. No loading view is shown for this request.
     */
    @Override
    public void getCarousel(int typePosition) {
        mModel.getCarousel(typePosition, new HttpCallback() {
            @Override
            public void onFailure(String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, message);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            // Here "data" is read as text and then parsed directly as a JSONArray,
                            // not as an object holding a "list".
                            String data = jsonObject.getString("data");
                            // When the code is 0 but "data" is empty, neither a toast nor a view
                            // call happens, unlike the list methods, which toast msg in that case.
                            if (!TextUtils.isEmpty(data)) {
                                ArrayList<CarouselBean> carouselBeanList = new ArrayList<>();
                                JSONArray carouselBeanListJsonArray = new JSONArray(data);
                                // For example, an array of two entries yields two CarouselBean
                                // objects in array order. An empty array gives an empty list that
                                // still reaches the view.
                                for (int i = 0; i < carouselBeanListJsonArray.length(); i++) {
                                    String carouselBeanListItemStr = carouselBeanListJsonArray.getString(i);
                                    CarouselBean carouselBean = mGson.fromJson(carouselBeanListItemStr, CarouselBean.class);
                                    carouselBeanList.add(carouselBean);
                                }
                                mView.getCarousel(carouselBeanList);
                            }
                        } else {
                            // A non-zero code shows msg as a toast, and the view's carousel is not
                            // updated.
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
