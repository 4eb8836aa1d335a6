/*
 * Logs in as lisi, opens UserInfoActivity and checks the name and "后端组" on screen. It then follows
 * the password menu item to EditPassWordActivity. menu fires a menu id on the first Toolbar in the
 * window. On the edit screen, saving with the third field empty, and then with a third value that
 * differs from the second, should each show its own toast.
 */
package android.slc.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.slc.SlcTestSupport;
import android.slc.user.ui.EditPassWordActivity;
import android.slc.user.ui.UserInfoActivity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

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
public class UserInfoActivityTest {
  private StubBackend backend;

  @Before public void setUp() throws Exception {
    backend = AppRunner.startBackend();
    SlcTestSupport.startScaffold();
    SlcTestSupport.login("lisi", "123456");
  }

  @After public void tearDown() { if (backend != null) backend.stop(); }

  private static void menu(Activity activity, int id) {
    // The menu action runs through the Toolbar's menu, the same path as a tap on the menu item.
    SlcTestSupport.views(activity.getWindow().getDecorView(), Toolbar.class).get(0).getMenu().performIdentifierAction(id, 0);
  }

  @Test public void userInfoLeadsToPasswordChecks() throws Exception {
    Activity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    List<TextView> texts = SlcTestSupport.views(info.getWindow().getDecorView(), TextView.class);
    assertTrue(texts.stream().anyMatch(t -> "李四".contentEquals(t.getText())));
    assertTrue(texts.stream().anyMatch(t -> "后端组".contentEquals(t.getText())));
    menu(info, R.id.action_pass_word);
    Activity edit = AppRunner.followNext(info, 5_000);
    assertEquals(EditPassWordActivity.class, edit.getClass());

    List<EditText> edits = SlcTestSupport.views(edit.getWindow().getDecorView(), EditText.class);
    // The third field is left empty, so the first save fails the emptiness check.
    edits.get(0).setText("123456");
    edits.get(1).setText("654321");
    menu(edit, R.id.action_save);
    assertEquals("内容不能为空", SlcTestSupport.toast());
    // Resetting makes the next toast read the message from the mismatch check, not the earlier
    // one.
    ShadowToast.reset();
    // "654320" differs from "654321" in the second field, so the save fails the new-password
    // comparison.
    edits.get(2).setText("654320");
    menu(edit, R.id.action_save);
    assertEquals("两次输入的新密码不一致", SlcTestSupport.toast());
  }
}
