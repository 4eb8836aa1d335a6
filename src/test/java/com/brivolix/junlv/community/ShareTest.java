/*
 * Tests the share flow against a stub backend started in setUp and stopped in tearDown. Two
 * entries on ShareActivity must start the promotion and registration screens. The promotion pager
 * must show one page per carousel entry, with a QR code that decodes to the configured share URL.
 * Saving the poster must write a PNG and broadcast a media-scan request for it.
 */
package com.brivolix.junlv.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.PromotionActivity;
import com.brivolix.junlv.activity.RegisterActivity;
import com.brivolix.junlv.activity.ShareActivity;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
  private StubBackend backend;

  @Before public void setUp() throws Exception {
    backend = AppRunner.startBackend();
    Session.start(true);
  }

  @After public void tearDown() { if (backend != null) backend.stop(); }

  @Test public void shareEntriesOpenPromotionAndRegister() {
    Activity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
    share.findViewById(R.id.part_1).performClick();
    // getNextStartedActivity removes the intent it returns, so the later assertion sees only the
    // intent started by the second click.
    assertEquals(PromotionActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
    AppRunner.idleUntil(() -> false, 600); // clicks within 500 ms of each other are ignored
    share.findViewById(R.id.part_3).performClick();
    assertEquals(RegisterActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
  }

  @Test public void posterCarriesQrOfShareUrlAndSaves() throws Exception {
    Activity promo = Robolectric.buildActivity(PromotionActivity.class).setup().get();
    ViewPager pager = promo.findViewById(R.id.vp_card);
    // The expected page count is read from the /api/carousel/2 answer before the pager fills, so
    // it follows the stub data.
    int posters = Session.call("/api/carousel/2", null).getAsJsonArray().size();
    assertTrue(AppRunner.idleUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0, 10_000));
    assertEquals(posters, pager.getAdapter().getCount());
    ImageView qr = pager.getChildAt(0).findViewById(R.id.iv_or_code);
    assertTrue(AppRunner.idleUntil(() -> qr.getDrawable() instanceof BitmapDrawable, 10_000));
    Bitmap bm = ((BitmapDrawable) qr.getDrawable()).getBitmap();
    // Copies the QR bitmap into an int array with a row stride equal to the width, the layout
    // RGBLuminanceSource reads. QRCodeReader.decode throws when it finds no code, which also fails
    // the test.
    int[] px = new int[bm.getWidth() * bm.getHeight()];
    bm.getPixels(px, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
    String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
        new RGBLuminanceSource(bm.getWidth(), bm.getHeight(), px)))).getText();
    // The decoded text must be exactly the configured share URL with this fixed digit string
    // appended.
    assertEquals(WholeConfig.configBean.getShareUrl() + "13800000001", text);

    // Robolectric hands view2Bitmap the drawing cache itself, which turning the cache off again recycles.
    pager.getChildAt(0).findViewById(R.id.cl_content).setDrawingCacheEnabled(true);
    // The save button writes JunLvShare0.png to external storage; a non-empty file shows the
    // poster was actually drawn.
    promo.findViewById(R.id.left_save).performClick();
    File png = new File(Environment.getExternalStorageDirectory(), "JunLvShare0.png");
    assertTrue(png.length() > 0);
    // The first broadcast sent by the app must be a media-scanner request that carries the file's
    // URI.
    Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
    assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
    assertNotNull(scan.getData());
  }
}
