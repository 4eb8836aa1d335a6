package com.brivolix.junlv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import org.robolectric.RuntimeEnvironment;

/** What the app's start (config) and login set, and direct calls to the stub backend to read what it holds. */
public final class Session {
  private Session() {}

  /** The seed user (password 123456). */
  public static final String MOBILE = "13800000001";

  /** Loads the config as the launcher does; logs the seed user in when asked. */
  public static void start(boolean login) throws IOException {
    OkHttps.apiToken = null;
    WholeConfig.mUserInfoBean = null;
    WholeConfig.configBean = new Gson().fromJson(call("/api/config", null), ConfigBean.class);
    if (login) logIn(MOBILE, "123456");
  }

  /** What the app holds once logged in: the saved login, the token and the user of /api/userInfo. */
  public static void logIn(String mobile, String password) throws IOException {
    OkHttps.apiToken = keepLogin(mobile, password);
    WholeConfig.mUserInfoBean = user();
  }

  /** Logs in on the stub backend and keeps only what the login screen keeps ("log_on", read back on the app's start); the token. */
  public static String keepLogin(String mobile, String password) throws IOException {
    JsonObject answer = login(mobile, password);
    if (answer.get("code").getAsInt() != 0) throw new IOException(answer.get("msg").getAsString());
    JsonObject log = answer.getAsJsonObject("data");
    RuntimeEnvironment.getApplication().getSharedPreferences("log_on", Context.MODE_PRIVATE).edit()
        .putString("mobile", mobile).putString("token", log.get("token").getAsString())
        .putInt("expire", log.get("expire").getAsInt())
        .putString("login_time", new SimpleDateFormat("yyyyMMdd").format(new Date())).commit();
    return log.get("token").getAsString();
  }

  /** The backend's answer to a login. */
  public static JsonObject login(String mobile, String password) throws IOException {
    return answer("/api/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}");
  }

  /** The logged-in user as the backend holds it. */
  public static UserInfoBean user() throws IOException {
    return new Gson().fromJson(call("/api/userInfo", null), UserInfoBean.class);
  }

  /** The data of a backend call (GET when json is null); fails on a failure answer. */
  public static JsonElement call(String path, String json) throws IOException {
    JsonObject answer = answer(path, json);
    if (answer.get("code").getAsInt() != 0) throw new IOException(answer.get("msg").getAsString());
    return answer.get("data");
  }

  /** The whole answer (code, msg, data) of a backend call as the app's token holder. */
  public static JsonObject answer(String path, String json) throws IOException {
    Request.Builder req = new Request.Builder().url(OkHttps.baseUrl + path + (OkHttps.apiToken == null ? "" : "?token=" + OkHttps.apiToken));
    if (json != null) req.post(RequestBody.create(MediaType.parse("application/json"), json));
    String body = new OkHttpClient().newCall(req.build()).execute().body().string();
    return new Gson().fromJson(body, JsonObject.class);
  }

  /** All text shown in the view tree (visible views only), joined by "|". */
  public static String texts(View v) {
    if (v.getVisibility() != View.VISIBLE) return "";
    StringBuilder s = new StringBuilder();
    if (v instanceof TextView) s.append(((TextView) v).getText()).append('|');
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
    return s.toString();
  }

  /** The first visible TextView showing exactly this text. */
  public static View withText(View v, String text) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      View found = withText(((ViewGroup) v).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }

  /** The list row (the RecyclerView's child) that shows this text. */
  public static View row(View root, String text) {
    View v = withText(root, text);
    while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
    return v;
  }

  /** The shown dialog holding the comment input (loading dialogs come and go besides it). */
  public static android.app.Dialog commentDialog() {
    for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
      if (d.isShowing() && d.findViewById(com.brivolix.junlv.R.id.et_comment) != null) return d;
    }
    return null;
  }
}
