package com.brivolix.junlv.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolix.junlv.reconstitution.api.OkHttps;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the Home-area tests. */
final class Home {
  private Home() {}

  /** Logs the seed user in on the stub backend and keeps the token where the login screen keeps it ("log_on"). */
  static void login() throws IOException {
    JsonObject log = call("/api/login", "{\"mobile\":\"13800000001\",\"password\":\"123456\"}").getAsJsonObject("data");
    RuntimeEnvironment.getApplication().getSharedPreferences("log_on", Context.MODE_PRIVATE).edit()
        .putString("token", log.get("token").getAsString()).putInt("expire", log.get("expire").getAsInt())
        .putString("login_time", new SimpleDateFormat("yyyyMMdd").format(new Date())).commit();
  }

  static JsonObject call(String path, String json) throws IOException {
    Request req = new Request.Builder().url(OkHttps.baseUrl + path)
        .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
    return new Gson().fromJson(new OkHttpClient().newCall(req).execute().body().string(), JsonObject.class);
  }

  /** Row i of a list, bound by its own adapter. */
  static View item(RecyclerView rv, int i) {
    RecyclerView.Adapter a = rv.getAdapter();
    RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
    a.bindViewHolder(h, i);
    return h.itemView;
  }

  /** Row i as the list lays it out (for adapters that read the holder's position). */
  static View shown(RecyclerView rv, int i) {
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 3000);
    return rv.findViewHolderForAdapterPosition(i).itemView;
  }

  /** Clicks after the click-debounce interval (500 ms) has passed. */
  static void click(View v) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    v.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The shown dialog whose views hold this text, or null. */
  static Dialog dialog(String text) {
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (d.getWindow() != null && has(d.getWindow().getDecorView(), text)) return d;
    }
    return null;
  }

  static boolean has(View v, String text) {
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
    }
    return false;
  }

  static Intent next() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }
}
