/*
 * Defines the MVP contract for a paged collection list. The Presenter passes a CollectInfosOnBean
 * through to the Model along with an HttpCallback.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.CommodityInfosBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

public interface MyCollectioContract {

    interface View extends IBaseView {
        /**
         * totalPages comes with each page so the View can tell when no further pages remain.
         */
        void getCollectInfos(ArrayList<CommodityInfosBean> list, int totalPages);
    }

    interface Model extends BaseModel {
        void getCollectInfos(CollectInfosOnBean onBean, HttpCallback callback);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCollectInfos(CollectInfosOnBean onBean);
    }
}
