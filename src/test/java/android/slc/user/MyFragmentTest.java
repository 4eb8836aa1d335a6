/*
 * Logs in as lisi, then hosts the fragment returned by UserLocalServiceImpl.getMyFragment in a
 * plain AppCompatActivity. It checks that the user's name "李四" is shown and that clicking the "设置"
 * row starts SettingActivity.
 */
package android.slc.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.slc.SlcTestSupport;
import android.slc.sys.ui.SettingActivity;
import android.slc.user.repository.local.UserLocalServiceImpl;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brivolix.junlv.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.StubBackend;

/** The scaffold's "my" page: the logged-in user and the way to the settings. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
  private StubBackend backend;

  @Before public void setUp() throws Exception {
    backend = AppRunner.startBackend();
    SlcTestSupport.startScaffold();
    SlcTestSupport.login("lisi", "123456");
  }

  @After public void tearDown() { if (backend != null) backend.stop(); }

  @Test public void showsTheUserAndOpensTheSettings() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    Fragment my = (Fragment) new UserLocalServiceImpl().getMyFragment();
    // commitNow attaches the fragment synchronously, so my.getView() is ready for the queries
    // below.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
    // The condition never holds, so this idles 500 ms so the user's data can reach the views.
    AppRunner.idleUntil(() -> false, 500);
    assertTrue(SlcTestSupport.views(my.getView(), TextView.class).stream().anyMatch(t -> "李四".contentEquals(t.getText())));

    ((android.view.View) SlcTestSupport.views(my.getView(), TextView.class).stream()
        .filter(t -> "设置".contentEquals(t.getText())).findFirst().get().getParent()).performClick();
    AppRunner.idleUntil(() -> false, 500);
    // The start is recorded on the application's shadow, so it is read there, not from the host
    // activity.
    assertEquals(SettingActivity.class.getName(),
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
  }
}
