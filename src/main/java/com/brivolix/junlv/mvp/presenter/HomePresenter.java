/*
 * Loads the home screen's data through the model, one request per public method, and turns each
 * JSON reply into beans or lists of beans for the view. Most callbacks follow one pattern.
 * onFailure toasts a non-empty message, and onSuccess reads "msg", "code" and "data", parsing
 * "data" only when code is 0 and otherwise toasting "msg". getConfig differs: it passes a config
 * on after a nonzero code and a default one after a failure with a message. Plain lists arrive as
 * a bare "data" array, while paged results wrap a "list" array with a "totalPage" count, and only
 * getImageTextContent drives the loading view.
 */
package com.brivolix.junlv.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.BusinessBean;
import com.brivolix.junlv.bean.CarouselBean;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.ConfigBean;
import com.brivolix.junlv.bean.HelpAccountRecordDetailsBean;
import com.brivolix.junlv.bean.HelpBean;
import com.brivolix.junlv.bean.ImageTextContentBean;
import com.brivolix.junlv.bean.ImageTextContentOnBean;
import com.brivolix.junlv.bean.ListMsgContentBean;
import com.brivolix.junlv.bean.NewsClassBean;
import com.brivolix.junlv.bean.OneClassificationBean;
import com.brivolix.junlv.bean.SearchRecordBean;
import com.brivolix.junlv.bean.UserInfoBean;
import com.brivolix.junlv.mvp.contract.HomeContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePresenter extends HomeContract.Presenter {

    Gson mGson = new Gson();

    /**
     * The config reaches the view on more paths than any other result here, including paths where
     * the server reply carries no usable config.
     */
    @Override
    public void getConfig() {
        mModel.getConfig(new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                // A failure with an empty message gives no toast and no config, so the view gets
                // nothing at all on that path.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                    // A default-constructed ConfigBean is passed in place of the server config
                    // after a reported failure; its fields hold whatever ConfigBean sets by
                    // default.
                    mView.getConfig(new ConfigBean());
                }
            }

            @Override
            public void onSuccess(String data) {
                // An empty body skips the whole parse, so the view gets no config in that case,
                // even though a failure with a message does supply one.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        // A body without "msg", "code" or "data" throws here and is caught
                        // below, so the view never receives a config for such a body.
                        JSONObject jsonObject = new JSONObject(data);

                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");

                        // The nonzero code only adds a toast; execution falls through, and the
                        // config is still parsed and passed on.
                        if (code != 0)
                            ToastUtils.showToast(mContext, msg);

                        //无论code是否为0都解析配置
                        String data1 = jsonObject.getString("data");

                        // Gson returns null for an empty string, so a reply whose "data" is ""
                        // reaches the view as a null config.
                        ConfigBean configBean = mGson.fromJson(data1, ConfigBean.class);
                        mView.getConfig(configBean);
                    } catch (JSONException e) {
                        // A parse error is logged and stays inside the callback; the view
                        // gets neither data nor a toast.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Loads the top-level categories; unlike the paged calls, "data" is itself the array.
     */
    @Override
    public void getOneClassification() {
        mModel.getOneClassification(new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");

                        // Only code 0 leads to a view call; other codes never reach the array
                        // parsing below.
                        if (code == 0) {
                            //获取成功
                            String data1 = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data1)) {
                                ArrayList<OneClassificationBean.OneClassificationItem> list = new ArrayList<>();
                                // A "data" value that is an object rather than an array throws
                                // here, and nothing reaches the view.
                                JSONArray jsonArray = new JSONArray(data1);

                                // Elements are mapped one by one into the nested
                                // OneClassificationItem type; for an array of three objects the
                                // view gets a list of three items in server order.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    OneClassificationBean.OneClassificationItem oneClassificationItem = mGson.fromJson(jsonArray.getString(i), OneClassificationBean.OneClassificationItem.class);
                                    list.add(oneClassificationItem);
                                }

                                mView.getOneClassification(list);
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
     * Business data comes as one object under "data" and goes to the view only when that text is
     * not empty.
     */
    @Override
    public void getBusiness() {
        mModel.getBusiness(new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);

                }
            }

            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");

                        if (code == 0) {
                            //获取成功
                            String data1 = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data1)) {
                                // Gson fills BusinessBean from the "data" text; fields the JSON
                                // lacks are not set by Gson.
                                BusinessBean businessBean = mGson.fromJson(data1, BusinessBean.class);
                                mView.getBusiness(businessBean);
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
     * Same single-object flow as getBusiness, mapped onto UserInfoBean.
     */
    @Override
    public void getUserInfo() {
        mModel.getUserInfo(new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);

                }
            }

            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");

                        if (code == 0) {
                            //获取成功
                            String data1 = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data1)) {
                                // The bean is passed on without being kept; the presenter holds no
                                // state besides its Gson.
                                UserInfoBean userInfoBean = mGson.fromJson(data1, UserInfoBean.class);
                                mView.getUserInfo(userInfoBean);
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
     * News categories arrive as a bare array under "data"; an empty array still reaches the view
     * as an empty list.
     */
    @Override
    public void getNewsClass() {
        mModel.getNewsClass(new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);

                }
            }

            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");

                        if (code == 0) {
                            //获取成功
                            String data1 = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data1)) {
                                ArrayList<NewsClassBean> listresult = new ArrayList<>();
                                // "data" is parsed straight as an array; an object here throws and
                                // is caught, so no categories reach the view.
                                JSONArray jsonArrayt = new JSONArray(data1);

                                for (int i = 0; i < jsonArrayt.length(); i++) {
                                    NewsClassBean newsClassBean = mGson.fromJson(jsonArrayt.getString(i), NewsClassBean.class);
                                    listresult.add(newsClassBean);
                                }

                                mView.getNewsClass(listresult);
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

    @Override
    public void getCarousel(int carouselCategory) {
        // The category number is handed to the model as given; this presenter does not check or
        // map it.
        mModel.getCarousel(carouselCategory, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");

                        // A nonzero code toasts "msg" and leaves the view uncalled, whatever
                        // category was requested.
                        if (code == 0) {
                            //获取成功
                            String data1 = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data1)) {
                                ArrayList<CarouselBean> list = new ArrayList<>();
                                JSONArray jsonArray = new JSONArray(data1);

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    CarouselBean carouselBean = mGson.fromJson(jsonArray.getString(i), CarouselBean.class);
                                    list.add(carouselBean);
                                }

                                // The list keeps the server's order, so the first array element
                                // becomes the first carousel entry.
                                mView.getCarousel(list);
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
     * Same parsing and outcomes as getHelp in HelpPresenter, reporting through getHelpSuccess on
     * this view.
     */
    @Override
    public void getHelp() {
        mModel.getHelp(new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");

                        if (code == 0) {
                            //获取成功
                            String data1 = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data1)) {
                                HelpBean helpBean = mGson.fromJson(data1, HelpBean.class);
                                mView.getHelpSuccess(helpBean);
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
     * Paged record details without the loading view: the request runs with no indicator, and the
     * callbacks have nothing to dismiss.
     */
    @Override
    public void getHelpAccountRecordDetails(CollectInfosOnBean bean) {
        mModel.getHelpAccountRecordDetails(bean, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");

                        if (code == 0) {
                            //获取成功
                            String data1 = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data1)) {
                                // "data" is an object wrapping the page, so it is parsed again
                                // before the list can be read.
                                JSONObject jsonObject1 = new JSONObject(data1);

                                // Both "list" and "totalPage" must be present; if either is
                                // missing, the catch swallows the reply and the view is not
                                // called.
                                String list = jsonObject1.getString("list");
                                int totalPage = jsonObject1.getInt("totalPage");

                                ArrayList<HelpAccountRecordDetailsBean> listresult = new ArrayList<>();
                                JSONArray jsonArrayt = new JSONArray(list);

                                for (int i = 0; i < jsonArrayt.length(); i++) {
                                    HelpAccountRecordDetailsBean bean = mGson.fromJson(jsonArrayt.getString(i), HelpAccountRecordDetailsBean.class);
                                    listresult.add(bean);
                                }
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
     * Paged messages; unlike the record details, a code 0 reply with empty "data" also toasts
     * "msg".
     */
    @Override
    public void getListMsgContent(CollectInfosOnBean bean) {
        mModel.getListMsgContent(bean, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");

                        if (code == 0) {
                            //获取成功
                            String data1 = jsonObject.getString("data");
                            // The empty-"data" check has its own else branch here, unlike the
                            // record-detail method above, so the user sees "msg" in that case too.
                            if (!TextUtils.isEmpty(data1)) {
                                JSONObject jsonObject1 = new JSONObject(data1);

                                String list = jsonObject1.getString("list");
                                int totalPage = jsonObject1.getInt("totalPage");

                                ArrayList<ListMsgContentBean> listresult = new ArrayList<>();
                                JSONArray jsonArrayt = new JSONArray(list);

                                for (int i = 0; i < jsonArrayt.length(); i++) {
                                    ListMsgContentBean bean = mGson.fromJson(jsonArrayt.getString(i), ListMsgContentBean.class);
                                    listresult.add(bean);
                                }
                                // For example, a "list" holding five objects with "totalPage" 2
                                // gives the view five ListMsgContentBean items and 2.
                                mView.getListMsgContent(listresult, totalPage);

                            } else {
                                //其他情况
                                ToastUtils.showToast(mContext, msg);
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
     * Search history arrives as a bare array; an empty "data" on code 0 toasts "msg", and the view
     * is not called.
     */
    @Override
    public void getSearchRecord() {
        mModel.getSearchRecord(new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");

                        if (code == 0) {
                            //获取成功
                            String data1 = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data1)) {
                                ArrayList<SearchRecordBean> list = new ArrayList<>();
                                JSONArray jsonArray = new JSONArray(data1);

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    SearchRecordBean bean = mGson.fromJson(jsonArray.getString(i), SearchRecordBean.class);
                                    list.add(bean);
                                }
                                // An empty array is not the empty-"data" case: it still reaches
                                // the view as an empty list.
                                mView.getSearchRecord(list);

                            } else {
                                //其他情况
                                ToastUtils.showToast(mContext, msg);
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

    //图文资讯内容
    @Override
    public void getImageTextContent(ImageTextContentOnBean bean) {
        // The only request in this presenter that drives the loading view; it is dismissed first
        // in both callbacks, so every outcome, including a parse error, closes it.
        mView.showLoadingView();
        mModel.getImageTextContent(bean, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }

            @Override
            public void onSuccess(String data) {
                // Dismissal comes before the empty-body check, so an empty reply does not leave
                // the indicator showing.
                mView.dismissLoadingView();
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");

                        if (code == 0) {
                            //获取成功
                            String data1 = jsonObject.getString("data");
                            // An empty "data" on code 0 falls to the else branch below, which
                            // toasts "msg" with no view call.
                            if (!TextUtils.isEmpty(data1)) {
                                JSONObject jsonObject1 = new JSONObject(data1);

                                // The page count sits next to "list" inside "data", not in the
                                // outer envelope.
                                String list = jsonObject1.getString("list");
                                int totalPage = jsonObject1.getInt("totalPage");

                                ArrayList<ImageTextContentBean> listresult = new ArrayList<>();
                                JSONArray jsonArrayt = new JSONArray(list);

                                // Each element is converted separately, so the result holds
                                // exactly as many beans as the array has elements, in the same
                                // order.
                                for (int i = 0; i < jsonArrayt.length(); i++) {
                                    ImageTextContentBean b = mGson.fromJson(jsonArrayt.getString(i), ImageTextContentBean.class);
                                    listresult.add(b);
                                }
                                // totalPage is passed on as received; no page is computed here.
                                mView.getImageTextContent(listresult, totalPage);

                            } else {
                                //其他情况
                                ToastUtils.showToast(mContext, msg);
                            }

                        } else {
                            //其他情况
                            ToastUtils.showToast(mContext, msg);
                        }

                    } catch (JSONException e) {
                        // As in the other callbacks, a JSONException is only logged; the loading
                        // view was already dismissed before parsing began.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
