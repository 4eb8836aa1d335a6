/*
 * Checks how the home screen treats a saved login. setUp logs the seed user in through Session,
 * which writes today's date and the token to the log_on preferences, then clears the in-memory
 * token and user so that only the saved login remains. Each test starts FirstActivity and either
 * keeps the login or, after login_time is moved back, sees it cleared. It then taps the message
 * icon to show whether the login gate appears.
 */
package com.brivolix.junlv.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.activity.LogOnActivity;
import com.brivolix.junlv.activity.NoticeActivity;
import com.brivolix.junlv.reconstitution.api.OkHttps;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.reconstitution.ui.main.FirstActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.StubBackend;

/** The saved login on the home tab: kept within its expiry, cleared after it, then the gate asks to log in. */
@RunWith(RobolectricTestRunner.class)
public class LoginExpiredTest {
  private StubBackend backend;
  /**
   * The log_on preferences that Session.keepLogin wrote; mode 0 is MODE_PRIVATE, as the app opens
   * them.
   */
  private SharedPreferences sp;

  @Before
  public void loggedInBefore() throws Exception {
    backend = AppRunner.startBackend();
    Session.logIn("13800000001", "123456");
    // a fresh start of the app: only the saved login remains
    OkHttps.apiToken = null;
    WholeConfig.mUserInfoBean = null;
    sp = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("log_on", 0);
  }

  @After
  public void stopBackend() {
    if (backend != null) backend.stop();
  }

  private Activity startHome() {
    Activity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
    // A fixed wait of about 2 s, since the condition never holds, for the start-up checks
    // FirstActivity runs.
    AppRunner.idleUntil(() -> false, 2_000);
    return first;
  }

  @Test
  public void aLoginWithinItsExpiryIsKept() {
    String token = sp.getString("token", "");
    Activity first = startHome();
    // The user is loaded from the saved token asynchronously, so this waits up to 5 s before
    // comparing tokens.
    AppRunner.idleUntil(() -> WholeConfig.mUserInfoBean != null, 5_000);
    assertEquals(token, OkHttps.apiToken);
    first.findViewById(R.id.iv_home_message).performClick();
    // While logged in, the message icon opens NoticeActivity directly, with no gate.
    assertEquals(NoticeActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void anExpiredLoginIsClearedAndTheGateAsksToLogIn() {
    // Eight days back, 8 × 86,400,000 = 691,200,000 ms, is past the seven-day expire the backend's
    // login answer carries; login_time keeps only the day.
    String eightDaysAgo = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - 8 * 86_400_000L));
    sp.edit().putString("login_time", eightDaysAgo).commit();
    Activity first = startHome();
    assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    // The "?" default tells a removed key from one set to "": the token must remain present but
    // empty.
    assertEquals("", sp.getString("token", "?"));
    assertEquals("", OkHttps.apiToken);

    first.findViewById(R.id.iv_home_message).performClick();
    // Without a login the message icon shows this dialog instead of opening NoticeActivity.
    AlertDialog gate = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("你还未登录，请登录...", ((TextView) gate.findViewById(android.R.id.message)).getText().toString());
    gate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Gives the click's start request a moment on the main looper before reading the next started
    // activity.
    AppRunner.idleUntil(() -> false, 300);
    assertEquals(LogOnActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
  }
}
