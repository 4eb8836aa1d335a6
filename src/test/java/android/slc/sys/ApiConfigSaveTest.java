/*
 * Checks that leaving the API address screen saves the typed address. The test presses back and
 * confirms two dialogs in turn. AppRunner.exitOf captures the process exit caused by the second
 * confirmation and expects code 0. Afterwards ApiSp must hold the address with the cache flag set,
 * and the application's next started activity must be IndexActivity.
 */
package android.slc.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.slc.SlcTestSupport;
import android.slc.appbase.api.slc.config.ApiSp;
import android.slc.sys.ui.ApiConfigActivity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.sys.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The API address screen saves the address and relaunches the app. */
@RunWith(RobolectricTestRunner.class)
public class ApiConfigSaveTest {

  @Test
  public void backSavesTheAddressAndRelaunches() {
    SlcTestSupport.startScaffold();
    Activity config = Robolectric.buildActivity(ApiConfigActivity.class).setup().get();
    SlcTestSupport.views(config.findViewById(R.id.developersContentView), EditText.class).get(0)
        .setText("http://127.0.0.1:18999/");
    // Back does not simply close the screen; it raises the first confirmation dialog.
    config.onBackPressed();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The condition never holds, so the call idles for the full 300 ms, giving the second dialog
    // time to appear.
    AppRunner.idleUntil(() -> false, 300);
    // relaunching ends the process
    assertEquals(Integer.valueOf(0), AppRunner.exitOf(() -> {
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      AppRunner.idleUntil(() -> false, 1_000);
    }));
    // These checks run after the exit is captured, so the saved values must already be written by
    // then.
    assertEquals("http://127.0.0.1:18999/", ApiSp.getServiceApiAddress());
    assertTrue(ApiSp.isApplyCacheApi());
    // The relaunch is started from the application context, so it is read from the application's
    // shadow, not the activity's.
    Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(IndexActivity.class.getName(), relaunch.getComponent().getClassName());
  }
}
