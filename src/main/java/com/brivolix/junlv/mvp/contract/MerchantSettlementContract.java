/*
 * Defines the MVP contract for a merchant settlement form: loading first-level classifications,
 * uploading a picture and saving the business. Each Presenter call mirrors a Model call that adds
 * an HttpCallback, and the same-named View method receives the outcome.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.OneClassificationBean;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.bean.SaveBusinessOnBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

public interface MerchantSettlementContract {

    interface View extends IBaseView {
        /**
         * The list elements are the nested OneClassificationItem type, not OneClassificationBean
         * itself.
         */
        void getOneClassification(ArrayList<OneClassificationBean.OneClassificationItem> list);

        /**
         * The picture result arrives as two Strings, a code and a url, with no wrapping bean.
         */
        void getPicture(String code, String url);


        /**
         * Saving returns nothing to the View beyond the call itself.
         */
        void getSaveBusiness();

    }

    interface Model extends BaseModel {

        void getOneClassification(HttpCallback callback);

        void getPicture(PictureOnBean onBean, HttpCallback callback);

        void getSaveBusiness(SaveBusinessOnBean onBean, HttpCallback callback);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getOneClassification();

        public abstract void getPicture(PictureOnBean onBean);

        public abstract void getSaveBusiness(SaveBusinessOnBean onBean);
    }
}
