/*
 * Fetches the user's medal level details and the full medal level list. Each is requested by
 * posting an empty string to its endpoint with the caller's HttpCallback. No Gson field is kept
 * because neither request carries data.
 */
package com.brivolix.junlv.mvp.model;

import com.brivolix.junlv.mvp.contract.LevelEquityDescriptionContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

public class LevelEquityDescriptionModel implements LevelEquityDescriptionContract.Model {


    @Override
    public void getUserMedalLevelDetails(HttpCallback callback) {//获取个人勋章等级信息
        OkHttps.post("", "/api/userMedalLevelDetails", callback);
    }

    @Override
    public void getMedalLevelList(HttpCallback callback) { //获取勋章列表
        OkHttps.post("", "/api/medalLevelList", callback);
    }
}
