/*
 * Defines the MVP contract for the personal centre: user info, account data, exiting the logon and
 * medal level details. Each Presenter method has a same-named Model method, and each View method
 * receives the matching result.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.UserAccountBean;
import com.brivolix.junlv.bean.UserInfoBean;
import com.brivolix.junlv.bean.UserMedalLevelDetailsBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

public interface MyContract {

    interface View extends IBaseView {
        void getUserInfo(UserInfoBean userInfoBean);

        void getUserAccount(UserAccountBean accountBean);

        /**
         * Exiting the logon is acknowledged with no data.
         */
        void getExitLogOnSuccess();

        void getUserMedalLevelDetails(UserMedalLevelDetailsBean userMedalLevelDetailsBean);
    }

    /**
     * All four Model methods take only an HttpCallback, so none of these requests carries a
     * request bean.
     */
    interface Model extends BaseModel {
        void getUserInfo(HttpCallback callback);

        void getUserAccount(HttpCallback callback);

        void getExitLogOn(HttpCallback callback);

        void getUserMedalLevelDetails(HttpCallback callback);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getUserInfo();

        public abstract void getUserAccount();

        public abstract void getExitLogOn();

        public abstract void getUserMedalLevelDetails();
    }
}
