/*
 * Tests the login screen against the stub backend, with a fresh LoginActivity built before each
 * test. submit fills the first two EditTexts with the account and the password and clicks the last
 * Button. The tests cover a login that stores the user, the password and auto-login and opens
 * MainActivity; the messages for an empty account and a wrong password; and the five-tap path to
 * the API address screen.
 */
package android.slc.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.slc.SlcTestSupport;
import android.slc.extras.user.repository.local.UserSp;
import android.slc.main_biz.ui.main.MainActivity;
import android.slc.sys.ui.ApiConfigActivity;
import android.slc.user.ui.LoginActivity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brivolix.junlv.AppRunner;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
  private StubBackend backend;
  /**
   * Built fresh in setUp for each test, so no test sees a screen another test has used.
   */
  private Activity login;

  @Before public void setUp() throws Exception {
    backend = AppRunner.startBackend();
    SlcTestSupport.startScaffold();
    UserSp.setAutoLogin(false); // kept in the store from an earlier test's login
    login = Robolectric.buildActivity(LoginActivity.class).setup().get();
  }

  @After public void tearDown() { if (backend != null) backend.stop(); }

  private void submit(String user, String password) {
    List<EditText> edits = SlcTestSupport.views(login.getWindow().getDecorView(), EditText.class);
    edits.get(0).setText(user);
    edits.get(1).setText(password);
    List<Button> buttons = SlcTestSupport.views(login.getWindow().getDecorView(), Button.class);
    buttons.get(buttons.size() - 1).performClick(); // the check boxes are Buttons too
  }

  @Test public void loginRemembersUserAndOpensMain() throws Exception {
    List<CheckBox> boxes = SlcTestSupport.views(login.getWindow().getDecorView(), CheckBox.class);
    // These two clicks toggle the two options whose stored effects (the saved password and
    // auto-login) are asserted below.
    boxes.get(0).performClick();
    boxes.get(1).performClick();
    submit("zhangsan", "123456");
    Activity next = AppRunner.followNext(login, 10_000);
    assertEquals(MainActivity.class, next.getClass());
    assertEquals("zhangsan", UserSp.getCurrentUser());
    assertEquals("123456", UserSp.getCurrentUserPassword());
    assertEquals(true, UserSp.isAutoLogin());
  }

  @Test public void emptyAccountAndWrongPasswordStayOnLogin() throws Exception {
    submit("", "123456");
    // The empty account is rejected without waiting, so this toast is already there when it is
    // read.
    assertEquals("请输入账号", SlcTestSupport.toast());
    // Clearing the toast shadow lets the next wait see only the toast from the wrong password.
    ShadowToast.reset();
    submit("zhangsan", "wrong");
    AppRunner.idleUntil(() -> ShadowToast.getLatestToast() != null, 10_000);
    assertEquals("用户名或密码错误", SlcTestSupport.toast());
    // A null result after one second shows that no activity was started.
    assertNull(AppRunner.followNext(login, 1_000));
  }

  @Test public void fiveQuickTapsOpenApiAddress() throws Exception {
    android.view.View area = login.findViewById(R.id.v_start_config_api);
    // Five taps in a row are needed here; the test gives them no pause in between.
    for (int i = 0; i < 5; i++) area.performClick();
    assertEquals(ApiConfigActivity.class, AppRunner.followNext(login, 5_000).getClass());
  }
}
