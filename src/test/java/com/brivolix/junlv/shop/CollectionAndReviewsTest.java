/*
 * Checks two lists that load from the stub backend after the activity is set up, polling with
 * AppRunner.idleUntil: the full reviews of product 1 and the user's collection. The collection
 * test follows a row into ProductDetailsActivity and uncollects the product there. It then leaves
 * with 返回 and hands the details screen's result back to the collection screen by hand, after which
 * the list must have dropped that row.
 */
package com.brivolix.junlv.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.activity.AllEvaluationsActivity;
import com.brivolix.junlv.activity.MyCollectionActivity;
import com.brivolix.junlv.activity.ProductDetailsActivity;
import com.brivolix.junlv.bean.CommodityInfosBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class CollectionAndReviewsTest {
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
  public void allReviewsListsTheProductsReviewsNewestFirst() throws Exception {
    // Shop.product gives the same bean the Home list would pass.
    Intent intent = new Intent().putExtra("CommodityInfosBean", Shop.product(1));
    Activity a = Robolectric.buildActivity(AllEvaluationsActivity.class, intent).setup().get();
    ListView list = a.findViewById(R.id.lv_comments);
    assertTrue(AppRunner.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0, 10_000));
    // All three reviews of product 1; the newest one's author must be in the first row.
    assertEquals(3, list.getAdapter().getCount());
    assertEquals("赵六", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
  }

  @Test
  public void myCollectionOpensAProductAndDropsItWhenUncollectedThere() throws Exception {
    // Collects products 1 and 3 through the API, in that order.
    Session.call("/api/shopCollect", "{\"shopId\":1}");
    Session.call("/api/shopCollect", "{\"shopId\":3}");
    Activity a = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
    RecyclerView list = a.findViewById(R.id.recyclerView_collection);
    assertTrue(AppRunner.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 2, 10_000));
    View first = list.getChildAt(0);
    // The first row is product 3, the one collected last.
    assertEquals("特产小米", ((TextView) first.findViewById(R.id.tv_commodityName)).getText().toString());

    first.findViewById(R.id.ll_product_details).performClick();
    // Robolectric only records the start; the details screen is built from that intent below.
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(3, ((CommodityInfosBean) next.getSerializableExtra("CommodityInfosBean")).getId());

    // uncollected there and left with 返回: the list drops it
    Activity details = Robolectric.buildActivity(ProductDetailsActivity.class, next).setup().get();
    ImageView star = details.findViewById(R.id.iv_collect_details);
    // The star's drawable resource shows the collection state: icon_my_collection once the page
    // has loaded the product as collected, icon_collect_details after uncollecting.
    assertTrue(AppRunner.idleUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.icon_my_collection, 10_000));
    details.findViewById(R.id.ll_collect_details).performClick();
    assertTrue(AppRunner.idleUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.icon_collect_details, 10_000));
    // Waits out the click guard so the return click is not ignored.
    AppRunner.clickGap();
    details.findViewById(R.id.ll_return).performClick();
    assertTrue(details.isFinishing());
    // Activities built separately with Robolectric are not linked. The details screen's result
    // code and data are therefore delivered to the collection screen explicitly, with the starting
    // intent as the request.
    shadowOf(a).receiveResult(next, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
    assertTrue(AppRunner.idleUntil(() -> list.getChildCount() == 1, 10_000));
    // Only product 1 remains.
    assertEquals("军旅保温杯", ((TextView) list.getChildAt(0).findViewById(R.id.tv_commodityName)).getText().toString());
  }
}
