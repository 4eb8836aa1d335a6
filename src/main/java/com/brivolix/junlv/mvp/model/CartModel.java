/*
 * Sends shopping-cart requests: listing the cart, adding an item and removing items. Requests that
 * carry a bean post its Gson JSON. The list request posts an empty string, and each response goes
 * to the caller's HttpCallback.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.RemoveCartShopBean;
import com.brivolix.junlv.bean.UpdateUserCartShopOnBean;
import com.brivolix.junlv.mvp.contract.CartContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

public class CartModel implements CartContract.Model {
    Gson mGson = new Gson();

    @Override
    public void getCartShopList(HttpCallback callback) {//获取个人的购物车列表
        // No bean is needed, so an empty string is passed as the body.
        OkHttps.post("", "/api/cartShopList", callback);
    }

    @Override
    public void getUpdateUserCartShop(UpdateUserCartShopOnBean updateUserCartShopOnBean, HttpCallback callback) { //添加商品到购物车
        OkHttps.post(mGson.toJson(updateUserCartShopOnBean), "/api/updateUserCartShop", callback);
    }

    @Override
    public void getRemoveCartShop(RemoveCartShopBean removeCartShopBean, HttpCallback callback) {//移除购物车
        OkHttps.post(mGson.toJson(removeCartShopBean), "/api/removeCartShop", callback);
    }
}
