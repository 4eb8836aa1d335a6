/*
 * Groups the View, Presenter and Model roles for a recruit list and a recruit detail request. The
 * list request takes a CollectInfosOnBean, the same request type other contracts use for their
 * list queries, and the View gets the list together with an int type.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.RecruitDetailsBean;
import com.brivolix.junlv.bean.RecruitDetailsOnBean;
import com.brivolix.junlv.bean.RecruitOnBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

public interface EntrepreneurshipEmploymentContract {

    /**
     * 单一入口对于V层其余的文字、图片操作等等，最后调到此处执行api
     */
    interface View extends IBaseView {
        void getRecruit(ArrayList<RecruitOnBean> list,int type);
        void getRecruitDetails(RecruitDetailsOnBean onBean);
    }

    /**
     * 一些数据请求处理的参数都是通过src层传入
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getRecruit(CollectInfosOnBean onBean);
        /**
         * The detail request takes a RecruitDetailsBean, while the View receives a
         * RecruitDetailsOnBean.
         */
        public abstract void getRecruitDetails(RecruitDetailsBean onBean);
    }

    /**
     * 数据处理
     */
    interface Model extends BaseModel {
        void getRecruit(CollectInfosOnBean onBean, HttpCallback callback);
        void getRecruitDetails( RecruitDetailsBean onBean, HttpCallback callback);
    }
}
