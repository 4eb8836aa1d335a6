package com.brivolix.junlv.article;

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

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** What the app's start (config) and login set, and direct calls to the stub backend to read what it holds. */
public final class Session {
  private Session() {}

  /** Loads the config as the launcher does; logs the seed user in when asked. */
  public static void start(boolean login) throws IOException {
    OkHttps.apiToken = null;
    WholeConfig.mUserInfoBean = null;
    WholeConfig.configBean = new Gson().fromJson(call("/api/config", null), ConfigBean.class);
    if (!login) return;
    OkHttps.apiToken = call("/api/login", "{\"mobile\":\"13800000001\",\"password\":\"123456\"}").getAsJsonObject().get("token").getAsString();
    WholeConfig.mUserInfoBean = new Gson().fromJson(call("/api/userInfo", null), UserInfoBean.class);
  }

  /** The data of a backend call (GET when json is null); fails on a failure answer. */
  public static JsonElement call(String path, String json) throws IOException {
    Request.Builder req = new Request.Builder().url(OkHttps.baseUrl + path + (OkHttps.apiToken == null ? "" : "?token=" + OkHttps.apiToken));
    if (json != null) req.post(RequestBody.create(MediaType.parse("application/json"), json));
    String body = new OkHttpClient().newCall(req.build()).execute().body().string();
    JsonObject answer = new Gson().fromJson(body, JsonObject.class);
    if (answer.get("code").getAsInt() != 0) throw new IOException(answer.get("msg").getAsString());
    return answer.get("data");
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
