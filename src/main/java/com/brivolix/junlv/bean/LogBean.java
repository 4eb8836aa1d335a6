package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 登录结果 /api/login：token 及有效期 expire（毫秒）
 */
public class LogBean implements Serializable {
    public String token;
    public int expire;
}
