/*
 * Defines the MVP contract for a promotion screen that loads carousel items by an int type. The
 * Presenter passes the type to the Model with an HttpCallback, and the View receives the resulting
 * CarouselBean list.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.CarouselBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

public interface PromotionContract {

    interface View extends IBaseView {
        void getCarousel(ArrayList<CarouselBean> list);
    }

    interface Model extends BaseModel {
        /**
         * The same int type selector and CarouselBean result appear in the policy contract.
         */
        void getCarousel(int type, HttpCallback callback);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCarousel(int type);
    }
}
