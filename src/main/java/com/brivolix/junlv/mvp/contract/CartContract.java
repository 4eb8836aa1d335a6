/*
 * Groups the View, Presenter and Model roles for the shopping cart: loading the cart list,
 * removing items and updating a cart entry. Each Presenter request has a Model method of the same
 * name that adds an HttpCallback.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.CartShopListBean;
import com.brivolix.junlv.bean.RemoveCartShopBean;
import com.brivolix.junlv.bean.UpdateUserCartShopOnBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

public interface CartContract {

    /**
     * 单一入口对于V层其余的文字、图片操作等等，最后调到此处执行api
     */
    interface View extends IBaseView {
        //购物车列表回调  返回购物车集合
        void getCartShopList(ArrayList<CartShopListBean> list);
        //移除购物车回调
        void getRemoveCartShop();
    }

    /**
     * 一些数据请求处理的参数都是通过src层传入
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCartShopList();
        public abstract void getRemoveCartShop(RemoveCartShopBean removeCartShopBean);
        /**
         * The View declares callbacks only for the list and for removal, none for this update.
         */
        public abstract void getUpdateUserCartShop(UpdateUserCartShopOnBean updateUserCartShopOnBean);
    }

    /**
     * 数据请求
     */
    interface Model extends BaseModel {
        /**
         * Loading the cart needs no request data, only the callback.
         */
        void getCartShopList(HttpCallback callback);
        void getRemoveCartShop(RemoveCartShopBean removeCartShopBean,HttpCallback callback);
        void getUpdateUserCartShop(UpdateUserCartShopOnBean updateUserCartShopOnBean,HttpCallback callback);
    }
}
