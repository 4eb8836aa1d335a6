/*
 * Declares the presenter, view and model for the withdrawal screen, which loads the user's bank
 * card list and account funds. Neither request needs a bean: the presenter methods take no
 * parameters and the Model methods take only an HttpCallback. The View receives a list of
 * ListBankUserInfoBean and a UserAccountBean.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.ListBankUserInfoBean;
import com.brivolix.junlv.bean.UserAccountBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

//创建模板的统一规范，防止接口混乱
public interface WithdrawalContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        //请求我的银行卡的数据的业务需求
        public abstract void getListBankUserInfo();

        /**
         * 请求用户账户资金
         */
        public abstract void getUserAccount();
    }

    /**
     * The two callbacks are separate, so the card list and the funds can arrive in either order.
     */
    interface View extends IBaseView {
        //请求我的银行卡的数据的业务回调
        void getListBankUserInfo(ArrayList<ListBankUserInfoBean> listBankUserInfoBeans);

        /**
         * 请求用户账户资金的回调
         *
         * @param userAccountBean
         */
        void getUserAccount(UserAccountBean userAccountBean);
    }

    interface Model extends BaseModel {
        //请求我的银行卡的数据的网络请求
        void getListBankUserInfo(HttpCallback callback);

        /**
         * 请求用户账户资金的网络请求
         *
         * @param callback
         */
        void getUserAccount(HttpCallback callback);
    }
}
