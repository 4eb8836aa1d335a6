/*
 * Runs the launcher against the stub backend, accepts consent and follows the launcher into
 * FirstActivity. It then checks the saved consent flag, the config fetched from the backend, the
 * four-page pager and the two-step back press.
 */
package com.brivolix.junlv.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocationClient;
import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.reconstitution.config.ProjectOldSp;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.reconstitution.ui.main.FirstActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.StubBackend;

/** The start: launcher, consent accepted, config from the stub backend, the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
  private StubBackend backend;

  @Before
  public void startBackend() throws Exception {
    backend = AppRunner.startBackend();
  }

  @After
  public void stopBackend() {
    if (backend != null) backend.stop();
  }

  @Test
  public void consentAcceptedLoadsConfigAndShowsTheFourTabs() throws Exception {
    Activity index = AppRunner.startLauncher();
    Dialog consent = AppRunner.awaitConsentDialog();
    assertNotNull(consent);
    assertThrows(Exception.class, () -> new AMapLocationClient(index)); // no agreement told before the answer
    consent.findViewById(R.id.bt_yes).performClick();
    // After bt_yes the client can be built; onDestroy releases it at once.
    new AMapLocationClient(index).onDestroy();

    // Waits up to 20 s for the launcher to start its next activity.
    Activity first = AppRunner.followNext(index, 20_000);
    assertTrue(first instanceof FirstActivity);
    assertTrue(index.isFinishing());
    assertTrue(ProjectOldSp.dbSp.getBoolean("consentRule", false));
    // The version the stub backend's config serves.
    assertEquals("1.0.0", WholeConfig.configBean.androidVersion);
    ViewPager pager = first.findViewById(R.id.viewpager);
    assertEquals(4, pager.getAdapter().getCount());
    assertEquals(0, pager.getCurrentItem());
    // part_4 selects the fourth page, index 3.
    first.findViewById(R.id.part_4).performClick();
    assertEquals(3, pager.getCurrentItem());

    // back once only warns; a second back within 2 s leaves
    first.onBackPressed();
    assertFalse(first.isFinishing());
    first.onBackPressed();
    assertTrue(first.isFinishing());
  }
}
