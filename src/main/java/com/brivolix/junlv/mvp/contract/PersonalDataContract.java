/*
 * Defines the MVP contract for editing personal data: uploading a picture, saving updated user
 * info and loading user info. Presenter methods mirror Model methods that add an HttpCallback, and
 * the View receives the results.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.bean.UpdateUserInfoOnBean;
import com.brivolix.junlv.bean.UserInfoBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

public interface PersonalDataContract {
    interface View extends IBaseView {
        /**
         * The upload result arrives as a code String and a url String, the same shape as in the
         * merchant settlement contract.
         */
        void getPicture(String code, String url);

        void getUpdateUserInfo();

        void getUserInfo(UserInfoBean userInfoBean);

    }

    interface Model extends BaseModel {
        void getPicture(PictureOnBean onBean, HttpCallback callback);

        /**
         * The update uses UpdateUserInfoOnBean and is acknowledged to the View with no data.
         */
        void getUpdateUserInfo(UpdateUserInfoOnBean infoOnBean, HttpCallback callback);

        void getUserInfo(HttpCallback callback);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getPicture(PictureOnBean onBean);

        public abstract void getUpdateUserInfo(UpdateUserInfoOnBean infoOnBean);

        public abstract void getUserInfo();

    }
}
