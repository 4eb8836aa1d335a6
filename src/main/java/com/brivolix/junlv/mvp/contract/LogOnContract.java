/*
 * Defines the MVP contract for logging on, registering and updating a password. Each Presenter
 * method takes a request bean. The matching Model method takes the same bean plus an HttpCallback
 * instead of returning a value. The View methods carry the results back, and of these only the
 * logon success carries data, as a LogBean.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.LogBean;
import com.brivolix.junlv.bean.LogOnBean;
import com.brivolix.junlv.bean.PhoneNumberCodeOnBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

public interface LogOnContract {

    /**
     * The View declares two getPhoneNumberCode overloads: the no-argument one carries no data,
     * while the other takes a LogOnBean and an HttpCallback, the same shape as the Model's request
     * methods.
     */
    interface View extends IBaseView {
        void getPhoneNumberCode(LogOnBean onBean, HttpCallback callback);

        void getPhoneNumberCode();

        /**
         * Logon results reach the View only here, as a LogBean, even though the request side is
         * typed as LogOnBean.
         */
        void getLogOnSuccess(LogBean logBean);

        void getRegister();

        void getUpdatePwd();

    }

    interface Model extends BaseModel {

        /**
         * The code request alone uses PhoneNumberCodeOnBean; logon, register and password update
         * all share LogOnBean.
         */
        void getPhoneNumberCode(PhoneNumberCodeOnBean onBean, HttpCallback callback);

        void getLogOn(LogOnBean onBean, HttpCallback callback);

        void getRegister(LogOnBean onBean, HttpCallback callback);

        void getUpdatePwd(LogOnBean onBean, HttpCallback callback);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getPhoneNumberCode(PhoneNumberCodeOnBean onBean);

        public abstract void getLogOn(LogOnBean onBean);

        public abstract void getRegister(LogOnBean onBean);

        public abstract void getUpdatePwd(LogOnBean onBean);

    }
}
