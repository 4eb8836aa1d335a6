/*
 * Defines the MVP contract for a bank card screen covering five operations: adding, listing,
 * setting a default, removing and loading bank totals. Each Presenter method matches a Model
 * method that adds an HttpCallback, and View methods of the same names receive the results.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.AddBankOnBean;
import com.brivolix.junlv.bean.BankTotalBean;
import com.brivolix.junlv.bean.ListBankUserInfoBean;
import com.brivolix.junlv.bean.UserBankInfoisDefaultOnBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

public interface MyBankCardContract {

    interface View extends IBaseView {
        /**
         * Add, set-default and remove are acknowledged with no data, so the View must reload the
         * list if it needs fresh contents.
         */
        void getAddBank();

        void getListBankUserInfo(ArrayList<ListBankUserInfoBean> list);

        void getUserBankInfoisDefault();

        void getRemoveBankInfo();

        void getBankTotal(ArrayList<BankTotalBean> list);
    }

    interface Model extends BaseModel {

        void getAddBank(AddBankOnBean onBean, HttpCallback callback);

        void getListBankUserInfo(HttpCallback callback);

        /**
         * Setting the default and removing both send a UserBankInfoisDefaultOnBean, so one request
         * bean serves both operations.
         */
        void getUserBankInfoisDefault(UserBankInfoisDefaultOnBean onBean, HttpCallback callback);

        void getRemoveBankInfo(UserBankInfoisDefaultOnBean onBean, HttpCallback callback);

        /**
         * Listing and totals take only the callback, with no request bean.
         */
        void getBankTotal(HttpCallback callback);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getAddBank(AddBankOnBean onBean);

        public abstract void getListBankUserInfo();

        public abstract void getUserBankInfoisDefault(UserBankInfoisDefaultOnBean onBean);

        public abstract void getRemoveBankInfo(UserBankInfoisDefaultOnBean onBean);

        public abstract void getBankTotal();

    }
}
