/*
 * Groups the View, Presenter and Model roles for one request: loading every classification, which
 * needs no input and comes back to the View as a list of
 * OneClassificationBean.OneClassificationItem.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.OneClassificationBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

public interface CategoryContract {

    /**
     * 单一入口对于V层其余的文字、图片操作等等，最后调到此处执行api
     */
    interface View extends IBaseView {
        void getAllClassification(ArrayList<OneClassificationBean.OneClassificationItem> sickList);
    }

    /**
     * 一些数据请求处理的参数都是通过src层传入
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getAllClassification();
    }

    /**
     * 只关注于数据处理
     */
    interface Model extends BaseModel {
        /**
         * The only input is the callback that carries the result.
         */
        void getAllClassification(HttpCallback callback);
    }
}
