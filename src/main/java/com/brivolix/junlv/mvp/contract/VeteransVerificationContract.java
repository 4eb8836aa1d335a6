/*
 * Declares the presenter, view and model for veteran verification, which submits a
 * MilitaryDocumentOnBean and uploads pictures. Presenter methods take the request bean, and the
 * Model methods add an HttpCallback. The View callbacks of the same name receive the outcome, and
 * getMilitaryDocument carries no data back.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.MilitaryDocumentOnBean;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

//创建模板的统一规范，防止接口混乱
public interface VeteransVerificationContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        //请求军中证明的接口业务需求
        public abstract void getMilitaryDocument(MilitaryDocumentOnBean militaryDocumentOnBean);

        //图片的业务需求
        public abstract void getPicture(PictureOnBean pictureOnBean);
    }

    /**
     * getPicture returns two strings to the view, while getMilitaryDocument only signals
     * completion.
     */
    interface View extends IBaseView {
        //请求军中证明的接口业务回调
        void getMilitaryDocument();

        //图片的业务的回调
        void getPicture(String msg, String s);
    }

    interface Model extends BaseModel {
        //请求军中证明的接口网络请求
        void getMilitaryDocument(MilitaryDocumentOnBean militaryDocumentOnBean, HttpCallback callback);

        //图片的网络请求
        void getPicture(PictureOnBean pictureOnBean, HttpCallback callback);
    }
}
