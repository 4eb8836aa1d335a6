/*
 * Groups the address screen's three roles: the View receives results, the Presenter takes requests
 * from the screen, and the Model performs them. Each Presenter method has a Model method with the
 * same name and arguments plus an HttpCallback, through which the result comes back instead of a
 * return value.
 */
package com.brivolix.junlv.mvp.contract;

import com.brivolix.junlv.bean.AddAddressOnBran;
import com.brivolix.junlv.bean.AddressBean;
import com.brivolix.junlv.bean.DelAddressBean;
import com.brivolix.junlv.bean.UpdataAddressBean;
import com.brivolix.junlv.mvp.base.BaseModel;
import com.brivolix.junlv.mvp.base.BasePresenter;
import com.brivolix.junlv.mvp.base.IBaseView;
import com.brivolix.junlv.reconstitution.api.HttpCallback;

import java.util.ArrayList;

public interface AddressContract {

    /**
     * 单一入口对于V层其余的文字、图片操作等等，最后调到此处执行api
     */
    interface View extends IBaseView {

        void getAddressSuccess(ArrayList<AddressBean.dataList> addressList);

        /**
         * Single-entry overload of getAddressSuccess, beside the list form above.
         */
        void getAddressSuccess(AddressBean.dataList address);

        /**
         * Add, delete and update completions carry no data.
         */
        void getAddAddressSuccess();

        void getDelAddressSuccess();

        void getupdataAddress();
    }

    /**
     * 一些数据请求处理的参数都是通过src层传入
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getAddress();

        /**
         * Overload of getAddress that takes a DelAddressBean as its request.
         */
        public abstract void getAddress(DelAddressBean bean);

        public abstract void getAddAddress(AddAddressOnBran bran);

        public abstract void getupdataAddress(UpdataAddressBean bran);

        public abstract void getDelAddress(DelAddressBean bean);

    }

    /**
     *只关注于数据处理
     */
    interface Model extends BaseModel {
        void getAddress(HttpCallback callback);

        void getAddress(DelAddressBean bean, HttpCallback callback);

        void getAddAddress(AddAddressOnBran bran, HttpCallback callback);

        void getupdataAddress(UpdataAddressBean bran, HttpCallback callback);

        void getDelAddress(DelAddressBean bean, HttpCallback callback);


    }
}
