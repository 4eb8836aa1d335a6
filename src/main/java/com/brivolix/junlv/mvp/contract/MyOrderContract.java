/*
 * Defines the MVP contract for orders: a paged order list, order details, paying, completing,
 * cancelling and removing an order. Each Presenter method mirrors a Model method that adds an
 * HttpCallback. The View receives list data, a detail bean, a payment url, or a bare
 * acknowledgement.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.OrderCompleteOnDean;
import com.brivolix.junlv.bean.OrderDetailsOnBean;
import com.brivolix.junlv.bean.OrderNoPayOnBean;
import com.brivolix.junlv.bean.UserOrderListBean;
import com.brivolix.junlv.bean.UserOrderListOnBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

public interface MyOrderContract {

    interface View extends IBaseView {
        /**
         * This receives a page number, where other paged contracts here pass totalPages.
         */
        void getUserOrderList(ArrayList<UserOrderListBean> list, int page);

        /**
         * Details are delivered in the same UserOrderListBean type used for list rows.
         */
        void getOrderDetails(UserOrderListBean userOrderListBean);

        /**
         * Paying an order yields a single url String.
         */
        void getOrderNoPay(String url);

        void getOrderComplete();

        void getCancelOrder();

        void getRemoveOrder();

    }

    interface Model extends BaseModel {

        void getUserOrderList(UserOrderListOnBean onBean, HttpCallback callback);

        void getOrderDetails(OrderDetailsOnBean onBean, HttpCallback callback);

        void getOrderNoPay(OrderNoPayOnBean onBean, HttpCallback callback);

        /**
         * Complete, cancel and remove all send an OrderCompleteOnDean, so one bean identifies the
         * order for all three.
         */
        void getOrderComplete(OrderCompleteOnDean onBean, HttpCallback callback);

        void getCancelOrder(OrderCompleteOnDean onBean, HttpCallback callback);

        void getRemoveOrder(OrderCompleteOnDean onBean, HttpCallback callback);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getUserOrderList(UserOrderListOnBean onBean);

        public abstract void getOrderDetails(OrderDetailsOnBean onBean);

        public abstract void getOrderNoPay(OrderNoPayOnBean onBean);

        public abstract void getOrderComplete(OrderCompleteOnDean onBean);

        public abstract void getCancelOrder(OrderCompleteOnDean onBean);

        public abstract void getRemoveOrder(OrderCompleteOnDean onBean);

    }
}
