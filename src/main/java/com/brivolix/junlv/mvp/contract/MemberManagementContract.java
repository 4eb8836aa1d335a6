/*
 * Defines the MVP contract for a member screen that loads user info, loads a member list and
 * submits an upgrade. Each Presenter method mirrors a Model method that adds an HttpCallback, and
 * each View method of the same name receives that request's result.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.MemberlistBean;
import com.brivolix.junlv.bean.UserInfoBean;
import com.brivolix.junlv.bean.UserUpgradeOnBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

public interface MemberManagementContract {

    interface View extends IBaseView {
        void getUserInfo(UserInfoBean userInfoBean);

        void getMemberlist(ArrayList<MemberlistBean> list);

        /**
         * The upgrade outcome reaches the View as a single String code rather than a bean.
         */
        void getUserUpgrade(String code);

    }

    interface Model extends BaseModel {
        /**
         * getUserInfo and getMemberlist take only the callback, so no request bean is sent for
         * them.
         */
        void getUserInfo(HttpCallback callback);

        void getMemberlist(HttpCallback callback);

        void getUserUpgrade(UserUpgradeOnBean onBean, HttpCallback callback);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getUserInfo();

        public abstract void getMemberlist();

        public abstract void getUserUpgrade(UserUpgradeOnBean onBean);

    }
}
