/*
 * Groups the View, Presenter and Model roles for four requests: feedback, a feedback list, a
 * picture and an annex. Each Presenter request has a Model method with the same name and argument
 * plus an HttpCallback, and the View receives each result.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.AnnexOnBean;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.FeedbackOnBean;
import com.brivolix.junlv.bean.ListFeedbackBean;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

public interface FeedbackContract {

    /**
     * 单一入口对于V层其余的文字、图片操作等等，最后调到此处执行api
     */
    interface View extends IBaseView {
        /**
         * The feedback result carries no data, only completion.
         */
        void getFeedback();
        /**
         * List results come with an int type, while the request itself is a CollectInfosOnBean.
         */
        void getListFeedback(ArrayList<ListFeedbackBean> list,int type);
        /**
         * Picture and annex results arrive as strings.
         */
        void getPicture(String url);
        void getAnnex(String accessory);
    }

    /**
     * 一些数据请求处理的参数都是通过src层传入
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getFeedback(FeedbackOnBean onBean);
        public abstract void getListFeedback(CollectInfosOnBean onBean);
        public abstract void getPicture(PictureOnBean onBran);
        public abstract void getAnnex(AnnexOnBean onBran);
    }

    /**
     * 只关注于数据处理
     */
    interface Model extends BaseModel {
        void getFeedback(FeedbackOnBean onBean, HttpCallback callback);
        void getListFeedback(CollectInfosOnBean onBean, HttpCallback callback);
        void getPicture(PictureOnBean onBran,HttpCallback httpCallback);
        void getAnnex(AnnexOnBean onBran,HttpCallback callback);
    }
}
