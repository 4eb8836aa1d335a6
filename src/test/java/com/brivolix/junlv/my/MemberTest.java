/*
 * Robolectric tests of the membership upgrade screen and the medal-level screen against a stub
 * backend with a started session. The level pager chooses the target level and upgrade() presses
 * the button. orders() reads the seed user's upgrade orders straight from the stub's private
 * store, so payment attempts can be checked even when nothing changes on screen. The Alipay result
 * that PayTask returns is cleared around each test, and the tests that need a payment outcome set
 * it themselves.
 */
package com.brivolix.junlv.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.activity.LevelEquityDescriptionActivity;
import com.brivolix.junlv.activity.MemberManagementActivity;
import com.brivolix.junlv.activity.ShareActivity;
import com.brivolix.junlv.activity.VeteransVerificationActivity;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.StubBackend;

/** Membership upgrade (rules, payment) and the medal levels. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {
  private StubBackend backend;

  @Before
  public void start() throws Exception {
    backend = AppRunner.startBackend();
    Session.start(true);
    // Cleared both here and in stop, so a result set by one test never reaches another; left null,
    // the payment fails with status 6001.
    PayTask.setTestResult(null);
  }

  @After
  public void stop() {
    PayTask.setTestResult(null);
    if (backend != null) backend.stop();
  }

  /** The seed user's upgrade orders as the backend holds them. */
  private JsonArray orders() {
    // The store is the stub's private JSON state and is read by reflection; each user entry is
    // matched by its mobile.
    JsonObject store = ReflectionHelpers.getField(backend, "store");
    for (JsonElement u : store.getAsJsonArray("users")) {
      JsonObject user = u.getAsJsonObject();
      if (user.get("mobile").getAsString().equals(Session.MOBILE)) {
        // A user with no upgradeOrders gives an empty array, so a size check reads 0 before any
        // attempt.
        return user.has("upgradeOrders") ? user.getAsJsonArray("upgradeOrders") : new JsonArray();
      }
    }
    // An empty array is also returned when the seed user is absent.
    return new JsonArray();
  }

  private static ViewPager levels(Activity activity) {
    ViewPager pager = activity.findViewById(R.id.vp_membership_level);
    assertTrue(AppRunner.idleUntil(() -> pager.getAdapter() != null, 10_000));
    return pager;
  }

  private static void upgrade(Activity activity) {
    AppRunner.clickGap();
    activity.findViewById(R.id.upgradation_button).performClick();
  }

  @Test
  public void upgradeIsPaidThroughAlipayThenTheLevelRises() throws Exception {
    Activity activity = Robolectric.buildActivity(MemberManagementActivity.class).setup().get();
    // Page 2 is 先锋队, which the seed user may take because the certificate is approved.
    levels(activity).setCurrentItem(2, false); // 先锋队, certificate approved
    upgrade(activity);
    // With no test result, the payment fails with 6001; the order is still recorded, unpaid, and
    // the level stays 1.
    assertTrue(AppRunner.idleUntil(() -> "6001:升级失败!".equals(ShadowToast.getTextOfLatestToast()), 10_000));
    assertEquals(1, orders().size());
    assertTrue(!orders().get(0).getAsJsonObject().get("paid").getAsBoolean());
    assertEquals(1, Session.user().getUserLevel());

    // Status 9000 is Alipay's success code, which the screen shows in its toast.
    PayTask.setTestResult(Collections.singletonMap("resultStatus", "9000"));
    upgrade(activity);
    // Polls the store on wall-clock time with Thread.sleep for up to 10 s, without running the
    // main looper, until the second order exists.
    long end = System.currentTimeMillis() + 10_000;
    while (orders().size() < 2 && System.currentTimeMillis() < end) Thread.sleep(50);
    String orderNo = orders().get(1).getAsJsonObject().get("orderNo").getAsString();
    // Sends the payment notification for that order number with TRADE_SUCCESS; only this
    // notification, not the client result, raises the level to 2.
    Session.call("/api/alipayNotify", "{\"out_trade_no\":\"" + orderNo + "\",\"trade_status\":\"TRADE_SUCCESS\"}");
    assertTrue(AppRunner.idleUntil(() -> WholeConfig.mUserInfoBean.getUserLevel() == 2, 10_000));
    assertEquals("9000:升级成功!", ShadowToast.getTextOfLatestToast());
    // Back after a level change ends the screen with 10001, so the caller can refresh.
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals(10001, shadowOf(activity).getResultCode());
  }

  @Test
  public void upgradeRulesPromptForCertificateAndReferrals() throws Exception {
    // userState "1" marks a user without an approved certificate.
    WholeConfig.mUserInfoBean.setUserState("1"); // no certificate
    Activity activity = Robolectric.buildActivity(MemberManagementActivity.class).setup().get();
    ViewPager pager = levels(activity);
    // The pager starts on the user's current level, so the first press has nothing to upgrade to.
    upgrade(activity); // the current level
    assertEquals("无需升级!", ShadowToast.getTextOfLatestToast());

    pager.setCurrentItem(2, false);
    upgrade(activity);
    Dialog prompt = ShadowDialog.getLatestDialog();
    assertEquals("先锋队仅限退伍军人加入，\n需先上传相关证件", ((TextView) prompt.findViewById(R.id.tv_prompt_content)).getText().toString());
    prompt.findViewById(R.id.tv_click).performClick();
    // The prompt's button sends the user to upload the certificate.
    assertEquals(VeteransVerificationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

    pager.setCurrentItem(3, false); // 守望者 needs 10 referrals
    upgrade(activity);
    prompt = ShadowDialog.getLatestDialog();
    assertEquals("还差10个先锋队\n才能升级成为守望者", ((TextView) prompt.findViewById(R.id.tv_prompt_content)).getText().toString());
    prompt.findViewById(R.id.tv_click).performClick();
    // For the referral rule, the prompt's button opens the share screen instead.
    assertEquals(ShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    // The condition never holds; this runs the looper for 500 ms so any late request would land
    // before the store is checked for orders.
    AppRunner.idleUntil(() -> false, 500);
    // Neither refused upgrade creates an order.
    assertEquals(0, orders().size());
  }

  @Test
  public void tenReferralsMakeTheUpgradeToWatcherHold() throws Exception {
    JsonObject store = ReflectionHelpers.getField(backend, "store");
    // Adds users 13900000100 to 13900000109, each at level 2 with the seed user as parent, which
    // makes ten 先锋队 referrals.
    for (int i = 0; i < 10; i++) { // ten users the seed user referred, each at 先锋队
      JsonObject referral = new JsonObject(), info = new JsonObject();
      info.addProperty("userAccount", "1390000010" + i);
      info.addProperty("parentUserAccount", Session.MOBILE);
      info.addProperty("userLevel", 2);
      referral.addProperty("mobile", "1390000010" + i);
      referral.add("info", info);
      store.getAsJsonArray("users").add(referral);
    }
    Activity activity = Robolectric.buildActivity(MemberManagementActivity.class).setup().get();
    levels(activity).setCurrentItem(3, false); // 守望者
    upgrade(activity);
    // With enough referrals, the upgrade to 守望者 succeeds at once without going through a payment.
    assertEquals("升级成功!", ShadowToast.getTextOfLatestToast());
    assertTrue(AppRunner.idleUntil(() -> WholeConfig.mUserInfoBean.getUserLevel() == 3, 10_000));
  }

  @Test
  public void medalLevelsShowTheUsersMedalAndPointsToTheNext() {
    Activity activity = Robolectric.buildActivity(LevelEquityDescriptionActivity.class).setup().get();
    ListView list = activity.findViewById(R.id.lv_medalLevelList);
    assertTrue(AppRunner.idleUntil(() -> list.getAdapter() != null, 10_000));
    // Three medal levels are listed, and the header shows the user's medal and the 380 points
    // toward the next.
    assertEquals(3, list.getAdapter().getCount());
    assertEquals("班长", ((TextView) activity.findViewById(R.id.tv_medalExplain)).getText().toString());
    assertEquals("380", ((TextView) activity.findViewById(R.id.tv_integral)).getText().toString());
  }
}
