/*
 * Defines the MVP contract for image-text articles. It covers loading classes, paging content,
 * loading details, liking and unliking articles and comments, paging and posting comments, and
 * recording a page view. Each Presenter method mirrors a Model method of the same name that adds
 * an HttpCallback. The View receives either the loaded data or a bare acknowledgement.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.ImageTextClassBean;
import com.brivolix.junlv.bean.ImageTextCommentListBean;
import com.brivolix.junlv.bean.ImageTextCommentListOnBean;
import com.brivolix.junlv.bean.ImageTextCommentOnBean;
import com.brivolix.junlv.bean.ImageTextContentBean;
import com.brivolix.junlv.bean.ImageTextContentDetailsBean;
import com.brivolix.junlv.bean.ImageTextContentDetailsOnBean;
import com.brivolix.junlv.bean.ImageTextContentOnBean;
import com.brivolix.junlv.bean.ImageTextLikeRecordOnBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

public interface PatrioticSentimentContract {

    interface View extends IBaseView {
        /**
         * Classes arrive as one list with no paging, unlike content and comments, which come with
         * totalPages.
         */
        void getImageTextClass(ArrayList<ImageTextClassBean> list);

        void getImageTextContent(ArrayList<ImageTextContentBean> list, int totalPages);

        void getImageTextContentDetails(ImageTextContentDetailsBean imageTextContentDetailsBean);

        /**
         * Like, comment-like, their cancellations, posting a comment and the page view are
         * acknowledged with no data, so counts must be refreshed separately.
         */
        void getImageTextLikeRecord();

        void getImageTextCommentLikeRecord();

        /**
         * Comment pages carry totalPages so the View can stop loading more.
         */
        void getImageTextCommentList(ArrayList<ImageTextCommentListBean> list, int totalPages);

        void getCancelImageTextLikeRecord();

        void getCancelImageTextCommentLikeRecord();

        void getImageTextComment();

        void getImageTextContentPageView();
    }


    interface Model extends BaseModel {
        void getImageTextClass(HttpCallback callback);

        void getImageTextContent(ImageTextContentOnBean onBean, HttpCallback callback);

        void getImageTextContentDetails(ImageTextContentDetailsOnBean onBean, HttpCallback callback);

        /**
         * Five Model methods share ImageTextLikeRecordOnBean: article like, comment like, both
         * cancellations and the page view. Any field added to it is sent by all five.
         */
        void getImageTextLikeRecord(ImageTextLikeRecordOnBean onBean, HttpCallback callback);

        void getImageTextCommentLikeRecord(ImageTextLikeRecordOnBean onBean, HttpCallback callback);

        /**
         * Comment listing and comment posting each have their own request bean.
         */
        void getImageTextCommentList(ImageTextCommentListOnBean onBean, HttpCallback callback);

        void getCancelImageTextLikeRecord(ImageTextLikeRecordOnBean onBean, HttpCallback callback);

        void getCancelImageTextCommentLikeRecord(ImageTextLikeRecordOnBean onBean, HttpCallback callback);

        void getImageTextComment(ImageTextCommentOnBean onBean, HttpCallback callback);

        void getImageTextContentPageView(ImageTextLikeRecordOnBean onBean, HttpCallback callback);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getImageTextClass();

        public abstract void getImageTextContent(ImageTextContentOnBean onBean);

        public abstract void getImageTextContentDetails(ImageTextContentDetailsOnBean onBean);

        public abstract void getImageTextLikeRecord(ImageTextLikeRecordOnBean onBean);

        public abstract void getImageTextCommentLikeRecord(ImageTextLikeRecordOnBean onBean);

        public abstract void getImageTextCommentList(ImageTextCommentListOnBean onBean);

        public abstract void getCancelImageTextLikeRecord(ImageTextLikeRecordOnBean onBean);

        public abstract void getCancelImageTextCommentLikeRecord(ImageTextLikeRecordOnBean onBean);

        public abstract void getImageTextComment(ImageTextCommentOnBean onBean);

        public abstract void getImageTextContentPageView(ImageTextLikeRecordOnBean onBean);

    }

}
