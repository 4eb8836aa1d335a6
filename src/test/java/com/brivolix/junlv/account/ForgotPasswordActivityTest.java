/*
 * Drives the reset-password screen against the stub backend with the seed phone and a new password
 * typed twice before each test. Sending the code makes the backend record an SMS code, which
 * Accounts.smsCode reads back. Each click goes through Accounts.toastAfter, which waits past the
 * double-click guard and returns the toast shown. Session.login then checks on the backend which
 * password works.
 */
package com.brivolix.junlv.account;

import static com.brivolix.junlv.account.Accounts.toastAfter;
import static com.brivolix.junlv.account.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.activity.ForgotPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.StubBackend;

/** Reset password: phone, SMS code, the new password twice. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {
  /**
   * Null when another backend already held the port; stopBackend skips it then.
   */
  private StubBackend backend;
  private ForgotPasswordActivity activity;
  private View page;

  @Before
  public void open() throws Exception {
    backend = AppRunner.startBackend();
    activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
    page = activity.findViewById(android.R.id.content);
    // The seed user, whose password is 123456 until a reset succeeds.
    type(page, R.id.write_phone_no, "13800000001");
    type(page, R.id.write_psw, "newpass1");
    type(page, R.id.write_psw_two, "newpass1");
  }

  @After
  public void stopBackend() {
    if (backend != null) backend.stop();
  }

  @Test
  public void newPasswordWorksAndTheOldOneNoLonger() throws Exception {
    assertEquals("验证码已发送", toastAfter(page.findViewById(R.id.tv_send_verification_code)));
    // The code the backend recorded for this phone, read once the send has gone through.
    type(page, R.id.et_log_code, Accounts.smsCode(backend, "13800000001"));
    assertEquals("密码修改成功", toastAfter(page.findViewById(R.id.register_button)));
    assertTrue(activity.isFinishing());
    // Straight to the backend: the new password logs in with code 0 and the old one is refused.
    assertEquals(0, Session.login("13800000001", "newpass1").get("code").getAsInt());
    assertEquals("密码错误", Session.login("13800000001", "123456").get("msg").getAsString());
  }

  @Test
  public void refusesMismatchAMissingOrWrongCodeAndAnUnknownPhone() throws Exception {
    View submit = page.findViewById(R.id.register_button);
    type(page, R.id.write_psw_two, "newpass2");
    // The mismatch is reported before the missing code, so the checks run in this order.
    assertEquals("两次密码不一致！", toastAfter(submit));
    type(page, R.id.write_psw_two, "newpass1");
    assertEquals("请输入验证码！", toastAfter(submit));
    toastAfter(page.findViewById(R.id.tv_send_verification_code));
    String code = Accounts.smsCode(backend, "13800000001");
    // Types a code sure to differ from the sent one: 000000 unless that was sent, then 111111.
    type(page, R.id.et_log_code, code.equals("000000") ? "111111" : "000000");
    assertEquals("验证码错误", toastAfter(submit));
    type(page, R.id.write_phone_no, "13900000009");
    assertEquals("该手机号未注册", toastAfter(submit));
    assertFalse(activity.isFinishing());
    // None of the refused submits changed the stored password.
    assertEquals(0, Session.login("13800000001", "123456").get("code").getAsInt());
  }
}
