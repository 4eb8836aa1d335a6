package com.brivolix.junlv.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.bean.UserInfoBean;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.StubBackend;

/** Shared steps of the account tests: the app's own calls to the stub backend, the SMS code a person would read. */
final class Accounts {
  private Accounts() {}

  /** The envelope the backend answers to a POST (body null: GET) through the app's OkHttps. */
  static JsonObject call(String path, String body) {
    String[] answer = new String[1];
    HttpCallback cb = new HttpCallback() {
      @Override public void onFailure(String error) { answer[0] = "{\"code\":-1,\"msg\":\"" + error + "\"}"; }
      @Override public void onSuccess(String result) { answer[0] = result; }
    };
    if (body == null) OkHttps.get("", path, cb); else OkHttps.post(body, path, cb);
    AppRunner.idleUntil(() -> answer[0] != null, 10_000);
    return JsonParser.parseString(answer[0]).getAsJsonObject();
  }

  static JsonObject login(String mobile, String password) {
    return call("/api/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}");
  }

  /** What the app holds once logged in: the saved login, the token and the user of /api/userInfo. */
  static void logIn(String mobile, String password) {
    JsonObject log = login(mobile, password).getAsJsonObject("data");
    RuntimeEnvironment.getApplication().getSharedPreferences("log_on", 0).edit()
        .putString("mobile", mobile).putString("password", password).putString("token", log.get("token").getAsString())
        .putInt("expire", log.get("expire").getAsInt())
        .putString("login_time", new SimpleDateFormat("yyyyMMdd").format(new Date())).commit();
    OkHttps.apiToken = log.get("token").getAsString();
    WholeConfig.mUserInfoBean = new Gson().fromJson(call("/api/userInfo", null).get("data"), UserInfoBean.class);
  }

  static void type(View page, int id, String text) {
    ((EditText) page.findViewById(id)).setText(text);
  }

  /** Clicks as a person would (past the double-click guard) and returns the toast it brings. */
  static String toastAfter(View button) {
    ShadowToast.reset();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    button.performClick();
    AppRunner.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10_000);
    return ShadowToast.getTextOfLatestToast();
  }

  /** The code the SMS stand-in sent to the phone. */
  @SuppressWarnings("unchecked")
  static String smsCode(StubBackend backend, String mobile) throws ReflectiveOperationException {
    Field f = StubBackend.class.getDeclaredField("smsCodes");
    f.setAccessible(true);
    Map<String, String> codes = (Map<String, String>) f.get(backend);
    AppRunner.idleUntil(() -> codes.get(mobile) != null, 10_000);
    return codes.get(mobile);
  }
}
