package com.brivolix.junlv.shop;

import android.content.Context;

import com.brivolix.junlv.bean.CommodityInfosBean;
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

import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Logs the seed user in on the stub backend as the app's login does, and calls the backend as that user. */
final class ShopLogin {
  private ShopLogin() {}

  static void login() throws IOException {
    OkHttps.apiToken = null;
    WholeConfig.configBean = new Gson().fromJson(call("/api/config", null), ConfigBean.class);
    JsonObject log = call("/api/login", "{\"mobile\":\"13800000001\",\"password\":\"123456\"}").getAsJsonObject();
    OkHttps.apiToken = log.get("token").getAsString();
    // what the login screen keeps, which the main screen reads back on start
    RuntimeEnvironment.getApplication().getSharedPreferences("log_on", Context.MODE_PRIVATE).edit()
        .putString("mobile", "13800000001").putString("token", OkHttps.apiToken).putInt("expire", log.get("expire").getAsInt())
        .putString("login_time", new SimpleDateFormat("yyyyMMdd").format(new Date())).commit();
    WholeConfig.mUserInfoBean = new Gson().fromJson(call("/api/userInfo", null), UserInfoBean.class);
  }

  /** The data of a backend call; a failure answer throws with its message. */
  static JsonElement call(String path, String json) throws IOException {
    JsonObject answer = answer(path, json);
    if (answer.get("code").getAsInt() != 0) throw new IOException(answer.get("msg").getAsString());
    return answer.get("data");
  }

  static JsonObject answer(String path, String json) throws IOException {
    Request.Builder req = new Request.Builder().url(OkHttps.baseUrl + path + (OkHttps.apiToken == null ? "" : "?token=" + OkHttps.apiToken));
    req.post(RequestBody.create(MediaType.parse("application/json"), json == null ? "" : json));
    return new Gson().fromJson(new OkHttpClient().newCall(req.build()).execute().body().string(), JsonObject.class);
  }

  /** A product of the Home list (home.json) as its adapters pass it on. */
  static CommodityInfosBean product(int id) throws IOException {
    for (JsonElement e : call("/api/commodityInfos", "{\"currPage\":1,\"pageSize\":50}").getAsJsonObject().getAsJsonArray("list")) {
      if (e.getAsJsonObject().get("id").getAsInt() == id) return new Gson().fromJson(e, CommodityInfosBean.class);
    }
    throw new IOException("no product " + id);
  }
}
