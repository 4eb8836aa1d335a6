/*
 * Defines the MVP contract for a product details page: loading details, collect and
 * cancel-collect, shop collect, adding to the cart and paging comments. Each Presenter method
 * mirrors a same-named Model method that adds an HttpCallback. The View receives details, a
 * collect flag, acknowledgements or a comment page.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.AddCartShopBean;
import com.brivolix.junlv.bean.CollectBean;
import com.brivolix.junlv.bean.CommentsBean;
import com.brivolix.junlv.bean.CommentsOnBean;
import com.brivolix.junlv.bean.CommodityDetailsBean;
import com.brivolix.junlv.bean.CommodityDetailsOnBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

public interface ProductDetailsContract {

    interface View extends IBaseView {
        void getCommodityDetails(CommodityDetailsBean commodityDetailsBean);

        /**
         * The collect result reaches the View as a boolean flag, while cancelling and shop collect
         * pass no data.
         */
        void getCollect(boolean isCollect);

        void getCancelCollect();

        void getShopCollect();

        /**
         * Comment pages carry totalPages for paging.
         */
        void getComments(ArrayList<CommentsBean> list, int totalPages);
    }

    interface Model extends BaseModel {

        void getCommodityDetails(CommodityDetailsOnBean onBean, HttpCallback callback);

        /**
         * One CollectBean type serves as the request for collect, cancel-collect and shop collect.
         */
        void getCollect(CollectBean collectBean, HttpCallback callback);

        void getCancelCollect(CollectBean collectBean, HttpCallback callback);

        void getShopCollect(CollectBean collectBean, HttpCallback callback);

        /**
         * Adding to the cart sends an AddCartShopBean.
         */
        void getAddCartShop(AddCartShopBean onBean, HttpCallback callback);

        void getComments(CommentsOnBean onBean, HttpCallback callback);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getCommodityDetails(CommodityDetailsOnBean onBean);

        public abstract void getCollect(CollectBean collectBean);

        public abstract void getCancelCollect(CollectBean collectBean);

        public abstract void getShopCollect(CollectBean collectBean);

        public abstract void getAddCartShop(AddCartShopBean onBean);

        public abstract void getComments(CommentsOnBean onBean);

    }
}
