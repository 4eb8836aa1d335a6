/*
 * Groups the View, Presenter and Model roles for one order request: the Presenter takes a
 * ConfirmOrderOnBean, the Model runs it with an HttpCallback, and the View receives the answer as
 * a single string.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.ConfirmOrderOnBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

public interface ConfirmOrderContract {

    /**
     * 单一入口对于V层其余的文字、图片操作等等，最后调到此处执行api
     */
    interface View extends IBaseView {
        void getOrder(String json);
    }

    /**
     * 一些数据请求处理的参数都是通过src层传入
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getOrder(ConfirmOrderOnBean onBran);
    }

    /**
     * 只关注于数据处理
     */
    interface Model extends BaseModel {

        void getOrder(ConfirmOrderOnBean confirmOrderOnBean, HttpCallback httpCallback);
    }
}
