/*
 * Groups the View, Presenter and Model roles for the home screen's data: carousel, business,
 * search records, help account record details, the help summary, ListMsgContent, image-text
 * content, user info, news classes, OneClassification items and config. Eleven Presenter requests
 * each have a Model method of the same name with an HttpCallback added, and the View has eleven
 * result callbacks. Most requests need no input; the carousel takes an int type and three others
 * take request beans.
 */
package com.brivolix.junlv.mvp.contract;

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
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

public interface HomeContract {

    /**
     * 单一入口对于V层其余的文字、图片操作等等，最后调到此处执行api
     */
    interface View extends IBaseView {
        void getCarousel(ArrayList<CarouselBean> list);
        void getBusiness(BusinessBean bran);
        void getSearchRecord(ArrayList<SearchRecordBean> list);
        /**
         * Same list-and-type shape as the record detail callback in HelpContract.
         */
        void getHelpAccountRecordDetails(ArrayList<HelpAccountRecordDetailsBean> list,int type);
        void getHelpSuccess(HelpBean bran);

        void getListMsgContent(ArrayList<ListMsgContentBean> list,int type);
        /**
         * Delivers image-text content with an int type, a value the Presenter request for it does
         * not take as a parameter.
         */
        void getImageTextContent(ArrayList<ImageTextContentBean> list, int type);
        void getUserInfo(UserInfoBean bean);

        void getNewsClass(ArrayList<NewsClassBean> showSecondList);

        /**
         * Receives OneClassificationBean.OneClassificationItem entries, the same element type
         * CategoryContract delivers.
         */
        void getOneClassification(ArrayList<OneClassificationBean.OneClassificationItem> showSecondList);
        void getConfig(ConfigBean bean);
    }

    /**
     * 一些数据请求处理的参数都是通过src层传入
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getBusiness();
        //获取首页轮播
        public abstract void getCarousel(int type);
        //获取首页搜索记录
        public abstract void getSearchRecord();
        public abstract void getHelpAccountRecordDetails(CollectInfosOnBean collectInfosOnBean);
        public abstract void getHelp();

        public abstract void getImageTextContent(ImageTextContentOnBean bean);

        public abstract void getListMsgContent(CollectInfosOnBean onBean);
        /**
         * User info needs no input and comes back as one UserInfoBean.
         */
        public abstract void getUserInfo();

        public abstract void getNewsClass();
        public abstract void getOneClassification();
        public abstract void getConfig();
    }

    /**
     * 数据处理
     */
    interface Model extends BaseModel {
        void getUserInfo(HttpCallback callback);
        void getListMsgContent(CollectInfosOnBean onBean,HttpCallback callback);
        void getHelp(HttpCallback httpCallback);
        void getBusiness(HttpCallback httpCallback);
        /**
         * The int carousel type is the only primitive request argument in this contract.
         */
        void getCarousel(int type, HttpCallback httpCallback);
        void getSearchRecord(HttpCallback httpCallback);
        void getConfig(HttpCallback httpCallback);
        void getImageTextContent(ImageTextContentOnBean bean, HttpCallback callback);
        void getHelpAccountRecordDetails(CollectInfosOnBean collectInfosOnBean,HttpCallback callback);

        void getNewsClass( HttpCallback httpCallback);
        void getOneClassification( HttpCallback httpCallback);
    }
}
