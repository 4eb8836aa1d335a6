/*
 * Checks the employment and discount screens against a per-test stub backend. The employment test
 * waits for two projects and their job titles, then follows the first details row into a company
 * page. The discount test only checks the placeholder toast on one tile.
 */
package com.brivolix.junlv.article;

import static com.brivolix.junlv.AppRunner.idleUntil;
import static com.brivolix.junlv.Session.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.activity.EntrepreneurshipEmploymentActivity;
import com.brivolix.junlv.activity.PreferentialActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class RecruitAndDiscountTest {
  private StubBackend backend;

  @Before
  public void setUp() throws Exception {
    backend = AppRunner.startBackend();
    Session.start(true);
  }

  @After
  public void tearDown() {
    if (backend != null) backend.stop();
  }

  @Test
  public void recruitPostsListTheirJobsAndOpenTheCompany() throws Exception {
    Activity list = Robolectric.buildActivity(EntrepreneurshipEmploymentActivity.class, new Intent().putExtra("titleLabel", "创业就业")).setup().get();
    View root = list.getWindow().getDecorView();
    // Both projects load asynchronously, so the test polls the window text for up to 10 seconds.
    assertTrue(idleUntil(() -> texts(root).contains("物业安保项目") && texts(root).contains("物流驾驶项目"), 10_000));
    assertTrue(texts(root).contains("安保队长|") && texts(root).contains("安保员|"));
    // One more second of idling passes before the adapter count is read, giving loading time to
    // finish.
    idleUntil(() -> false, 1_000);
    // Two rows are expected, one per project seen above.
    assertEquals(2, ((ListView) list.findViewById(R.id.lv_entrepreneurship_employment)).getAdapter().getCount());
    // findViewById returns the first match in the view tree, so the tap opens the first row's
    // details.
    list.findViewById(R.id.ll_details).performClick();
    Activity details = AppRunner.followNext(list, 5_000);
    View d = details.getWindow().getDecorView();
    // The detail content loads after the screen opens, so it is also polled rather than asserted
    // at once.
    assertTrue(idleUntil(() -> texts(d).contains("顺达物流有限公司") && texts(d).contains("持B2及以上驾照"), 5_000));
  }

  @Test
  public void discountTilesAreNotOpenYet() {
    Activity a = Robolectric.buildActivity(PreferentialActivity.class, new Intent().putExtra("titleLabel", "优惠")).setup().get();
    // No backend reply is awaited, so the toast is checked right after the click.
    a.findViewById(R.id.iv_meituan).performClick();
    assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
  }
}
