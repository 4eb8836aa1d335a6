/*
 * Drives the personal data and veteran certificate screens in Robolectric against a stub backend
 * that AppRunner starts before each test and stops after it. takePhoto answers a screen's camera
 * request with a small file, which the screen then uploads. The tests check that upload through
 * the in-app user bean, through Session.user() and through the backend itself. Permissions are
 * granted in setup; only the gallery test denies storage, to walk the request path. Inside each
 * test, clickGap comes before a repeated tap so the screens' double-click guard lets that tap
 * through.
 */
package com.brivolix.junlv.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.activity.LevelEquityDescriptionActivity;
import com.brivolix.junlv.activity.PersonalDataActivity;
import com.brivolix.junlv.activity.VeteransVerificationActivity;
import com.brivolix.junlv.reconstitution.api.OkHttps;
import com.brivolix.junlv.reconstitution.config.WholeConfig;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.StubBackend;

/** Personal data (avatar, nickname, medal) and the veteran certificate. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
  /**
   * Each test gets its own backend, created in start and stopped in stop.
   */
  private StubBackend backend;

  @Before
  public void start() throws Exception {
    backend = AppRunner.startBackend();
    Session.start(true);
    // Granted up front so takePhoto's camera and storage paths go on without a permission prompt;
    // the gallery test revokes storage itself.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // FileProvider keeps the roots of the first test's storage directory for the whole process
    ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
  }

  @After
  public void stop() {
    // Null when startBackend threw, and then there is nothing to stop.
    if (backend != null) backend.stop();
  }

  /** Taps the view, picks the camera in the choice dialog and answers the camera with a photo. */
  private static void takePhoto(Activity activity, int viewId) throws Exception {
    // Waits out the double-click guard so this tap is not dropped after an earlier one.
    AppRunner.clickGap();
    activity.findViewById(viewId).performClick();
    // In the choice dialog, play is the camera option; choose, used in the gallery test, is the
    // other one.
    ShadowDialog.getLatestDialog().findViewById(R.id.play).performClick();
    ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
    // The screen reads the captured photo from this external-storage file once the camera answers;
    // these four bytes are what the avatar test later gets back from the backend.
    File photo = new File(Environment.getExternalStorageDirectory(), R.mipmap.back + "head.jpg");
    Files.write(photo.toPath(), new byte[] {1, 2, 3, 4});
    // The data intent is null, so the screen has only the file to go on.
    shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
  }

  /** A fresh install: the gallery choice asks for storage, and granting it opens the gallery on both screens. */
  @Test
  public void galleryAfterGrantingStorageOpensGallery() {
    for (Object[] screen : new Object[][] {{PersonalDataActivity.class, R.id.ll_userImage}, {VeteransVerificationActivity.class, R.id.iv_veterans_upload1}}) {
      // Denied again on every pass because the previous pass granted it; without this the second
      // screen would open the gallery without asking.
      shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
      Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
      AppRunner.clickGap();
      activity.findViewById((Integer) screen[1]).performClick();
      ShadowDialog.getLatestDialog().findViewById(R.id.choose).performClick();
      ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
      // Grants exactly what was requested before replying, so any check made after the reply also
      // passes.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
      // The array holds one granted (zero) result for each of two requested permissions.
      activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, 0});
      assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
  }

  @Test
  public void avatarFromCameraAndNicknameAreSavedAndMedalOpensLevels() throws Exception {
    Activity activity = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
    TextView name = activity.findViewById(R.id.tv_userName);
    assertEquals("老兵张三", name.getText().toString());
    assertEquals("13800000001", ((TextView) activity.findViewById(R.id.tv_userAccount)).getText().toString());

    takePhoto(activity, R.id.ll_userImage);
    // The avatar counts as saved once the user bean holds a path under /upload/; idleUntil returns
    // false if that has not happened after 10 seconds.
    assertTrue(AppRunner.idleUntil(() -> WholeConfig.mUserInfoBean.getUserImage().startsWith("/upload/"), 10_000));
    assertEquals(WholeConfig.mUserInfoBean.getUserImage(), Session.user().getUserImage());
    // the backend serves the uploaded photo back by its path
    try (java.io.InputStream in = new java.net.URL(OkHttps.baseUrl + Session.user().getUserImage()).openStream()) {
      // Byte for byte the same as what takePhoto wrote, so the upload carried the file itself.
      assertArrayEquals(new byte[] {1, 2, 3, 4}, in.readAllBytes());
    }

    AppRunner.clickGap();
    activity.findViewById(R.id.ll_userName).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    EditText nickname = dialog.findViewById(R.id.et_comment);
    // A nickname made of one space is refused just like an empty one.
    nickname.setText(" ");
    dialog.findViewById(R.id.register_button).performClick();
    assertEquals("请输入昵称!", ShadowToast.getTextOfLatestToast());
    nickname.setText("张排长");
    // Without this gap the guard would swallow the second tap on the same button.
    AppRunner.clickGap();
    dialog.findViewById(R.id.register_button).performClick();
    // The failure message carries the latest toast and the session's name, so it shows whether the
    // save was refused or was just slow.
    assertTrue(ShadowToast.getTextOfLatestToast() + "/" + Session.user().getUserName(), AppRunner.idleUntil(() -> "张排长".equals(name.getText().toString()), 10_000));
    assertEquals("张排长", Session.user().getUserName());
    // Saving the nickname must not reset the uploaded avatar path.
    assertTrue(Session.user().getUserImage().startsWith("/upload/")); // the avatar is kept

    AppRunner.clickGap();
    activity.findViewById(R.id.ll_gradeEquity).performClick();
    assertEquals(LevelEquityDescriptionActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals(10001, shadowOf(activity).getResultCode());
  }

  @Test
  public void certificateNeedsBothPhotosThenIsUnderReview() throws Exception {
    Activity activity = Robolectric.buildActivity(VeteransVerificationActivity.class).setup().get();
    // Neither photo is set yet, so the first missing one is reported.
    activity.findViewById(R.id.upgradation_button).performClick();
    assertEquals("请上传军人退伍证", ShadowToast.getTextOfLatestToast());
    takePhoto(activity, R.id.iv_veterans_upload1);
    // A condition that never holds makes idleUntil run the loopers for the full 1.5 seconds,
    // giving the upload time to land before the button is tried again.
    AppRunner.idleUntil(() -> false, 1_500);
    activity.findViewById(R.id.upgradation_button).performClick();
    assertEquals("请上传退役军人优待证", ShadowToast.getTextOfLatestToast());
    takePhoto(activity, R.id.iv_veterans_upload2);
    AppRunner.idleUntil(() -> false, 1_500);
    activity.findViewById(R.id.upgradation_button).performClick();
    // With both photos set, submitting finishes the screen once the backend answers.
    assertTrue(AppRunner.idleUntil(activity::isFinishing, 10_000));
    // The in-app user bean and Session.user() must agree on the new state.
    assertEquals("5", WholeConfig.mUserInfoBean.getUserState());
    assertEquals("5", Session.user().getUserState());
    assertTrue(Session.user().getMilitaryDocument2().startsWith("/upload/"));
  }
}
