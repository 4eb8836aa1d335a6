package com.brivolix.junlv;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.StubBackend;

/**
 * Starts the app under Robolectric (not a test: surefire's default includes do not match this name)
 * from the launcher (splash, consent accepted, config loaded, main tabs), then, with
 * -Dapp.activity=<class>, that screen with -Dapp.extras=key=value,... (string extras; an
 * int/long/boolean value is put as that type).
 * Prints the visible screen's text and writes target/run/<Activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

  public static void main(String[] args) {
    System.exit(JUnitCore.runClasses(RunApp.class).wasSuccessful() ? 0 : 1);
  }

  @Test
  public void run() throws Exception {
    StubBackend backend = AppRunner.startBackend();
    try {
      // the app as a person starts it: launcher, consent accepted, config loaded, main tabs
      Activity index = AppRunner.startLauncher();
      Dialog consent = AppRunner.awaitConsentDialog();
      if (consent != null) consent.findViewById(R.id.bt_yes).performClick();
      Activity activity = AppRunner.followNext(index, 20_000);
      if (activity == null) activity = index;
      String name = System.getProperty("app.activity", "");
      if (!name.isEmpty()) {
        Intent intent = new Intent();
        for (String pair : System.getProperty("app.extras", "").split(",")) {
          int i = pair.indexOf('=');
          if (i > 0) putExtra(intent, pair.substring(0, i), pair.substring(i + 1));
        }
        activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        AppRunner.idleUntil(() -> false, 3000);
      }
      View root = activity.getWindow().getDecorView();
      System.out.println("== " + activity.getClass().getName());
      dump(root);
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      File out = new File("target/run/" + activity.getClass().getSimpleName() + ".png");
      out.getParentFile().mkdirs();
      try (FileOutputStream fos = new FileOutputStream(out)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
      }
      System.out.println("screenshot: " + out.getAbsolutePath());
    } finally {
      if (backend != null) backend.stop();
    }
  }

  private static void putExtra(Intent intent, String key, String value) {
    if (value.matches("-?\\d{1,9}")) intent.putExtra(key, Integer.parseInt(value));
    else if (value.matches("-?\\d+")) intent.putExtra(key, Long.parseLong(value));
    else if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
    else intent.putExtra(key, value);
  }

  /** The text of every shown TextView, in screen order. */
  private static void dump(View v) {
    if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      System.out.println(((TextView) v).getText());
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i));
    }
  }
}
