/*
 * Robolectric tests of the attachment editor and reviewer against the local test backend, with the
 * user logged in before each test. A helper builds a bare activity around a RecyclerView and lets
 * the caller attach the editor or reviewer before the activity starts. A second helper drives a
 * file pick by answering the media picker's result request with one item. The first test uploads
 * the picked file, opens it in the reviewer by tapping its row, and checks the view intent and the
 * downloaded bytes. The second test uploads while signed out and reads the refusal text from the
 * failure dialog.
 */
package android.slc.extras;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.slc.SlcTestSupport;
import android.slc.appbase.api.slc.config.ApiConfig;
import android.slc.extras.component.attchment.domain.DefaultAttachmentAdapter;
import android.slc.extras.component.attchment.domain.AttachmentEditVmBox;
import android.slc.extras.component.attchment.domain.AttachmentReviewVmBox;
import android.slc.extras.component.attchment.entity.Attachment;
import android.slc.extras.component.attchment.ui.vd.SimpleAttachmentEditVd;
import android.slc.extras.component.attchment.ui.vd.SimpleAttachmentReviewVd;
import android.slc.mp.SlcMp;
import android.slc.mp.po.BaseItem;
import android.slc.mp.ui.SlcMpActivity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolix.junlv.AppRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stubs.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class AttachmentEditTest {
  private StubBackend backend;

  @Before public void setUp() throws Exception {
    backend = AppRunner.startBackend();
    SlcTestSupport.startScaffold();
    SlcTestSupport.login("admin", "admin123");
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // downloads go to the app's external folder
  }

  /**
   * The null check covers a setUp that failed before the backend was started.
   */
  @After public void tearDown() { if (backend != null) backend.stop(); }

  /** A screen holding only the attachment list, the Vd set up before the screen starts (as its launcher needs). */
  private static Activity host(java.util.function.BiConsumer<AppCompatActivity, RecyclerView> init) {
    // Only onCreate has run at this point, so init sees an activity that is created but not yet
    // started.
    ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).create();
    RecyclerView list = new RecyclerView(c.get());
    c.get().setContentView(list);
    init.accept(c.get(), list);
    return c.start().resume().visible().get();
  }

  /** An editor screen with a file picked through the media picker, as the user does it. */
  private static Activity pickInto(AttachmentEditVmBox<DefaultAttachmentAdapter> edit, File local, byte[] content) throws Exception {
    Activity editor = host((a, list) -> new SimpleAttachmentEditVd().init(a, list, edit));
    // selectAtt launches the picker for a result. The shadow records that launch instead of
    // running it, and the next line takes the recorded request.
    edit.selectAtt();
    ShadowActivity.IntentForResult pick = Shadows.shadowOf(editor).getNextStartedActivityForResult();
    assertEquals(SlcMpActivity.class.getName(), pick.intent.getComponent().getClassName());
    Files.write(local.toPath(), content);
    // A fixed local-time modification time, so the formatted suffix checked below does not depend
    // on the time zone.
    long modified = LocalDateTime.of(2026, 12, 1, 15, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    ArrayList<BaseItem> picked = new ArrayList<>(List.of(new BaseItem(1, local.getName(), local.getPath(), content.length, modified)));
    // Answers the recorded request the way the picker would, with RESULT_OK and the picked items
    // under SlcMp's result key.
    Shadows.shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra(SlcMp.KEY_MP_RESULT, picked));
    AppRunner.idleUntil(() -> SlcTestSupport.texts(editor).contains(local.getName()), 3_000);
    assertTrue(SlcTestSupport.texts(editor).contains(local.getName()));
    // The row also shows the file's modification time after a full-width comma; this pins its
    // two-digit-year format.
    assertTrue(SlcTestSupport.texts(editor).stream().anyMatch(t -> t.endsWith("，26-12-01:15:30")));
    return editor;
  }

  @Test public void pickedFileUploadedThenReviewedDownloadedAndOpened() throws Exception {
    AttachmentEditVmBox<DefaultAttachmentAdapter> edit = new AttachmentEditVmBox<>();
    edit.setAttachmentAdapter(new DefaultAttachmentAdapter());
    File local = File.createTempFile("weekly", ".txt");
    byte[] content = "第一周：完成部门选择".getBytes("UTF-8");
    pickInto(edit, local, content);

    Attachment[] uploaded = new Attachment[1];
    edit.uploadAttachment().subscribe(att -> uploaded[0] = att, Throwable::printStackTrace);
    // The wait lasts until an emitted attachment carries its server body.
    AppRunner.idleUntil(() -> uploaded[0] != null && uploaded[0].isNetBody(), 10_000);
    Long id = uploaded[0].getNetBody().getId();

    AttachmentReviewVmBox<DefaultAttachmentAdapter> review = new AttachmentReviewVmBox<>();
    review.setAttachmentAdapter(new DefaultAttachmentAdapter());
    Activity reviewer = host((a, list) -> new SimpleAttachmentReviewVd().init(a, list, review));
    // The reviewer is given only the server id that the upload returned.
    review.setAttIdsAndFind(new Long[] {id});
    SlcTestSupport.tapRow(reviewer, local.getName(), 0);
    // Tapping the row downloads the file and then starts a viewer; the wait ends once the
    // application records that started activity.
    AppRunner.idleUntil(() -> Shadows.shadowOf(reviewer.getApplication()).peekNextStartedActivity() != null, 10_000);
    Intent open = Shadows.shadowOf(reviewer.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, open.getAction());
    // The reviewed item's local path must hold exactly the uploaded bytes.
    assertArrayEquals(content, Files.readAllBytes(new File(review.getDataList().get(0).getLocalPath()).toPath()));
  }

  @Test public void refusedUploadShowsTheServersReason() throws Exception {
    ApiConfig.getInstance().setToken(null); // signed out: the server refuses the upload
    AttachmentEditVmBox<DefaultAttachmentAdapter> edit = new AttachmentEditVmBox<>();
    edit.setAttachmentAdapter(new DefaultAttachmentAdapter());
    File local = File.createTempFile("draft", ".txt");
    Activity editor = pickInto(edit, local, "草稿".getBytes("UTF-8"));
    Attachment[] failed = new Attachment[1];
    // Keeps only an emission whose progress status equals 4; emissions with no progress or another
    // status are skipped.
    edit.uploadAttachment().subscribe(att -> { if (att.getProgress() != null && att.getProgress().status == 4) failed[0] = att; }, Throwable::printStackTrace);
    AppRunner.idleUntil(() -> failed[0] != null, 10_000);
    // Taps the row's action icon rather than the row itself, which opens an options dialog.
    SlcTestSupport.tapRow(editor, local.getName(), android.slc.appbase.R.id.iv_action);
    Dialog options = ShadowDialog.getLatestDialog();
    SlcTestSupport.views(options.getWindow().getDecorView(), TextView.class).stream()
        .filter(t -> "查看失败原因".contentEquals(t.getText())).findFirst().get().performClick();
    // Clicking the option opens another dialog; waiting for the latest dialog to change keeps the
    // next line from reading the options dialog.
    AppRunner.idleUntil(() -> ShadowDialog.getLatestDialog() != options, 2_000);
    assertEquals("请先登录", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
  }
}
