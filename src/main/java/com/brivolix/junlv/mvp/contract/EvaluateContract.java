/*
 * Groups the View, Presenter and Model roles for a shop comment plus picture and annex requests,
 * the same picture and annex pair declared in ApplyReturnContract. View results for picture and
 * annex are strings; the comment result carries no data.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.AnnexOnBean;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.bean.ShopCommentOnBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

public interface EvaluateContract {

    /**
     * 单一入口对于V层其余的文字、图片操作等等，最后调到此处执行api
     */
    interface View extends IBaseView {
        void getShopComment();

        void getPicture(String url);

        void getAnnex(String accessory);
    }

    /**
     * 一些数据请求处理的参数都是通过src层传入
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Takes an orderNo that the Model counterpart has no parameter for.
         */
        public abstract void getShopComment(ShopCommentOnBean onBran, String orderNo);
        public abstract void getPicture(PictureOnBean onBran);
        public abstract void getAnnex(AnnexOnBean onBran);
    }

    /**
     *  只关注于数据处理
     */
    interface Model extends BaseModel {
        /**
         * Model methods take only the request bean and an HttpCallback.
         */
        void getShopComment(ShopCommentOnBean onBran, HttpCallback callback);
        void getPicture(PictureOnBean onBran, HttpCallback callback);
        void getAnnex(AnnexOnBean onBran, HttpCallback callback);
    }
}
