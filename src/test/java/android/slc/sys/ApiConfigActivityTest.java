/*
 * Drives the API address screen's automatic search against a local stub backend, which is started
 * before the test and stopped after it. The test opens the "服务模式" row and chooses entry 1 in the
 * dialog. It types the loopback address with the backend's port, taps the first ImageButton and
 * waits up to 15 s for a dialog that shows "已找到可用服务". Finally it checks that the address field
 * still holds the typed value.
 */
package android.slc.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.slc.SlcTestSupport;
import android.slc.sys.ui.ApiConfigActivity;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brivolix.junlv.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class ApiConfigActivityTest {
  /**
   * It stays null if startBackend throws, which is why tearDown checks it before calling stop.
   */
  private StubBackend backend;

  @Before public void setUp() throws Exception {
    backend = AppRunner.startBackend();
    SlcTestSupport.startScaffold();
  }

  @After public void tearDown() { if (backend != null) backend.stop(); }

  /** Mode 1 from 127.0.0.1: the test login's answer (the test account is unknown there) counts as found. */
  @Test public void autoSearchOnCurrentSubnetFindsStubServer() {
    Activity config = Robolectric.buildActivity(ApiConfigActivity.class).setup().get();
    android.view.View content = config.findViewById(R.id.developersContentView);
    ((android.view.View) SlcTestSupport.views(content, TextView.class).stream()
        .filter(t -> "服务模式".contentEquals(t.getText())).findFirst().get().getParent()).performClick();
    // The mode dialog appears asynchronously, so the test polls for up to three seconds.
    AppRunner.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 3_000);
    ListView modes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    // A view is built for adapter position 1 so the click matches the position and id being
    // selected.
    modes.performItemClick(modes.getAdapter().getView(1, null, modes), 1, 1);
    EditText address = SlcTestSupport.views(content, EditText.class).get(0);
    // The "stub.port" system property overrides the default port; the same expression is used in
    // the final assertion, so both always agree.
    address.setText("http://127.0.0.1:" + Integer.getInteger("stub.port", StubBackend.DEFAULT_PORT) + "/");
    SlcTestSupport.views(content, ImageButton.class).get(0).performClick();
    // Here idleUntil's boolean result is asserted, so a search that finds nothing within 15 s
    // fails the test.
    assertTrue(AppRunner.idleUntil(() -> ShadowDialog.getLatestDialog() != null
        && SlcTestSupport.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).stream()
            .anyMatch(t -> "已找到可用服务".contentEquals(t.getText())), 15_000));
    assertEquals("http://127.0.0.1:" + Integer.getInteger("stub.port", StubBackend.DEFAULT_PORT) + "/", address.getText().toString());
  }
}
