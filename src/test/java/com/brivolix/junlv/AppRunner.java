package com.brivolix.junlv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.brivolix.junlv.reconstitution.api.OkHttps;
import com.brivolix.junlv.sys.IndexActivity;

import java.io.IOException;
import java.net.BindException;
import java.security.Permission;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.StubBackend;

/** Drives the app as a person would under Robolectric: the stub backend, the launcher, the consent dialog. */
public final class AppRunner {
  private AppRunner() {}

  /**
   * Starts the stub backend on the port the manifest names (or -Dstub.port, which the app is then
   * pointed at); null when one already listens there.
   */
  public static StubBackend startBackend() throws IOException {
    StubBackend backend = new StubBackend(null);
    int port = Integer.getInteger("stub.port", StubBackend.DEFAULT_PORT);
    try {
      backend.start(port);
      if (port != StubBackend.DEFAULT_PORT) OkHttps.baseUrl = "http://127.0.0.1:" + port;
      return backend;
    } catch (BindException e) {
      return null;
    }
  }

  /** Runs the main looper (its clock too) until the condition holds; real time passes for OkHttp and Rx timers. */
  public static boolean idleUntil(BooleanSupplier done, long timeoutMs) {
    long end = System.currentTimeMillis() + timeoutMs;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      if (done.getAsBoolean()) return true;
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return false;
      }
    }
    return done.getAsBoolean();
  }

  /** Lets the app's click guard (one click per 500 ms) pass the next click. */
  public static void clickGap() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
  }

  /** Starts the launcher. */
  public static Activity startLauncher() {
    return Robolectric.buildActivity(IndexActivity.class).setup().get();
  }

  /** Waits for the consent dialog (null when consent was given before). */
  public static Dialog awaitConsentDialog() {
    idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000);
    return ShadowDialog.getLatestDialog();
  }

  /** Runs the action and catches the process exit it ends in: the exit status, or null when it did not exit. */
  public static Integer exitOf(Runnable action) {
    SecurityManager before = System.getSecurityManager();
    System.setSecurityManager(new SecurityManager() {
      @Override public void checkPermission(Permission perm) {}
      @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
    });
    try {
      action.run();
      return null;
    } catch (SecurityException e) {
      return Integer.valueOf(e.getMessage().substring("exit ".length()));
    } finally {
      System.setSecurityManager(before);
    }
  }

  /** Waits for the activity to start another one and starts that one; null when none started. */
  public static Activity followNext(Activity from, long timeoutMs) throws ClassNotFoundException {
    Intent[] next = new Intent[1];
    idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, timeoutMs);
    if (next[0] == null) return null;
    Class<? extends Activity> cls = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(cls, next[0]).setup().get();
    idleUntil(() -> false, 500);
    return activity;
  }
}
