package com.brivolix.junlv.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brivolix.junlv.AppRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.robolectric.shadows.ShadowToast;

import stubs.backend.StubBackend;

/** Shared steps of the account tests: typing, clicking for a toast, the SMS code a person would read. */
final class Accounts {
  private Accounts() {}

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
