/*
 * Drives the review screen in Robolectric against a stub backend, opening it with the bean of
 * order 1003 as an order list row would. The photo is chosen by answering the screen's picker
 * request with a temporary file wrapped in a LocalMedia list, so no picker UI runs. After
 * publishing, the test reads the review back from the backend's comment list, fetches its image
 * over HTTP and checks that the order now holds a comment id.
 */
package com.brivolix.junlv.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.activity.EvaluateActivity;
import com.brivolix.junlv.bean.UserOrderListBean;
import com.brivolix.junlv.reconstitution.api.OkHttps;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.StubBackend;

/** Reviewing a received order: rating, text and a photo uploaded; the review then shows in the product's reviews. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {
  private StubBackend backend;

  @Before
  public void start() throws Exception {
    backend = AppRunner.startBackend();
    Session.start(true);
  }

  @After
  public void stop() {
    if (backend != null) backend.stop();
  }

  /** Opens the review screen as a 去评价 row does, with the order's bean. */
  private static Activity evaluate() throws Exception {
    // Orders.order returns order 1003's JSON from the backend, converted here into the bean the
    // screen expects.
    UserOrderListBean bean = new Gson().fromJson(Orders.order("1003"), UserOrderListBean.class);
    return Robolectric.buildActivity(EvaluateActivity.class, new Intent().putExtra("UserOrderListBean", bean)).setup().get();
  }

  @Test
  public void reviewWithPhotoIsStoredAndShownInProductReviews() throws Exception {
    Activity a = evaluate();
    a.findViewById(R.id.ll_add_review_image1).performClick();
    // The picker activity is not run; the test only checks that it started and then answers it.
    Intent picker = shadowOf(a).getNextStartedActivity();
    assertNotNull(picker);
    File photo = File.createTempFile("cup", ".jpg");
    Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
    LocalMedia media = new LocalMedia();
    media.setPath(photo.getPath());
    // Both paths point at the same temp file, so the screen finds it whichever path it reads.
    media.setAndroidQToPath(photo.getPath());
    // putIntentResult packs the media list into the result intent that the screen parses.
    shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(List.of(media))));

    ((RatingBar) a.findViewById(R.id.rb_normal)).setRating(4);
    ((EditText) a.findViewById(R.id.et_commentDetails)).setText("杯子很好用");
    AppRunner.clickGap(); // the double-click guard
    // The screen finishes once the review is accepted.
    a.findViewById(R.id.tv_release_comments).performClick();
    assertTrue(AppRunner.idleUntil(a::isFinishing, 10_000));
    // The screen leaves result code 2 for whichever screen started it.
    assertEquals(2, shadowOf(a).getResultCode());

    // First comment page of product 1; the test expects the new review at its head.
    JsonObject review = Session.call("/api/comments", "{\"shopInfoId\":\"1\",\"currPage\":1,\"pageSize\":10}")
        .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
    assertEquals("杯子很好用", review.get("commentDetails").getAsString());
    assertEquals(4, review.get("commentGrade").getAsInt());
    assertEquals("老兵张三", review.get("userName").getAsString());
    // The review holds a relative path, resolved here against the backend's base URL.
    HttpUrl image = HttpUrl.get(OkHttps.baseUrl).resolve(review.get("image").getAsString()); // an uploaded photo's path
    // A 200 answer shows the backend serves the uploaded file at that path.
    assertEquals(200, new OkHttpClient().newCall(new Request.Builder().url(image).build()).execute().code());
    assertTrue(!Orders.order("1003").get("commentId").getAsString().isEmpty());
  }

  @Test
  public void reviewWithoutTextIsNotSent() throws Exception {
    Activity a = evaluate();
    // No rating or text has been entered yet.
    a.findViewById(R.id.tv_release_comments).performClick();
    AppRunner.idleUntil(() -> false, 1_000);
    assertEquals("请评价该商品…", ShadowToast.getTextOfLatestToast());
    // Gson's JsonObject.get returns null for an absent member, so the order has no comment id at
    // all.
    assertTrue(Orders.order("1003").get("commentId") == null);
  }
}
