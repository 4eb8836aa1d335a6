/*
 * Tests the settings screen's preference entries against a local stub backend, which is started
 * before each test and stopped after it. clickSetting logs in as zhangsan, opens SettingActivity,
 * clicks one preference by key in the fragment inside R.id.container, and returns the activity
 * started next. It returns null when nothing starts within ten seconds. One test follows a newer
 * version through to a download URL that the backend serves. Another restarts the backend with a
 * version equal to the app's and expects a toast. A third checks the about page and the user info
 * page.
 */
package android.slc.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.slc.SlcTestSupport;
import android.slc.extras.system.config.ConstantsSystem;
import android.slc.extras.system.entify.AppVersions;
import android.slc.sys.ui.AboutWeActivity;
import android.slc.sys.ui.SettingActivity;
import android.slc.sys.ui.UpDataActivity;
import android.slc.user.ui.UserInfoActivity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.blankj.utilcode.util.AppUtils;
import com.brivolix.junlv.AppRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
  private StubBackend backend;

  @Before public void setUp() throws Exception {
    backend = AppRunner.startBackend();
    SlcTestSupport.startScaffold();
  }

  @After public void tearDown() { if (backend != null) backend.stop(); }

  private Activity clickSetting(String key) throws Exception {
    SlcTestSupport.login("zhangsan", "123456");
    FragmentActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
    // The condition never holds, so this idles 300 ms so the preference fragment can attach before
    // it is looked up.
    AppRunner.idleUntil(() -> false, 300);
    PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) setting.getSupportFragmentManager().findFragmentById(R.id.container);
    fragment.findPreference(key).performClick();
    // The test where the version is not newer shows that this returns null when no activity starts
    // in time.
    return AppRunner.followNext(setting, 10_000);
  }

  @Test public void newerVersionOpensUpdate() throws Exception {
    Activity update = clickSetting("check_for_updates");
    assertEquals(UpDataActivity.class, update.getClass());
    // "1.1.0" is the version name the default backend data reports as newer.
    AppVersions shown = (AppVersions) update.getIntent().getSerializableExtra(ConstantsSystem.Key.KEY_UP_DATE);
    assertEquals("1.1.0", shown.getVersionName());
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppRunner.idleUntil(() -> false, 300);
    String url = shadowOf(update).getNextStartedActivity().getDataString();
    // The URL is fetched over real HTTP from the running backend; a 200 shows it points at a file
    // that backend serves.
    try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
      assertEquals(200, r.code());
    }
  }

  @Test public void versionNotNewerShowsLatest() throws Exception {
    // The backend is stopped first so the new one can bind the same port.
    backend.stop();
    Path dir = Files.createTempDirectory("slc");
    // There is one login-capable user, so clickSetting still works. The version code equals the
    // app's own, so the check finds nothing newer.
    Files.write(dir.resolve("scaffold.json"), ("{\"scUsers\": [{\"userId\": 2, \"deptId\": 0, \"userName\": \"zhangsan\", \"password\": \"123456\", \"status\": \"0\"}],"
        + " \"scVersions\": [{\"versionCode\": " + AppUtils.getAppVersionCode() + ", \"versionName\": \"now\"}]}").getBytes(StandardCharsets.UTF_8));
    backend = new StubBackend(dir.toString());
    backend.start(Integer.getInteger("stub.port", StubBackend.DEFAULT_PORT));
    assertNull(clickSetting("check_for_updates"));
    assertEquals("已是最新版本", SlcTestSupport.toast());
  }

  @Test public void aboutShowsVersionAndUserInfoShowsUser() throws Exception {
    Activity about = clickSetting("about_we");
    assertEquals(AboutWeActivity.class, about.getClass());
    assertTrue(SlcTestSupport.views(about.getWindow().getDecorView(), TextView.class).stream()
        .anyMatch(t -> t.getText().toString().equals("当前版本：" + AppUtils.getAppVersionName())));
    // The second clickSetting logs in again and builds a fresh settings screen, independent of the
    // about page.
    Activity info = clickSetting("personal_information");
    assertEquals(UserInfoActivity.class, info.getClass());
    assertTrue(SlcTestSupport.views(info.getWindow().getDecorView(), TextView.class).stream()
        .anyMatch(t -> t.getText().toString().equals("前端组")));
  }
}
