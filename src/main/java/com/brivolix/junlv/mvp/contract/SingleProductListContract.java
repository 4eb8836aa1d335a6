/*
 * Defines the three roles of the single-product list screen. The Presenter takes a
 * CommodityInfosOnBran request and passes it to the Model along with an HttpCallback. The View
 * then receives the resulting list of CommodityInfosBean together with a page count.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.CommodityInfosBean;
import com.brivolix.junlv.bean.CommodityInfosOnBran;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

//创建模板的统一规范，防止接口混乱
public interface SingleProductListContract {
    /**
     * Bound to this contract's View and Model through BasePresenter's type parameters.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        //请求单一商品数据的业务需求
        public abstract void getCommodityInfos(CommodityInfosOnBran code);
    }

    interface View extends IBaseView {
        void getCommodityInfos(ArrayList<CommodityInfosBean> commodityInfosBeans,
                               int pageCount);
    }

    interface Model extends BaseModel {
        //请求单一商品数据的网络请求
        void getCommodityInfos(CommodityInfosOnBran code, HttpCallback callback);
    }
}
