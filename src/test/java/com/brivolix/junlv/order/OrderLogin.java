package com.brivolix.junlv.order;

import com.brivolix.junlv.bean.ConfigBean;
import com.brivolix.junlv.bean.UserInfoBean;
import com.brivolix.junlv.reconstitution.api.OkHttps;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Logs the seed user (who has a paid, a shipped and a received order) in on the stub backend, as the app's login does. */
final class OrderLogin {
  private OrderLogin() {}

  static void login() throws IOException {
    OkHttps.apiToken = null;
    OkHttps.apiToken = call("/api/login", "{\"mobile\":\"13800000001\",\"password\":\"123456\"}").getAsJsonObject().get("token").getAsString();
    WholeConfig.configBean = new Gson().fromJson(call("/api/config", null), ConfigBean.class);
    WholeConfig.mUserInfoBean = new Gson().fromJson(call("/api/userInfo", null), UserInfoBean.class);
  }

  /** The data of a backend call as the logged-in user; a failure answer throws with its message. */
  static JsonElement call(String path, String json) throws IOException {
    Request.Builder req = new Request.Builder().url(OkHttps.baseUrl + path + (OkHttps.apiToken == null ? "" : "?token=" + OkHttps.apiToken));
    if (json != null) req.post(RequestBody.create(MediaType.parse("application/json"), json));
    JsonObject answer = new Gson().fromJson(new OkHttpClient().newCall(req.build()).execute().body().string(), JsonObject.class);
    if (answer.get("code").getAsInt() != 0) throw new IOException(answer.get("msg").getAsString());
    return answer.get("data");
  }

  /** The user's order by id as the backend holds it. */
  static JsonObject order(String id) throws IOException {
    return call("/api/orderDetails", "{\"userOrderId\":\"" + id + "\"}").getAsJsonObject();
  }

  /** Adds a delivery address (北京市北京市朝阳区) and answers its id. */
  static int addAddress() throws IOException {
    call("/api/addAddress", "{\"userName\":\"张三\",\"userPhoneNumber\":\"13800000001\",\"provinceId\":0,\"cityId\":0,\"countyId\":2,\"addressDetails\":\"光华路1号\"}");
    com.google.gson.JsonArray all = call("/api/address", null).getAsJsonArray();
    return all.get(all.size() - 1).getAsJsonObject().get("id").getAsInt();
  }
}
