/*
 * Handles membership: it lists the user's qualifications and user info by GET, and starts an
 * upgrade by posting the Gson-serialised UserUpgradeOnBean. Responses are passed to the caller's
 * HttpCallback.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.UserUpgradeOnBean;
import com.brivolix.junlv.mvp.contract.MemberManagementContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

public class MemberManagementModel implements MemberManagementContract.Model {
    Gson mGson = new Gson();

    @Override
    public void getMemberlist(HttpCallback callback) {//查询个人资格列表
        OkHttps.get("", "/api/memberlist", callback);
    }

    @Override
    public void getUserUpgrade(UserUpgradeOnBean userUpgradeOnBean, HttpCallback callback) {//发起升级
        OkHttps.post(mGson.toJson(userUpgradeOnBean), "/api/userUpgrade", callback);
    }

    @Override
    public void getUserInfo(HttpCallback callback) {//获取个人信息
        // Same userInfo GET as HomeModel.getUserInfo.
        OkHttps.get("", "/api/userInfo", callback);
    }
}
