/*
 * Groups the View, Presenter and Model roles for help data: account record details in two separate
 * variants, a help summary, a help project list and a single help project. Each Presenter request
 * has a Model method with the same name and arguments plus an HttpCallback. Both record detail
 * variants and the project list take a CollectInfosOnBean and report to the View with a list and
 * an int type.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.AppHelpProjectListBean;
import com.brivolix.junlv.bean.AppHelpProjectOnBean;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.HelpAccountRecordDetailsBean;
import com.brivolix.junlv.bean.HelpBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

public interface HelpContract {

    /**
     * 单一入口对于V层其余的文字、图片操作等等，最后调到此处执行api
     */
    interface View extends IBaseView {

        void getHelpAccountRecordDetails(ArrayList<HelpAccountRecordDetailsBean> list,int type);
        /**
         * Same parameters as getHelpAccountRecordDetails but a separate View method, paired with
         * the separate request of the same name.
         */
        void getHelpAccountRecordDetails1(ArrayList<HelpAccountRecordDetailsBean> list, int type);
        void getHelpSuccess(HelpBean bran);
        void getAppHelpProjectList(ArrayList<AppHelpProjectListBean> showSecondList,int type);
        void getAppHelpProject(AppHelpProjectListBean appHelpBean);
    }

    /**
     * 一些数据请求处理的参数都是通过src层传入
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getHelpAccountRecordDetails(CollectInfosOnBean onBean);
        public abstract void getHelpAccountRecordDetails1(CollectInfosOnBean onBean);
        /**
         * The help summary needs no input; it arrives at the View as a HelpBean.
         */
        public abstract void getHelp();
        public abstract void getAppHelpProject(AppHelpProjectOnBean onBran);
        public abstract void getAppHelpProjectList(CollectInfosOnBean onBean);
    }

    /**
     * 只关注于数据处理
     */
    interface Model extends BaseModel {
        void getHelpAccountRecordDetails(CollectInfosOnBean onBean, HttpCallback callback);
        void getHelpAccountRecordDetails1(CollectInfosOnBean onBean, HttpCallback callback);
        void getHelp(HttpCallback httpCallback);
        void getAppHelpProject( AppHelpProjectOnBean onBran, HttpCallback httpCallback);
        void getAppHelpProjectList(  CollectInfosOnBean onBean, HttpCallback httpCallback);
    }
}
