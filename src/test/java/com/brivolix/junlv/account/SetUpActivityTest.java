/*
 * Covers the settings screen against a per-test stub backend, with an account logged in during
 * setup. The logout test opens the main tabs and then settings, and taps exit. It checks that both
 * screens finish and the login screen starts. It also checks that the in-memory token, cached user
 * info and stored token are cleared, that the backend refuses the old token, and that a gated home
 * button then asks the user to log in. The version test loads the config from the backend, sets an
 * older remote version, and follows the update dialog into a browser intent before checking the
 * privacy row.
 */
package com.brivolix.junlv.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.activity.LogOnActivity;
import com.brivolix.junlv.activity.PrivacyPolicyActivity;
import com.brivolix.junlv.activity.SetUpActivity;
import com.brivolix.junlv.bean.ConfigBean;
import com.brivolix.junlv.reconstitution.api.OkHttps;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.reconstitution.ui.main.FirstActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.StubBackend;

/** Settings: log out, the version row, the privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class SetUpActivityTest {
  private StubBackend backend;

  @Before
  public void startBackend() throws Exception {
    backend = AppRunner.startBackend();
    // Because this runs before every test, both tests start with a token in OkHttps.apiToken.
    Session.logIn("13800000001", "123456");
  }

  @After
  public void stopBackend() {
    if (backend != null) backend.stop();
  }

  @Test
  public void logOutEndsTheTokenAndClosesTheMainTabs() throws Exception {
    // The token is kept so it can be sent again after logout, to show that the backend no longer
    // accepts it.
    String token = OkHttps.apiToken;
    // The main tabs are built first so the test can check that logging out from settings also
    // finishes them.
    Activity main = Robolectric.buildActivity(FirstActivity.class).setup().get(); // the main tabs under 设置
    SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
    setUp.findViewById(R.id.tv_exit).performClick();

    assertTrue(main.isFinishing());
    assertTrue(setUp.isFinishing());
    Intent next = shadowOf(setUp).getNextStartedActivity();
    assertEquals(LogOnActivity.class.getName(), next.getComponent().getClassName());
    // Defaulting to -1 makes the assertion fail if the "mid" extra is absent rather than set to 0.
    assertEquals(0, next.getIntExtra("mid", -1));
    // The token is cleared asynchronously, so the checks below first wait up to 10 seconds for
    // apiToken to become empty.
    AppRunner.idleUntil(() -> OkHttps.apiToken.isEmpty(), 10_000);
    assertNull(WholeConfig.mUserInfoBean);
    // With "?" as the default, the assertion passes only if a token entry exists and holds the
    // empty string.
    assertEquals("", setUp.getSharedPreferences("log_on", 0).getString("token", "?"));
    // The old token is restored for this single request and cleared again right after, so the rest
    // of the test runs logged out.
    OkHttps.apiToken = token;
    assertEquals("请先登录", Session.answer("/api/userInfo", null).get("msg").getAsString());
    OkHttps.apiToken = "";

    // a gated screen asks to log in again
    Activity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
    // A predicate that is never true idles the looper for the full 2 seconds, giving the new main
    // screen time for its startup work.
    AppRunner.idleUntil(() -> false, 2_000);
    first.findViewById(R.id.iv_home_message).performClick();
    AppRunner.idleUntil(() -> false, 500);
    TextView ask = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
    assertEquals("你还未登录，请登录...", ask.getText().toString());
  }

  @Test
  public void versionRowOffersTheDownloadPageAndPrivacyOpens() throws Exception {
    WholeConfig.configBean = new Gson().fromJson(Session.call("/api/config", null), ConfigBean.class);
    WholeConfig.configBean.androidVersion = "1.0.1";
    SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
    assertEquals("检测到新版本", ((TextView) setUp.findViewById(R.id.tv_renew)).getText().toString());
    // the version check runs only when WholeConfig.mUpdated asks for it
    assertEquals("当前为最新版", Accounts.toastAfter(setUp.findViewById(R.id.rl_go_download)));
    // With mUpdated set, the second tap brings up the update dialog instead of the up-to-date
    // toast.
    WholeConfig.mUpdated = true;
    Accounts.toastAfter(setUp.findViewById(R.id.rl_go_download));
    AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("修复已知问题", ((TextView) update.findViewById(R.id.cotent)).getText().toString());
    // Confirming should open the download page, so the next intent must be ACTION_VIEW with
    // configBean.downloadUrlPage as its data.
    update.findViewById(R.id.sure).performClick();
    Intent browser = shadowOf(setUp).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertEquals(WholeConfig.configBean.downloadUrlPage, browser.getDataString());

    setUp.findViewById(R.id.rl_privacyPolicy).performClick();
    assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(setUp).getNextStartedActivity().getComponent().getClassName());
  }
}
