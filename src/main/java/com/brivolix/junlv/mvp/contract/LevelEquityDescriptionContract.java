/*
 * Groups the View, Presenter and Model roles for two requests without input: the medal level list
 * and the user's current medal level details. Each Presenter request has a Model method of the
 * same name taking only an HttpCallback, and the View receives either a list or one details bean.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.MedalLevelListBean;
import com.brivolix.junlv.bean.UserMedalLevelDetailsBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

public interface LevelEquityDescriptionContract {

    /**
     * 单一入口对于V层其余的文字、图片操作等等，最后调到此处执行api
     */
    interface View extends IBaseView {
        void getUserMedalLevelDetails(UserMedalLevelDetailsBean bran);
        void getMedalLevelList(ArrayList<MedalLevelListBean> list);
    }

    /**
     * 一些数据请求处理的参数都是通过src层传入
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        //等级说明
        public abstract void getMedalLevelList();
        //用户当前完成等级权益
        public abstract void getUserMedalLevelDetails();
    }

    /**
     * 只关注于数据处理
     */
    interface Model extends BaseModel {
        void getMedalLevelList(HttpCallback callback);
        void getUserMedalLevelDetails(HttpCallback callback);
    }
}
