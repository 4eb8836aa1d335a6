/*
 * Declares the presenter, view and model for four veteran-group requests: adding a veteran,
 * uploading a picture, fetching the user's info and fetching a veteran list with a page count.
 * Each abstract presenter method takes the request bean. The Model method of the same name takes
 * that bean plus an HttpCallback. The View method of the same name receives the outcome.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.AddVeteranOnBean;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.bean.UserInfoBean;
import com.brivolix.junlv.bean.VeteranListBean;
import com.brivolix.junlv.bean.VeteranListOnBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

//创建模板的统一规范，防止接口混乱
public interface VeteranRunningRegimentContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 添加老兵
         *
         * @param addVeteranOnBean
         */
        public abstract void getAddVeteran(AddVeteranOnBean addVeteranOnBean);

        //图片的业务需求
        public abstract void getPicture(PictureOnBean pictureOnBean);

        /**
         * 个人信息
         */
        public abstract void getUserInfo();

        //请求老兵人数数据的业务需求
        public abstract void getVeteranList(VeteranListOnBean code);
    }

    /**
     * getAddVeteran has no parameters, so the view is told only that the add finished and gets no
     * data about the added veteran.
     */
    interface View extends IBaseView {
        /**
         * 添加老兵
         */
        void getAddVeteran();

        //图片的回调
        void getPicture(String msg, String s);

        /**
         * 个人信息
         */
        void getUserInfo(UserInfoBean msg);

        void getVeteranList(ArrayList<VeteranListBean> veteranListBeans, int pageCount);
    }

    /**
     * getUserInfo takes no request bean; only the callback is passed, unlike the other three
     * requests.
     */
    interface Model extends BaseModel {
        /**
         * 添加老兵的请求
         *
         * @param addVeteranOnBean
         * @param callback
         */
        void getAddVeteran(AddVeteranOnBean addVeteranOnBean, HttpCallback callback);

        //图片的网络请求
        void getPicture(PictureOnBean pictureOnBean, HttpCallback callback);

        /**
         * 个人信息
         *
         * @param callback
         */
        void getUserInfo(HttpCallback callback);

        //请求老兵人数数据的网络请求
        void getVeteranList(VeteranListOnBean code, HttpCallback callback);
    }
}
