/*
 * Walks a rejected merchant application through the schedule screen and back into the form for
 * resubmission, against a per-test stub backend. The application stored on the backend seeds the
 * schedule, and the schedule's button starts the form. Submitting the form leads back to the
 * schedule, after which the stored application is read again to check that its state and reason
 * were reset.
 */
package com.brivolix.junlv.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.MerchantSettlementActivity;
import com.brivolix.junlv.activity.MerchantSettlementScheduleActivity;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.bean.BusinessBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class MerchantSettlementTest {
  private StubBackend backend;

  @Before public void setUp() throws Exception {
    backend = AppRunner.startBackend();
    Session.start(true);
  }

  @After public void tearDown() { if (backend != null) backend.stop(); }

  /** A rejected application: the schedule shows the reason, 重新提交 reopens the filled form, which files it again. */
  @Test public void rejectedApplicationIsResubmitted() throws Exception {
    // What HomeView.getBusiness hands the schedule: the user's application from /api/business.
    BusinessBean rejected = new Gson().fromJson(Session.call("/api/business", ""), BusinessBean.class);
    Activity schedule = Robolectric.buildActivity(MerchantSettlementScheduleActivity.class,
        new Intent().putExtra("BusinessBean", rejected)).setup().get();
    // The rejection reason is on the schedule right after setup, with no waiting.
    assertTrue(Session.texts(schedule.getWindow().getDecorView()).contains("营业执照照片不清晰，请重新上传"));
    TextView ok = schedule.findViewById(R.id.tv_ok);
    assertEquals("重新提交", ok.getText().toString());
    ok.performClick();
    Intent next = shadowOf(schedule).getNextStartedActivity();
    assertEquals(MerchantSettlementActivity.class.getName(), next.getComponent().getClassName());

    Activity form = Robolectric.buildActivity(MerchantSettlementActivity.class, next).setup().get();
    TextView type = form.findViewById(R.id.tv_classification_name);
    // The test waits for the category name so the form has finished filling in before it is
    // submitted.
    assertTrue(AppRunner.idleUntil(() -> "食品特产".contentEquals(type.getText()), 10_000));
    // Pending launches are drained so that only a start caused by the submit tap counts below.
    while (shadowOf(form).getNextStartedActivity() != null) { } // the permission request at start
    AppRunner.idleUntil(() -> false, 1200);
    form.findViewById(R.id.tv_data_submission).performClick();
    // The latest toast is the failure message, so a refused submission reports the reason.
    assertTrue(ShadowToast.getTextOfLatestToast(), AppRunner.idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null, 10_000));
    assertEquals(MerchantSettlementScheduleActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    JsonObject saved = Session.call("/api/business", "").getAsJsonObject();
    // After resubmission, shopState is "1" and the stored reason is empty.
    assertEquals("1", saved.get("shopState").getAsString());
    assertEquals("", saved.get("reason").getAsString());
  }
}
