/*
 * Checks where the Home grid tiles, icons and search box lead, both logged out and logged in, and
 * which screen merchant settlement opens. open() clears recorded dialogs, clicks after the
 * debounce gap and returns the next started intent. A null intent together with the login-prompt
 * dialog therefore means the click was refused. grid() binds a grid row through its adapter
 * without a layout pass. Each test builds Home through HomeFeedTest.home() against a stub backend
 * started in setUp and stopped in tearDown.
 */
package com.brivolix.junlv.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.activity.CategoryActivity;
import com.brivolix.junlv.activity.ConnectingWithLoveActivity;
import com.brivolix.junlv.activity.EntrepreneurshipEmploymentActivity;
import com.brivolix.junlv.activity.HelpRecordActivity;
import com.brivolix.junlv.activity.HotSearchListActivity;
import com.brivolix.junlv.activity.MerchantSettlementActivity;
import com.brivolix.junlv.activity.MerchantSettlementScheduleActivity;
import com.brivolix.junlv.activity.NoticeActivity;
import com.brivolix.junlv.activity.PatrioticSentimentActivity;
import com.brivolix.junlv.activity.PreferentialActivity;
import com.brivolix.junlv.activity.SingleProductListActivity;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.reconstitution.ui.carin_heroes.CarinHeroesActivity;
import com.brivolix.junlv.reconstitution.ui.policy.PolicyInterpretationActivity;
import com.brivolix.junlv.reconstitution.ui.red_tourism.RedTourismActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.StubBackend;

/** Where the Home grid (by newsFlg), the icons and the search box lead, logged out and logged in. */
@RunWith(RobolectricTestRunner.class)
public class HomeRoutingTest {
  /**
   * The login prompt's text, used to find that dialog among the shown ones.
   */
  private static final String LOGIN = "你还未登录，请登录...";
  private StubBackend backend;

  @Before
  public void setUp() throws Exception {
    backend = AppRunner.startBackend();
  }

  @After
  public void tearDown() {
    if (backend != null) backend.stop();
  }

  private static View grid(Activity a, int i) {
    return Home.item(a.findViewById(R.id.recyclerView_list), i);
  }

  /** Clicks and returns the started screen's intent; null when none started (a login prompt then shows). */
  private static Intent open(View v) {
    // Without this reset, a prompt left from an earlier click would satisfy the dialog check that
    // follows.
    ShadowDialog.reset();
    Home.click(v);
    return Home.next();
  }

  @Test
  public void loggedOutOnlyCategoryHelpRecordHotSearchAndSearchOpen() {
    Activity a = HomeFeedTest.home();
    Intent category = open(grid(a, 0));
    assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
    // The -1 default makes a missing mId extra fail, since tile 0 must pass 0.
    assertEquals(0, category.getIntExtra("mId", -1));
    assertEquals("精选产品", category.getStringExtra("titleLabel"));
    // Logged out, each of tiles 1 to 7 must start nothing and show the login prompt.
    for (int i = 1; i < 8; i++) {
      assertNull(open(grid(a, i)));
      assertNotNull(Home.dialog(LOGIN));
    }
    assertNull(open(a.findViewById(R.id.iv_home_message)));
    assertNotNull(Home.dialog(LOGIN));
    assertNull(open(a.findViewById(R.id.service_comrades)));
    assertNotNull(Home.dialog(LOGIN));
    assertNull(open(a.findViewById(R.id.tv_merchant_settlement)));
    assertNotNull(Home.dialog(LOGIN));
    assertEquals(HelpRecordActivity.class.getName(), open(a.findViewById(R.id.ll_help_record)).getComponent().getClassName());
    assertEquals(HotSearchListActivity.class.getName(), open(a.findViewById(R.id.rl_hot_search_list)).getComponent().getClassName());

    // an empty search box starts nothing; a keyword opens the product list and clears the box
    EditText box = a.findViewById(R.id.et_veteranName);
    assertNull(open(a.findViewById(R.id.iv_commodity_search)));
    box.setText("小米");
    Intent search = open(a.findViewById(R.id.iv_commodity_search));
    assertEquals(SingleProductListActivity.class.getName(), search.getComponent().getClassName());
    assertEquals("小米", search.getStringExtra("mEtVeteranName"));
    assertEquals("", box.getText().toString());
  }

  @Test
  public void loggedInEachNewsFlgOpensItsScreen() throws Exception {
    Session.keepLogin(Session.MOBILE, "123456");
    Activity a = HomeFeedTest.home();
    assertTrue(AppRunner.idleUntil(() -> WholeConfig.mUserInfoBean != null, 10_000));
    // screens and names pair up by grid position: tile i must open screens[i] with titleLabel
    // names[i]. Both arrays hold 8 entries, matching the loop.
    Class<?>[] screens = {CategoryActivity.class, PatrioticSentimentActivity.class, PolicyInterpretationActivity.class,
        ConnectingWithLoveActivity.class, PreferentialActivity.class, RedTourismActivity.class, CarinHeroesActivity.class,
        EntrepreneurshipEmploymentActivity.class};
    String[] names = {"精选产品", "家国情怀", "政策解读", "爱心接力", "拥军优惠", "红色旅游", "关爱烈士", "创业就业"};
    for (int i = 0; i < 8; i++) {
      Intent next = open(grid(a, i));
      assertEquals(screens[i].getName(), next.getComponent().getClassName());
      assertEquals(names[i], next.getExtras().getString("titleLabel"));
    }
    assertEquals(NoticeActivity.class.getName(), open(a.findViewById(R.id.iv_home_message)).getComponent().getClassName());
    assertEquals(EntrepreneurshipEmploymentActivity.class.getName(), open(a.findViewById(R.id.service_comrades)).getComponent().getClassName());
  }

  /** 商家入驻 asks /api/business: an application opens its schedule, none the form. */
  @Test
  public void merchantSettlementOpensTheScheduleOrTheForm() throws Exception {
    // Each case pairs a login with the expected screen. The first account must reach the schedule,
    // and the second the application form.
    String[][] cases = {{Session.MOBILE, MerchantSettlementScheduleActivity.class.getName()},
        {"13800000003", MerchantSettlementActivity.class.getName()}};
    for (String[] c : cases) {
      Session.keepLogin(c[0], "123456");
      // The user is cleared so the wait below sees the user loaded by this login, not the one left
      // from the previous case.
      WholeConfig.mUserInfoBean = null;
      Activity a = HomeFeedTest.home();
      assertTrue(AppRunner.idleUntil(() -> WholeConfig.mUserInfoBean != null, 10_000));
      Home.click(a.findViewById(R.id.tv_merchant_settlement));
      Intent[] next = new Intent[1];
      // The screen is chosen only after the backend answers, so the next started intent is polled
      // for. The one-element array lets the lambda keep it.
      assertTrue(AppRunner.idleUntil(() -> (next[0] = Home.next()) != null, 10_000));
      assertEquals(c[1], next[0].getComponent().getClassName());
    }
  }
}
