package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 登录结果 /api/login：token 及有效天数 expire
 */
public class LogBean implements Serializable {
    public String token;
    public int expire;
}
