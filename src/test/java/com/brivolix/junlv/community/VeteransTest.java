/*
 * Exercises the veteran screens against a stub backend. The tests cover the caring page's tabs and
 * search entry, search by name and through a screening dialog, an account adding its own entry,
 * and the policy and red-tourism lists. Expected counts come from /api/veteranList through
 * veterans(), so they follow the stub data rather than fixed numbers. rows() is the polling
 * condition for a list bound with an exact number of rows.
 */
package com.brivolix.junlv.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.AddVeteransActivity;
import com.brivolix.junlv.activity.CaringVeteransActivity;
import com.brivolix.junlv.activity.PolicyInterpretationActivity;
import com.brivolix.junlv.activity.RedTourismActivity;
import com.brivolix.junlv.activity.VeteranRunningRegimentActivity;
import com.brivolix.junlv.Session;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class VeteransTest {
  private StubBackend backend;

  @Before public void setUp() throws Exception {
    backend = AppRunner.startBackend();
    Session.start(false);
  }

  @After public void tearDown() { if (backend != null) backend.stop(); }

  /**
   * The filter is appended inside the JSON object, so it must be empty or start with a comma. For
   * example, a filter of ,"veteranName":"X" gives {"currPage":1,"pageSize":50,"veteranName":"X"}.
   * Only one page of 50 comes back, so more matches than that would be undercounted.
   */
  private static JsonArray veterans(String filter) throws Exception {
    return Session.call("/api/veteranList", "{\"currPage\":1,\"pageSize\":50" + filter + "}").getAsJsonObject().getAsJsonArray("list");
  }

  /**
   * A null adapter counts as not yet loaded, so polling continues until the list is bound with
   * exactly n rows.
   */
  private static boolean rows(ListView lv, int n) { return lv.getAdapter() != null && lv.getAdapter().getCount() == n; }

  @Test public void caringVeteransShowsPagesAndOpensSearch() {
    Activity caring = Robolectric.buildActivity(CaringVeteransActivity.class).setup().get();
    TextView first = caring.findViewById(R.id.tv_sports_health1);
    // The first article field is polled until the default tab's data fills it. Clicking the
    // running-group tab must then replace the text of the same view.
    assertTrue(AppRunner.idleUntil(() -> "冬季关节养护".contentEquals(first.getText()), 10_000));
    caring.findViewById(R.id.tv_running_group).performClick();
    assertTrue(AppRunner.idleUntil(() -> "老兵跑团周末五公里".contentEquals(first.getText()), 10_000));
    // A condition that never holds makes idleUntil run the full 600 ms, past the 500 ms click
    // debounce, so the next click is not ignored.
    AppRunner.idleUntil(() -> false, 600);
    caring.findViewById(R.id.tv_searching_veterans).performClick();
    Intent next = shadowOf(caring).getNextStartedActivity();
    assertEquals(VeteranRunningRegimentActivity.class.getName(), next.getComponent().getClassName());
    // The search screen receives its heading through titleLabel; the next test passes the same
    // extra when it builds that screen directly.
    assertEquals("寻找老兵", next.getStringExtra("titleLabel"));
  }

  @Test public void searchByScreeningAndByName() throws Exception {
    Activity search = Robolectric.buildActivity(VeteranRunningRegimentActivity.class,
        new Intent().putExtra("titleLabel", "寻找老兵")).setup().get();
    ListView lv = search.findViewById(R.id.listView_list);
    int all = veterans("").size();
    // With no filter, the screen must list every veteran the backend returns for the first page of
    // 50.
    assertTrue(AppRunner.idleUntil(() -> rows(lv, all), 10_000));

    EditText name = search.findViewById(R.id.et_veteranName);
    name.setText("王");
    // Pressing ENTER in the name box runs the search, which must narrow the list to the single
    // matching row.
    name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    assertTrue(AppRunner.idleUntil(() -> rows(lv, 1) && Session.texts(lv).contains("王建国"), 10_000));

    search.findViewById(R.id.ll_veteran_runningteam_screening).performClick();
    // The screening dialog is taken as the latest one shown. Filling only the military region and
    // confirming must again leave exactly one row.
    Dialog screen = ShadowDialog.getLatestDialog();
    ((EditText) screen.findViewById(R.id.et_militaryRegion)).setText("南京军区");
    screen.findViewById(R.id.register_button).performClick();
    assertTrue(AppRunner.idleUntil(() -> rows(lv, 1) && Session.texts(lv).contains("李卫东"), 10_000));
  }

  @Test public void verifiedVeteranAddsHimself() throws Exception {
    Session.logIn("13800000003", "123456");
    Activity add = Robolectric.buildActivity(AddVeteransActivity.class).setup().get();
    ((EditText) add.findViewById(R.id.et_veteranName)).setText("李四");
    for (int id : new int[] {R.id.ll_joinTime, R.id.ll_exitTime}) {
      // Each date row is clicked only after the debounce gap. Its picker is then confirmed through
      // the button found by its text, which accepts the picker's default date.
      AppRunner.idleUntil(() -> false, 600);
      add.findViewById(id).performClick();
      Session.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }
    ((EditText) add.findViewById(R.id.et_originalUnitNumber)).setText("27军");
    ((EditText) add.findViewById(R.id.et_militaryRegion)).setText("北京军区");
    ((EditText) add.findViewById(R.id.et_userAddress)).setText("山西省太原市");
    ((EditText) add.findViewById(R.id.et_selfIntroduction)).setText("汽车兵，寻找老连长。");
    AppRunner.idleUntil(() -> false, 600);
    add.findViewById(R.id.register_button).performClick();
    // A successful submit must finish the activity with result code 10001. The entry is then read
    // back from the backend, filtered by the entered name.
    assertTrue(AppRunner.idleUntil(add::isFinishing, 10_000));
    assertEquals(10001, shadowOf(add).getResultCode());
    assertEquals("汽车兵，寻找老连长。", veterans(",\"veteranName\":\"李四\"").get(0).getAsJsonObject().get("selfIntroduction").getAsString());
  }

  @Test public void oldPolicyPagesByTypeAndOldRedTourism() throws Exception {
    Activity policy = Robolectric.buildActivity(PolicyInterpretationActivity.class,
        new Intent().putExtra("titleLabel", "运动健康").putExtra("ueditorType", 3)).setup().get();
    ListView lv = policy.findViewById(R.id.listView_list);
    // With ueditorType 3 the first load must hold exactly 2 rows. Clicking the third tab must then
    // load a different list into the same ListView.
    assertTrue(AppRunner.idleUntil(() -> rows(lv, 2), 10_000));
    policy.findViewById(R.id.rl_sports_health3).performClick();
    assertTrue(AppRunner.idleUntil(() -> Session.texts(lv).contains("退役军人免费体检安排"), 10_000));

    Activity red = Robolectric.buildActivity(RedTourismActivity.class, new Intent().putExtra("titleLabel", "红色旅游")).setup().get();
    ListView redList = red.findViewById(R.id.listView_list);
    assertTrue(AppRunner.idleUntil(() -> Session.texts(redList).contains("延安革命纪念地"), 10_000));
  }
}
