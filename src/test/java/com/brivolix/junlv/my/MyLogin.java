package com.brivolix.junlv.my;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.brivolix.junlv.bean.ConfigBean;
import com.brivolix.junlv.bean.UserInfoBean;
import com.brivolix.junlv.reconstitution.api.OkHttps;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Logs the seed user in on the stub backend and sets what the app's login and start set. */
final class MyLogin {
  private MyLogin() {}

  static final String MOBILE = "13800000001";

  static void login() throws IOException {
    JsonObject log = (JsonObject) call("/api/login", "{\"mobile\":\"" + MOBILE + "\",\"password\":\"123456\"}");
    OkHttps.apiToken = log.get("token").getAsString();
    RuntimeEnvironment.getApplication().getSharedPreferences("log_on", Context.MODE_PRIVATE).edit()
        .putString("mobile", MOBILE).putString("token", OkHttps.apiToken).putInt("expire", log.get("expire").getAsInt())
        .putString("login_time", new SimpleDateFormat("yyyyMMdd").format(new Date())).commit();
    WholeConfig.configBean = new Gson().fromJson(call("/api/config", null), ConfigBean.class);
    WholeConfig.mUserInfoBean = user();
  }

  /** Lets the app's click guard (one click per 500 ms) pass the next click. */
  static void clickGap() {
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
  }

  static UserInfoBean user() throws IOException {
    return new Gson().fromJson(call("/api/userInfo", null), UserInfoBean.class);
  }

  /** The data of a backend call (GET without a body); fails on a failure answer. */
  static JsonElement call(String path, String json) throws IOException {
    Request.Builder req = new Request.Builder().url(OkHttps.baseUrl + path + (OkHttps.apiToken == null ? "" : "?token=" + OkHttps.apiToken));
    if (json != null) req.post(RequestBody.create(MediaType.parse("application/json"), json));
    String body = new OkHttpClient().newCall(req.build()).execute().body().string();
    JsonObject answer = new Gson().fromJson(body, JsonObject.class);
    if (answer.get("code").getAsInt() != 0) throw new IOException(answer.get("msg").getAsString());
    return answer.get("data");
  }
}
