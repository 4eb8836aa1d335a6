/*
 * Groups the View, Presenter and Model roles for two content lists: image-text content and the
 * ListUeditor list. Presenter requests pass a request bean, and their Model counterparts report
 * back through an HttpCallback instead of a return value.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.ImageTextContentBean;
import com.brivolix.junlv.bean.ImageTextContentOnBean;
import com.brivolix.junlv.bean.ListUeditorBean;
import com.brivolix.junlv.bean.ListUeditorOnBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

public interface CaringVeteransContract {

    /**
     * 单一入口对于V层其余的文字、图片操作等等，最后调到此处执行api
     */
    interface View extends IBaseView {
        void getImageTextContent(ArrayList<ImageTextContentBean> list,int position,int size);
        void getListUeditor(ArrayList<ListUeditorBean> list,int position);
    }

    /**
     * 一些数据请求处理的参数都是通过src层传入
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * The position parameter has no Model counterpart; the View's result callback for this
         * request also carries a position, plus a size.
         */
        public abstract void getImageTextContent(ImageTextContentOnBean onBean,int position);
        public abstract void getListUeditor(ListUeditorOnBean onBean);
    }

    /**
     * 数据处理
     */
    interface Model extends BaseModel {
        void getImageTextContent(ImageTextContentOnBean onBean, HttpCallback callback);
        void getListUeditor(ListUeditorOnBean onBean, HttpCallback callback);
    }
}
