/*
 * Covers the login and register tabs of LogOnActivity against the stub backend. Each test opens
 * the activity on one tab through the mid extra, waits briefly, then takes that tab's page from
 * the ViewPager's adapter. Inputs are typed through Accounts.type and clicks go through
 * Accounts.toastAfter, which returns the toast each brings. Outcomes are checked three ways: the
 * activity started next, the saved log_on preferences, and direct backend calls through Session.
 */
package com.brivolix.junlv.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.activity.LogOnActivity;
import com.brivolix.junlv.reconstitution.api.OkHttps;
import com.brivolix.junlv.reconstitution.ui.main.FirstActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.StubBackend;

/** Log in and register on the two tabs of LogOnActivity. */
@RunWith(RobolectricTestRunner.class)
public class LogOnActivityTest {
  /**
   * Null when a backend already listened on the port, in which case stopBackend does nothing.
   */
  private StubBackend backend;

  @Before
  public void startBackend() throws Exception {
    backend = AppRunner.startBackend();
  }

  @After
  public void stopBackend() {
    if (backend != null) backend.stop();
  }

  private static LogOnActivity open(int mid) {
    // The mid extra picks the starting tab; the tests pair 0 with ll_login and 1 with ll_register.
    return Robolectric.buildActivity(LogOnActivity.class, new Intent().putExtra("mid", mid)).setup().get();
  }

  /** The page of the tab (0 登录, 1 注册). */
  private static View tab(FragmentActivity activity, int i) {
    // A fixed wait of about 300 ms, since the condition never holds, lets the pager attach its
    // fragments before their views are read.
    AppRunner.idleUntil(() -> false, 300);
    ViewPager pager = activity.findViewById(R.id.log_viewPager);
    return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
  }

  @Test
  public void logInSavesTheTokenAndOpensTheMainTabs() throws Exception {
    LogOnActivity logOn = open(0);
    View page = tab(logOn, 0);
    assertEquals(View.VISIBLE, page.findViewById(R.id.ll_login).getVisibility());
    Accounts.type(page, R.id.phone_no, "13800000001");
    Accounts.type(page, R.id.password_no, "123456");
    page.findViewById(R.id.tv_login_button).performClick();

    // A successful login starts FirstActivity; followNext waits up to 10 s for it, since the login
    // call runs off the main thread.
    Activity first = AppRunner.followNext(logOn, 10_000);
    assertTrue(first instanceof FirstActivity);
    assertTrue(logOn.isFinishing());
    SharedPreferences sp = logOn.getSharedPreferences("log_on", Context.MODE_PRIVATE);
    // 7 × 86,400,000 = 604,800,000 ms, seven days, which the app stores as an int.
    assertEquals(7 * 86_400_000, sp.getInt("expire", 0));
    assertEquals("13800000001", sp.getString("mobile", ""));
    // Only the mobile, token, expiry and login time are kept; the password is never saved.
    assertFalse(sp.contains("password"));
    // The app's in-memory token may be set a little after the screen switch, so this polls up to 5
    // s before comparing it with the saved one.
    AppRunner.idleUntil(() -> sp.getString("token", "").equals(OkHttps.apiToken), 5_000);
    assertEquals(sp.getString("token", ""), OkHttps.apiToken);
    // The saved token is valid: the backend answers userInfo for the seed user with it.
    assertEquals("老兵张三", Session.answer("/api/userInfo", null).getAsJsonObject("data").get("userName").getAsString());
  }

  @Test
  public void logInFailuresShowWhyAndStay() throws Exception {
    LogOnActivity logOn = open(0);
    View page = tab(logOn, 0);
    View button = page.findViewById(R.id.tv_login_button);
    // With both fields empty the first check to fail is the account check.
    assertEquals("账号不能为空！", Accounts.toastAfter(button));
    Accounts.type(page, R.id.phone_no, "13800000001");
    Accounts.type(page, R.id.password_no, "654321");
    assertEquals("密码错误", Accounts.toastAfter(button));
    Accounts.type(page, R.id.phone_no, "13900000000");
    // An unknown phone is reported as unregistered rather than as a wrong password.
    assertEquals("该手机号未注册", Accounts.toastAfter(button));
    assertNull(shadowOf(logOn).getNextStartedActivity());
    assertFalse(logOn.isFinishing());
  }

  @Test
  public void registerWithTheSmsCodeThenLogIn() throws Exception {
    LogOnActivity logOn = open(1);
    View page = tab(logOn, 1);
    assertEquals(View.VISIBLE, page.findViewById(R.id.ll_register).getVisibility());
    Accounts.type(page, R.id.phone_no_zc, "13900000002");
    Accounts.type(page, R.id.password_no_zc1, "abc123");
    Accounts.type(page, R.id.password_no_zc2, "abc123");
    // The inviter's phone, which the backend is expected to keep as parentUserAccount.
    Accounts.type(page, R.id.phone_no_zc_tj, "13800000001");
    TextView send = page.findViewById(R.id.tv_send_verification_code);
    assertEquals("验证码已发送", Accounts.toastAfter(send));
    // After sending, the button is disabled and shows a countdown until it can resend.
    assertFalse(send.isClickable());
    assertTrue(send.getText().toString().startsWith("重新发送("));
    Accounts.type(page, R.id.et_log_code, Accounts.smsCode(backend, "13900000002"));

    assertEquals("注册成功", Accounts.toastAfter(page.findViewById(R.id.register_button)));
    // Registration restarts LogOnActivity, which opens on the login tab with the new phone filled
    // in.
    Activity again = AppRunner.followNext(logOn, 5_000);
    assertTrue(again instanceof LogOnActivity);
    assertTrue(logOn.isFinishing());
    // the new account is filled in on the login tab and logs in; its inviter is kept
    View login = tab((FragmentActivity) again, 0);
    assertEquals("13900000002", ((EditText) login.findViewById(R.id.phone_no)).getText().toString());
    // Logs in directly through Session, which stores the token so the following answer call is
    // made as the new user.
    Session.logIn("13900000002", "abc123");
    JsonObject info = Session.answer("/api/userInfo", null).getAsJsonObject("data");
    assertEquals("13800000001", info.get("parentUserAccount").getAsString());
  }

  @Test
  public void registerRefusesDifferentPasswordsAWrongCodeAndAUsedPhone() throws Exception {
    LogOnActivity logOn = open(1);
    View page = tab(logOn, 1);
    View register = page.findViewById(R.id.register_button);
    Accounts.type(page, R.id.phone_no_zc, "13900000003");
    Accounts.type(page, R.id.password_no_zc1, "abc123");
    Accounts.type(page, R.id.password_no_zc2, "abc124");
    assertEquals("两次密码不一致！", Accounts.toastAfter(register));
    Accounts.type(page, R.id.password_no_zc2, "abc123");
    assertEquals("请输入验证码！", Accounts.toastAfter(register));
    Accounts.toastAfter(page.findViewById(R.id.tv_send_verification_code));
    String code = Accounts.smsCode(backend, "13900000003");
    // A code sure to differ from the one sent: 000000 unless that was the sent code.
    Accounts.type(page, R.id.et_log_code, code.equals("000000") ? "111111" : "000000");
    assertEquals("验证码错误", Accounts.toastAfter(register));
    // The backend refuses login with code 1 for this phone, so none of the refused submits created
    // the account.
    assertEquals(1, Session.login("13900000003", "abc123").get("code").getAsInt());

    Accounts.type(page, R.id.phone_no_zc, "13800000001");
    // The seed phone already has an account.
    assertEquals("该手机号已注册", Accounts.toastAfter(register));
    assertNull(shadowOf(logOn).getNextStartedActivity());
  }
}
