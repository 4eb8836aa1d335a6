/*
 * Drives face-to-face registration against a stub backend that is started for each test and
 * stopped after it. One account is logged in and registers a new phone number using the SMS code
 * that the backend recorded. The test then logs in as the new account and checks that its user
 * info names the first account as inviter.
 */
package com.brivolix.junlv.account;

import static com.brivolix.junlv.account.Accounts.toastAfter;
import static com.brivolix.junlv.account.Accounts.type;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.activity.RegisterActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.StubBackend;

/** Face-to-face register: the new user's inviter is the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
  private StubBackend backend;

  @Before
  public void startBackend() throws Exception {
    backend = AppRunner.startBackend();
  }

  @After
  public void stopBackend() {
    // The null check keeps teardown from throwing if startBackend failed before the field was
    // assigned.
    if (backend != null) backend.stop();
  }

  @Test
  public void registersANewUserInvitedByTheLoggedInOne() throws Exception {
    // The account logged in here is the one expected as parentUserAccount at the end.
    Session.logIn("13800000001", "123456");
    View page = Robolectric.buildActivity(RegisterActivity.class).setup().get().findViewById(android.R.id.content);
    type(page, R.id.write_phone_no, "13900000005");
    type(page, R.id.write_psw, "pass55");
    type(page, R.id.write_psw_two, "pass55");
    assertEquals("验证码已发送", toastAfter(page.findViewById(R.id.tv_send_verification_code)));
    // The code is read from the stub backend only after the send-code tap has produced its toast,
    // so a code exists for this number by then.
    type(page, R.id.et_log_code, Accounts.smsCode(backend, "13900000005"));
    assertEquals("注册成功", toastAfter(page.findViewById(R.id.register_button)));

    // Logging in with the chosen password also shows that registration stored it.
    Session.logIn("13900000005", "pass55");
    JsonObject info = Session.answer("/api/userInfo", null).getAsJsonObject("data");
    assertEquals("13800000001", info.get("parentUserAccount").getAsString());
    assertEquals("老兵张三", info.get("parentUserName").getAsString());
  }
}
