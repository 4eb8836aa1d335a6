/*
 * Defines the MVP contract for a paged message list. The Presenter forwards a CollectInfosOnBean
 * to the Model together with an HttpCallback.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.ListMsgContentBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

public interface NoticeContract {

    interface View extends IBaseView {
        /**
         * totalPages accompanies each page so the View can detect the last page.
         */
        void getListMsgContent(ArrayList<ListMsgContentBean> list, int totalPages);
    }

    interface Model extends BaseModel {
        /**
         * The request reuses CollectInfosOnBean, shared with the collection and wallet contracts.
         */
        void getListMsgContent(CollectInfosOnBean onBean, HttpCallback callback);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getListMsgContent(CollectInfosOnBean onBean);

    }
}
