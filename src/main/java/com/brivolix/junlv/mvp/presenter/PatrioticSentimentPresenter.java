/*
 * Turns the model's raw JSON replies for ten image-text requests into calls on the view. Each
 * request hands the model a callback. On success the callback parses an envelope of msg, code and
 * data, treats code 0 as success, and passes the data on to a matching view method. That data may
 * be a Gson-mapped list, a page with totalPage, a single bean, or just a notification. Any other
 * code shows msg as a toast, and a transport failure shows its error string. Most requests show
 * the loading view before calling the model and dismiss it in both callbacks; the class, details
 * and page-view requests do not follow that pairing.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.ImageTextClassBean;
import com.brivolix.junlv.bean.ImageTextCommentListBean;
import com.brivolix.junlv.bean.ImageTextCommentListOnBean;
import com.brivolix.junlv.bean.ImageTextCommentOnBean;
import com.brivolix.junlv.bean.ImageTextContentBean;
import com.brivolix.junlv.bean.ImageTextContentDetailsBean;
import com.brivolix.junlv.bean.ImageTextContentDetailsOnBean;
import com.brivolix.junlv.bean.ImageTextContentOnBean;
import com.brivolix.junlv.bean.ImageTextLikeRecordOnBean;
import com.brivolix.junlv.mvp.contract.PatrioticSentimentContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PatrioticSentimentPresenter extends PatrioticSentimentContract.Presenter {
    /**
     * Shared by every callback below; each list element or data object reaches it as a JSON string
     * and is mapped to the named bean class.
     */
    Gson mGson = new Gson();

    @Override
    public void getImageTextClass() {
        // This request never calls showLoadingView itself, yet both callbacks below call
        // dismissLoadingView.
        mModel.getImageTextClass(new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // Dismissing before any parsing releases the view even when the body is empty or
                // the parsing below throws.
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws JSONException when the key is absent, so a reply
                        // without msg never reaches the view, even with code 0.
                        String msg = jsonObject.getString("msg");
                        // Only code 0 counts as success; any other value, for example 1, shows msg
                        // instead of calling the view.
                        if (jsonObject.getInt("code") == 0) {
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                ArrayList<ImageTextClassBean> imageTextClassBeans = new ArrayList<>();
                                // Here data is itself the text of a JSON array. Each element is
                                // re-serialized with getString(i) and mapped on its own, so three
                                // objects give three beans in server order. The text "[]" passes
                                // the emptiness check and hands the view an empty list.
                                JSONArray jsonArray = new JSONArray(data);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    ImageTextClassBean imageTextClassBean = mGson.fromJson(jsonArray.getString(i), ImageTextClassBean.class);
                                    imageTextClassBeans.add(imageTextClassBean);
                                }
                                mView.getImageTextClass(imageTextClassBeans);
                            } else {
                                // A success whose data string is empty falls back to showing msg
                                // and never calls the view.
                                ToastUtils.showToast(mContext, msg);
                            }
                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        // A missing key or malformed JSON is logged and stays inside the
                        // callback, not a toast.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                mView.dismissLoadingView();
                // A null or empty error shows no toast, but the loading view was still dismissed
                // just above.
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showToast(mContext, error);
                }
            }
        });
    }

    @Override
    public void getImageTextContent(ImageTextContentOnBean mBean) {
        // Shown before the request and dismissed first thing in both callbacks, so each path that
        // returns clears it.
        mView.showLoadingView();
        mModel.getImageTextContent(mBean, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        if (jsonObject.getInt("code") == 0) {
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                // Here data is an object wrapping one page. For
                                // {"list":[a,b],"totalPage":3} the view gets two beans and
                                // totalPage 3. Both keys are read with getters that throw when the
                                // key is missing, so a page without either reaches the view as
                                // nothing.
                                JSONObject jsonObject1 = new JSONObject(data);
                                String list = jsonObject1.getString("list");
                                int totalPage = jsonObject1.getInt("totalPage");
                                ArrayList<ImageTextContentBean> imageTextContentBeans = new ArrayList<>();
                                JSONArray jsonArray = new JSONArray(list);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    ImageTextContentBean imageTextContentBean = mGson.fromJson(jsonArray.getString(i), ImageTextContentBean.class);
                                    imageTextContentBeans.add(imageTextContentBean);
                                }
                                // Only this page's items go out with totalPage; merging them with
                                // earlier pages is left to the view.
                                mView.getImageTextContent(imageTextContentBeans, totalPage);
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
            public void onFailure(String error) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showToast(mContext, error);
                }
            }
        });
    }

    @Override
    public void getImageTextContentDetails(ImageTextContentDetailsOnBean mBean) {
        // Neither callback of the details request touches the loading view.
        mModel.getImageTextContentDetails(mBean, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        if (jsonObject.getInt("code") == 0) {
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                // Data is mapped as a single object, not an array. Gson reports a
                                // shape mismatch with its own unchecked exception, which the
                                // JSONException catch below does not handle.
                                ImageTextContentDetailsBean bean = mGson.fromJson(data, ImageTextContentDetailsBean.class);
                                mView.getImageTextContentDetails(bean);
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
            public void onFailure(String error) {
                // Only a non-empty error is shown; nothing else happens on failure here.
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showToast(mContext, error);
                }
            }
        });
    }

    @Override
    public void getImageTextCommentList(ImageTextCommentListOnBean mBean) {
        mView.showLoadingView();
        // Comments come back in the same list/totalPage page shape as the content request above.
        mModel.getImageTextCommentList(mBean, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        if (jsonObject.getInt("code") == 0) {
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                JSONObject jsonObject1 = new JSONObject(data);
                                String list = jsonObject1.getString("list");
                                // totalPage must be present and numeric, or getInt throws and none
                                // of the page's comments reach the view.
                                int totalPage = jsonObject1.getInt("totalPage");
                                ArrayList<ImageTextCommentListBean> imageTextCommentListBeans = new ArrayList<>();
                                JSONArray jsonArray = new JSONArray(list);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    ImageTextCommentListBean imageTextCommentListBean = mGson.fromJson(jsonArray.getString(i), ImageTextCommentListBean.class);
                                    imageTextCommentListBeans.add(imageTextCommentListBean);
                                }
                                // The view receives this page's comments and the page count
                                // together in one call.
                                mView.getImageTextCommentList(imageTextCommentListBeans, totalPage);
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
            public void onFailure(String error) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showToast(mContext, error);
                }
            }
        });
    }

    @Override
    public void getImageTextComment(ImageTextCommentOnBean mBean) {
        mView.showLoadingView();
        // Posting a comment shares the notify-only flow used by the four like and unlike requests
        // below.
        mModel.getImageTextComment(mBean, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        if (jsonObject.getInt("code") == 0) {
                            String data = jsonObject.getString("data");
                            // On success a non-empty data value is itself used as the toast text,
                            // rather than msg.
                            if (!TextUtils.isEmpty(data)) {
                                ToastUtils.showToast(mContext, data);
                            }
                            // Reached for every code 0 reply, whether data was empty or not; a
                            // non-zero code skips it and shows msg.
                            mView.getImageTextComment();
                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showToast(mContext, error);
                }
            }
        });
    }

    @Override
    public void getImageTextLikeRecord(ImageTextLikeRecordOnBean mBean) {
        mView.showLoadingView();
        // This and the three like or unlike requests after it send the same
        // ImageTextLikeRecordOnBean type and differ only in the model call and the view method
        // they reach.
        mModel.getImageTextLikeRecord(mBean, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        if (jsonObject.getInt("code") == 0) {
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                // Data, not msg, is the text shown on success.
                                ToastUtils.showToast(mContext, data);
                            }
                            // The view call carries no arguments; the data toast is the only
                            // server text shown on success.
                            mView.getImageTextLikeRecord();
                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showToast(mContext, error);
                }
            }
        });
    }

    @Override
    public void getCancelImageTextLikeRecord(ImageTextLikeRecordOnBean mBean) {
        mView.showLoadingView();
        // Sends the same bean type as the like request; only the model call and the view method
        // differ.
        mModel.getCancelImageTextLikeRecord(mBean, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        if (jsonObject.getInt("code") == 0) {
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                ToastUtils.showToast(mContext, data);
                            }
                            // Reached on code 0 even when data is empty, so the view is notified
                            // without a toast.
                            mView.getCancelImageTextLikeRecord();
                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showToast(mContext, error);
                }
            }
        });
    }

    @Override
    public void getImageTextCommentLikeRecord(ImageTextLikeRecordOnBean mBean) {
        mView.showLoadingView();
        // Liking a comment follows the same flow as liking the content itself, with a different
        // model call and view method.
        mModel.getImageTextCommentLikeRecord(mBean, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        if (jsonObject.getInt("code") == 0) {
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                ToastUtils.showToast(mContext, data);
                            }
                            // The view is notified only for code 0; any other code shows msg and
                            // stops here.
                            mView.getImageTextCommentLikeRecord();
                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showToast(mContext, error);
                }
            }
        });
    }

    @Override
    public void getCancelImageTextCommentLikeRecord(ImageTextLikeRecordOnBean mBean) {
        mView.showLoadingView();
        // Cancelling a comment like mirrors the comment-like request above in every step.
        mModel.getCancelImageTextCommentLikeRecord(mBean, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        if (jsonObject.getInt("code") == 0) {
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                ToastUtils.showToast(mContext, data);
                            }
                            // The view is notified only for code 0, whether or not a data toast
                            // was shown first.
                            mView.getCancelImageTextCommentLikeRecord();
                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showToast(mContext, error);
                }
            }
        });
    }

    @Override
    public void getImageTextContentPageView(ImageTextLikeRecordOnBean mBean) {
        // Neither callback of the page-view request touches the loading view, and a successful
        // reply shows no toast.
        mModel.getImageTextContentPageView(mBean, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        if (jsonObject.getInt("code") == 0) {
                            // The value is discarded, but getString still requires the key: a
                            // reply without data throws here and the view call below is skipped.
                            jsonObject.getString("data");
                            mView.getImageTextContentPageView();
                        } else {
                            ToastUtils.showToast(mContext, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // A failure shows the error only when it is non-empty.
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showToast(mContext, error);
                }
            }
        });
    }
}
