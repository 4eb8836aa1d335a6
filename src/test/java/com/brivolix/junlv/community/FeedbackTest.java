/*
 * Tests the feedback list and the feedback form, whose gallery result the test fakes with
 * temporary picture files. The first test submits text with two pictures and checks the result
 * code and the stored picture count. It then feeds that result back to the list and checks the new
 * row. The second test checks that empty text is refused without any request and that the picture
 * grid stops at five.
 */
package com.brivolix.junlv.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.FeedbackActivity;
import com.brivolix.junlv.activity.SubmitFeedbackActivity;
import com.brivolix.junlv.Session;
import com.google.gson.JsonArray;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
  private StubBackend backend;

  @Before public void setUp() throws Exception {
    backend = AppRunner.startBackend();
    Session.start(true);
  }

  @After public void tearDown() { if (backend != null) backend.stop(); }

  /**
   * Reads the first page of feedback directly from the backend.
   */
  private static JsonArray feedback() throws Exception {
    return Session.call("/api/listFeedback", "{\"currPage\":1,\"pageSize\":10}").getAsJsonObject().getAsJsonArray("list");
  }

  /** Taps the view that opens the gallery and hands back n pictures on disk. */
  private static void pick(Activity submit, android.view.View opener, int n) throws Exception {
    AppRunner.idleUntil(() -> false, 1500); // the gallery ignores opens within 800 ms of each other
    // Drains every pending started intent so that the next one read is the gallery launch.
    while (shadowOf(submit).getNextStartedActivity() != null) { } // the permission request at start
    opener.performClick();
    Intent gallery = shadowOf(submit).getNextStartedActivity();
    ArrayList<LocalMedia> media = new ArrayList<>();
    for (int i = 0; i < n; i++) {
      // Each picture is a real three-byte temp file, so both the path and the Android Q path point
      // at an existing file.
      File f = File.createTempFile("pic", ".jpg");
      Files.write(f.toPath(), new byte[] {1, 2, 3});
      LocalMedia m = new LocalMedia();
      m.setPath(f.getPath());
      m.setAndroidQToPath(f.getPath());
      media.add(m);
    }
    // The fake selection is returned as RESULT_OK under the library's selection-result key, as if
    // the gallery had answered.
    shadowOf(submit).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, media));
  }

  @Test public void submitWithPicturesThenListShowsIt() throws Exception {
    Activity list = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    list.findViewById(R.id.tv_menu_name).performClick();
    Intent next = shadowOf(list).getNextStartedActivity();
    Activity submit = Robolectric.buildActivity(SubmitFeedbackActivity.class, next).setup().get();
    pick(submit, submit.findViewById(R.id.ll_add_review_image1), 2);
    ((EditText) submit.findViewById(R.id.et_commentDetails)).setText("希望增加夜间模式");
    AppRunner.idleUntil(() -> false, 1200);
    submit.findViewById(R.id.tv_release_comments).performClick();
    assertTrue(AppRunner.idleUntil(submit::isFinishing, 10_000));
    // 10001 is the code the list later receives together with this screen's result intent.
    assertEquals(10001, shadowOf(submit).getResultCode());
    // picUrls is comma separated, so two pictures give two parts.
    assertEquals(2, feedback().get(0).getAsJsonObject().get("picUrls").getAsString().split(",").length);

    // Robolectric does not pass results between separately built activities, so the test hands the
    // submit result to the list itself.
    shadowOf(list).receiveResult(next, 10001, shadowOf(submit).getResultIntent());
    ListView lv = list.findViewById(R.id.listView_help_record);
    assertTrue(AppRunner.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1, 10_000));
    assertTrue(Session.texts(lv).contains("希望增加夜间模式"));
    // The row built for position 0 shows its second image view, matching the two pictures.
    assertEquals(View.VISIBLE, lv.getAdapter().getView(0, null, lv).findViewById(R.id.iv_image2).getVisibility());
  }

  @Test public void emptyTextStopsAndAtMostFivePictures() throws Exception {
    Activity submit = Robolectric.buildActivity(SubmitFeedbackActivity.class).setup().get();
    submit.findViewById(R.id.tv_release_comments).performClick();
    assertEquals("请留下您的宝贵意见…", ShadowToast.getTextOfLatestToast());
    AppRunner.idleUntil(() -> false, 500);
    // Half a second after the refused tap, the backend still holds no feedback, so nothing was
    // sent.
    assertEquals(0, feedback().size());

    pick(submit, submit.findViewById(R.id.ll_add_review_image1), 3);
    RecyclerView grid = submit.findViewById(R.id.recycler);
    // Three pictures plus the add cell make four children.
    AppRunner.idleUntil(() -> grid.getChildCount() == 4, 2_000);
    // Picking from the add cell at index 3 limits the gallery to the two remaining slots, as
    // maxSelectNum then shows.
    pick(submit, grid.getChildAt(3).findViewById(R.id.im_show_gallery), 2);
    assertEquals(2, PictureSelectionConfig.getInstance().maxSelectNum);
    assertEquals(5, grid.getAdapter().getItemCount()); // full: no add cell
  }
}
