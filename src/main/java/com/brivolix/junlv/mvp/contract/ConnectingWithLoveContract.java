/*
 * Groups the View, Presenter and Model roles for loading the LoveRelay list: a LoveRelayListOnBean
 * request goes from the Presenter to the Model with an HttpCallback, and the View receives an
 * ArrayList of LoveRelayListBean.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.LoveRelayListBean;
import com.brivolix.junlv.bean.LoveRelayListOnBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

public interface ConnectingWithLoveContract {

    /**
     * 单一入口对于V层其余的文字、图片操作等等，最后调到此处执行api
     */
    interface View extends IBaseView {
        void getLoveRelayList(ArrayList<LoveRelayListBean> list);
    }

    /**
     * 一些数据请求处理的参数都是通过src层传入
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Takes the request bean only; the callback is added at the Model level.
         */
        public abstract void getLoveRelayList(LoveRelayListOnBean onBean);
    }

    /**
     * 只关注于数据处理
     */
    interface Model extends BaseModel {
        void getLoveRelayList(LoveRelayListOnBean onBean, HttpCallback callback);
    }
}
