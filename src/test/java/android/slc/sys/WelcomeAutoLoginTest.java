/*
 * Checks that a saved user with auto-login on is logged in straight from the welcome screen into
 * MainActivity. setUp starts the backend, points the app at it, and grants the base permissions.
 * The test then stores the auto-login flag, the save-password flag, the user name and the password
 * in UserSp.
 */
package android.slc.sys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.slc.SlcTestSupport;
import android.slc.appbase.config.ConstantsBase;
import android.slc.appbase.vm.GlobalDataVm;
import android.slc.extras.user.repository.local.UserSp;
import android.slc.main_biz.ui.main.MainActivity;
import android.slc.sys.ui.WelcomeActivity;

import com.brivolix.junlv.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class WelcomeAutoLoginTest {
  private StubBackend backend;

  @Before public void setUp() throws Exception {
    backend = AppRunner.startBackend();
    SlcTestSupport.useStubBackend();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ConstantsBase.Permission.getBasePermissionArray());
  }

  @After public void tearDown() { if (backend != null) backend.stop(); }

  @Test public void savedUserLogsInToMain() throws Exception {
    // All four UserSp values are set before the activity is built, because the welcome screen
    // reads them when it starts.
    UserSp.setAutoLogin(true);
    UserSp.setSavePassword(true);
    UserSp.saveCurrentUser("wangwu");
    UserSp.saveCurrentUserPassword("123456");
    Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    assertEquals(MainActivity.class, AppRunner.followNext(welcome, 15_000).getClass());
    // Logging in fills the global user holder; 4 is the id the backend returns for wangwu.
    assertEquals(4L, GlobalDataVm.getInstance().userVmBox.getUser().getId());
  }
}
