/*
 * Starts the launcher without a backend and declines the consent dialog. It checks that the app
 * exits with status 0, leaves consentRule false, closes the dialog and starts no further activity
 * while the launcher finishes.
 */
package com.brivolix.junlv.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.reconstitution.config.ProjectOldSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start when the consent dialog is declined. */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityDeclineTest {
  @Test
  public void consentDeclinedLeavesWithoutSavingOrFetching() throws Exception {
    Activity index = AppRunner.startLauncher();
    Dialog consent = AppRunner.awaitConsentDialog();
    // bt_no exits the process (AppUtils.exitApp)
    assertEquals(Integer.valueOf(0), AppRunner.exitOf(() -> consent.findViewById(R.id.bt_no).performClick()));

    assertFalse(consent.isShowing());
    assertFalse(ProjectOldSp.dbSp.getBoolean("consentRule", false));
    // followNext gives null when no activity is started within 4 s.
    assertNull(AppRunner.followNext(index, 4_000));
    assertTrue(index.isFinishing());
  }
}
