/*
 * Defines the MVP contract for policy articles. It covers a carousel, a paged article list and
 * article details, likes and their cancellation, page views, and paged comments with posting and
 * comment likes. Each Presenter method mirrors a same-named Model method that adds an
 * HttpCallback. Several request and result beans are shared with the image-text contract.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.CarouselBean;
import com.brivolix.junlv.bean.ImageTextCommentListBean;
import com.brivolix.junlv.bean.ImageTextCommentListOnBean;
import com.brivolix.junlv.bean.ImageTextCommentOnBean;
import com.brivolix.junlv.bean.ImageTextLikeRecordOnBean;
import com.brivolix.junlv.bean.ListUeditorBean;
import com.brivolix.junlv.bean.ListUeditorOnBean;
import com.brivolix.junlv.bean.UeditorContentDetailsBean;
import com.brivolix.junlv.bean.UeditorContentDetailsOnBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

public interface PolicyInterpretationContract {

    interface View extends IBaseView {
        /**
         * Carousel items arrive as one list with no paging.
         */
        void getCarousel(ArrayList<CarouselBean> list);

        /**
         * Article and comment lists both pass totalPages so the View can detect the last page.
         */
        void getListUeditor(ArrayList<ListUeditorBean> list, int totalPages);

        void getUeditorContentDetails(UeditorContentDetailsBean ueditorContentDetailsBean);

        /**
         * Like, page view, cancellation, comment posting and comment like calls are acknowledged
         * with no data.
         */
        void getUeditorLikeRecord();

        void getUeditorPageView();

        void getCancelUeditorLikeRecord();

        /**
         * Comments reuse ImageTextCommentListBean, the same row type as the image-text contract.
         */
        void getUeditorCommentList(ArrayList<ImageTextCommentListBean> list, int totalPages);

        void getUeditorComment();

        void getUeditorCommentLikeRecord();

        void getCancelImageCommentUeditorRecord();
    }

    interface Model extends BaseModel {
        /**
         * The carousel is selected by an int type, passed unchanged from the Presenter, as in the
         * promotion contract.
         */
        void getCarousel(int type, HttpCallback callback);

        void getListUeditor(ListUeditorOnBean onBean, HttpCallback callback);

        void getUeditorContentDetails(UeditorContentDetailsOnBean onBean, HttpCallback callback);

        /**
         * ImageTextLikeRecordOnBean is shared by five Model methods here: like, page view, cancel
         * like, comment like and cancel comment like.
         */
        void getUeditorLikeRecord(ImageTextLikeRecordOnBean onBean, HttpCallback callback);

        void getUeditorPageView(ImageTextLikeRecordOnBean onBean, HttpCallback callback);

        void getCancelUeditorLikeRecord(ImageTextLikeRecordOnBean onBean, HttpCallback callback);

        /**
         * Comment listing and posting reuse ImageTextCommentListOnBean and ImageTextCommentOnBean
         * from the image-text contract.
         */
        void getUeditorCommentList(ImageTextCommentListOnBean onBean, HttpCallback callback);

        void getUeditorComment(ImageTextCommentOnBean onBean, HttpCallback callback);

        void getUeditorCommentLikeRecord(ImageTextLikeRecordOnBean onBean, HttpCallback callback);

        void getCancelImageCommentUeditorRecord(ImageTextLikeRecordOnBean onBean, HttpCallback callback);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCarousel(int type);

        public abstract void getListUeditor(ListUeditorOnBean onBean);

        public abstract void getUeditorContentDetails(UeditorContentDetailsOnBean onBean);

        public abstract void getUeditorLikeRecord(ImageTextLikeRecordOnBean onBean);

        public abstract void getUeditorPageView(ImageTextLikeRecordOnBean onBean);

        public abstract void getCancelUeditorLikeRecord(ImageTextLikeRecordOnBean onBean);

        public abstract void getUeditorCommentList(ImageTextCommentListOnBean onBean);

        public abstract void getUeditorComment(ImageTextCommentOnBean onBean);

        public abstract void getUeditorCommentLikeRecord(ImageTextLikeRecordOnBean onBean);

        public abstract void getCancelImageCommentUeditorRecord(ImageTextLikeRecordOnBean onBean);

    }
}
