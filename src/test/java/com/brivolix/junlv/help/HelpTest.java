/*
 * Tests the help-fund screens against a stub backend started in setUp and stopped in tearDown. The
 * Help tab of FirstActivity must show the fund total, a project and a donor, and it explains the
 * fund in a dialog. Donation records page in tens until the end, and a spending entry leads to its
 * project details. Content arrives asynchronously, so each check polls the decor view's texts with
 * idleUntil instead of asserting once.
 */
package com.brivolix.junlv.help;

import static com.brivolix.junlv.AppRunner.idleUntil;
import static com.brivolix.junlv.Session.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.HelpExpenditureActivity;
import com.brivolix.junlv.activity.HelpRecordActivity;
import com.brivolix.junlv.Session;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.brivolix.junlv.reconstitution.ui.main.FirstActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
  private StubBackend backend;

  @Before
  public void setUp() throws Exception {
    backend = AppRunner.startBackend();
    Session.start(false);
  }

  @After
  public void tearDown() {
    if (backend != null) backend.stop();
  }

  @Test
  public void helpTabShowsTheFundItsDonorsAndProjects() throws Exception {
    Activity main = Robolectric.buildActivity(FirstActivity.class).setup().get();
    // part_3 switches FirstActivity to the Help tab. All three texts must then appear somewhere in
    // the window before the timeout.
    main.findViewById(R.id.part_3).performClick();
    View root = main.getWindow().getDecorView();
    assertTrue(idleUntil(() -> texts(root).contains("12800") && texts(root).contains("老兵子女助学") && texts(root).contains("王五"), 10_000));
    main.findViewById(R.id.ll_help_illustrate).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(texts(dialog.getWindow().getDecorView()).contains("帮扶基金用于帮助困难退役军人家庭"));
    dialog.findViewById(R.id.ll_help_illustrate_close).performClick();
    // Waits 1.5 s, well past the 500 ms click debounce, so the record icon's click is not ignored.
    idleUntil(() -> false, 1_500);
    main.findViewById(R.id.iv_help_record).performClick();
    assertEquals(HelpRecordActivity.class, AppRunner.followNext(main, 5_000).getClass());
  }

  @Test
  public void donationRecordsPageNewestFirstUntilTheLastPage() {
    Activity a = Robolectric.buildActivity(HelpRecordActivity.class).setup().get();
    ListView list = a.findViewById(R.id.listView_help_record);
    // The first page is 10 rows, and the newest record must be rendered in the top row.
    assertTrue(idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10, 10_000));
    assertTrue(idleUntil(() -> list.getChildCount() > 0 && texts(list.getChildAt(0)).contains("老兵张三"), 3_000));
    RefreshLayout refresh = a.findViewById(R.id.refreshLayout);
    refresh.autoLoadMore();
    // The first load-more adds the last 2 records, for 12. The second finds nothing more, shows
    // the end toast and leaves the count at 12.
    assertTrue(idleUntil(() -> list.getAdapter().getCount() == 12, 5_000));
    // The pause lets the finished load-more settle before the next one is triggered.
    idleUntil(() -> false, 1_000);
    refresh.autoLoadMore();
    assertTrue(idleUntil(() -> "已经到底了！".equals(ShadowToast.getTextOfLatestToast()), 5_000));
    assertEquals(12, list.getAdapter().getCount());
  }

  @Test
  public void spendingOpensTheProjectDetails() throws Exception {
    Activity list = Robolectric.buildActivity(HelpExpenditureActivity.class, new Intent()).setup().get();
    View root = list.getWindow().getDecorView();
    assertTrue(idleUntil(() -> texts(root).contains("困难老兵冬季慰问") && texts(root).contains("1200.00"), 10_000));
    list.findViewById(R.id.ll_help_expenditure_details).performClick();
    Activity details = AppRunner.followNext(list, 5_000);
    View d = details.getWindow().getDecorView();
    assertTrue(idleUntil(() -> texts(d).contains("资助在读学生4名。") && texts(d).contains("学费资助1200元"), 5_000));
  }
}
