/*
 * Sends the account requests: login, registration, sending a phone verification code and changing
 * the password. Login, registration and password change all serialise the same LogOnBean type, so
 * one bean type serves three endpoints. Each body is posted as Gson JSON with the caller's
 * HttpCallback.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.LogOnBean;
import com.brivolix.junlv.bean.PhoneNumberCodeOnBean;
import com.brivolix.junlv.mvp.contract.LogOnContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

public class LogOnModel implements LogOnContract.Model {
    Gson mGson = new Gson();

    @Override
    public void getLogOn(LogOnBean logOnBean, HttpCallback callback) {//登录接口
        OkHttps.post(mGson.toJson(logOnBean), "/api/login", callback);
    }

    @Override
    public void getRegister(LogOnBean logOnBean, HttpCallback callback) {//注册接口
        OkHttps.post(mGson.toJson(logOnBean), "/api/register", callback);
    }

    @Override
    public void getPhoneNumberCode(PhoneNumberCodeOnBean phoneNumberCodeOnBean, HttpCallback callback) {//发送手机号验证码
        // The only request here with its own bean type, PhoneNumberCodeOnBean.
        OkHttps.post(mGson.toJson(phoneNumberCodeOnBean), "/api/phoneNumberCode", callback);
    }

    @Override
    public void getUpdatePwd(LogOnBean logOnBean, HttpCallback callback) {//修改密码
        OkHttps.post(mGson.toJson(logOnBean), "/api/updatePwd", callback);
    }
}
