/*
 * Defines the MVP contract for a wallet screen that shows account data and two paged record lists.
 * Each Presenter method mirrors a same-named Model method that adds an HttpCallback. The View
 * receives the account bean or a page of records with the total page count.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.ExpenditureAccountRecordBean;
import com.brivolix.junlv.bean.ListAccountRecordDetailsOnBean;
import com.brivolix.junlv.bean.UserAccountBean;
import com.brivolix.junlv.bean.listAccountRecordDetailsBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

public interface MyWalletContract {

    interface View extends IBaseView {
        void getUserAccount(UserAccountBean accountBean);

        /**
         * Both record lists deliver totalPages with each page so the View can stop paging.
         */
        void getExpenditureAccountRecord(ArrayList<ExpenditureAccountRecordBean> list, int totalPages);

        void getListAccountRecordDetails(ArrayList<listAccountRecordDetailsBean> list, int totalPages);
    }

    interface Model extends BaseModel {
        void getUserAccount(HttpCallback callback);

        /**
         * The expenditure request reuses CollectInfosOnBean, the same request bean as the
         * collection and notice lists, while the detail records use
         * ListAccountRecordDetailsOnBean.
         */
        void getExpenditureAccountRecord(CollectInfosOnBean onBean, HttpCallback callback);

        void getListAccountRecordDetails(ListAccountRecordDetailsOnBean onBean, HttpCallback callback);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * The account request carries no bean.
         */
        public abstract void getUserAccount();

        public abstract void getExpenditureAccountRecord(CollectInfosOnBean onBean);

        public abstract void getListAccountRecordDetails(ListAccountRecordDetailsOnBean onBean);

    }
}
