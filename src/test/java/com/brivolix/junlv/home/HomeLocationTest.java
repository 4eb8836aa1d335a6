/*
 * Tests the Home location row reached through the launcher rather than by building FirstActivity
 * directly. home() starts the launcher and accepts the consent dialog if it shows, then follows to
 * the next activity and waits for its feed through HomeFeedTest.loaded. The test sets the city
 * through the amap.city property, grants both location permissions and confirms the app's
 * permission request. The address row must then read that city.
 */
package com.brivolix.junlv.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.StubBackend;

/** The location row, from the launcher (its startup tasks, once a process, set up the location SDK). */
@RunWith(RobolectricTestRunner.class)
public class HomeLocationTest {
  private StubBackend backend;

  @Before
  public void setUp() throws Exception {
    backend = AppRunner.startBackend();
  }

  @After
  public void tearDown() {
    if (backend != null) backend.stop();
  }

  /** The launcher, consent given (its startup tasks set up the location SDK), then the Home tab. */
  static Activity home() throws Exception {
    Activity index = AppRunner.startLauncher();
    Dialog consent = AppRunner.awaitConsentDialog();
    // The consent dialog may be missing or already closed, so it is clicked only while showing.
    if (consent != null && consent.isShowing()) consent.findViewById(R.id.bt_yes).performClick();
    return HomeFeedTest.loaded(AppRunner.followNext(index, 20_000));
  }

  @Test
  public void locationRowShowsTheCityOnceThePermissionIsGranted() throws Exception {
    System.setProperty("amap.city", "南京市");
    Activity a = home();
    Dialog ask = Home.dialog("为了更好的本地化体验，我们将会获取您的位置信息，请授予！");
    assertNotNull(ask);
    // The permissions are granted before the dialog's positive button is pressed.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    ((androidx.appcompat.app.AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    TextView address = a.findViewById(R.id.tv_detail_address);
    // This wait's result is ignored; the assertion below fails if the city never appears.
    AppRunner.idleUntil(() -> "南京市".equals(address.getText().toString()), 10_000);
    assertEquals("南京市", address.getText().toString());
  }

}
