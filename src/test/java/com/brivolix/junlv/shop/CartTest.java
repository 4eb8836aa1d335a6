/*
 * Exercises the shopping cart against a stub backend with a logged-in session. Tests fill the cart
 * through /api/addCartShop and open ShoppingCartPageActivity, or the cart tab of FirstActivity.
 * They click row views and check the shown total, the next started intent and the cart lines the
 * backend holds. Rows are reached by flat position, counting each shop header and then its lines
 * in one sequence; row() forces a layout first so those rows exist. lines() flattens the backend's
 * per-shop lists so backend line order can be compared with the screen.
 */
package com.brivolix.junlv.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.activity.ConfirmOrderActivity;
import com.brivolix.junlv.activity.ProductDetailsActivity;
import com.brivolix.junlv.activity.ShoppingCartPageActivity;
import com.brivolix.junlv.bean.CartShopListBean;
import com.brivolix.junlv.bean.CommodityInfosBean;
import com.brivolix.junlv.reconstitution.ui.main.FirstActivity;
import com.google.gson.JsonArray;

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
public class CartTest {
  /**
   * Null if startBackend threw; JUnit 4 still runs tearDown, hence its null check.
   */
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

  private static void add(int commodityId, int skuId, int num) throws Exception {
    // One call per add. Adding the same sku again merges into its existing line, as the quantities
    // in the first test show.
    Session.call("/api/addCartShop", "{\"commodityId\":" + commodityId + ",\"commoditySkuId\":" + skuId + ",\"commodityNum\":" + num + "}");
  }

  /** The cart page as the details page opens it, once its lines are shown. */
  private static Activity open(int groups) {
    // ChooseCome true is the extra ProductDetailsActivity sends when its cart icon is pressed.
    Activity a = Robolectric.buildActivity(ShoppingCartPageActivity.class,
        new Intent().putExtra("ChooseCome", true)).setup().get();
    ExpandableListView list = a.findViewById(R.id.listView_cart);
    // groups is the expected shop count, not the line count; the wait also needs at least one row
    // view to exist.
    assertTrue(AppRunner.idleUntil(() -> list.getExpandableListAdapter() != null
        && list.getExpandableListAdapter().getGroupCount() == groups && list.getChildCount() > 0, 10_000));
    return a;
  }

  /** A view in the row at a flat position of the cart list (groups and their lines in order). */
  private static View row(Activity a, int flat, int id) {
    ExpandableListView list = a.findViewById(R.id.listView_cart);
    // Measures and lays out the list at a fixed 1080×4000 px so row views exist for these small
    // carts. Subtracting the first visible position turns a flat position into a child index. With
    // two shops of one line each, flat 0 is shop 1, 1 its line, 2 shop 2 and 3 its line.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
    return list.getChildAt(flat - list.getFirstVisiblePosition()).findViewById(id);
  }

  private static JsonArray lines() throws Exception {
    JsonArray all = new JsonArray();
    // Appends each shop's list in the order the backend returns shops, so index 0 is the first
    // shop's first line.
    for (var shop : Session.call("/api/cartShopList", null).getAsJsonArray()) all.addAll(shop.getAsJsonObject().getAsJsonArray("list"));
    return all;
  }

  @Test
  public void selectAllShowsTheTotalAndChecksOut() throws Exception {
    add(1, 11, 1);
    add(1, 11, 1);
    add(1, 12, 1);
    add(3, 31, 3);
    // Products 1 and 3 belong to two shops, so two groups; the repeated sku 11 forms one line of
    // quantity 2.
    Activity a = open(2);
    assertEquals("军旅优选旗舰店", ((TextView) row(a, 0, R.id.tv_shopName)).getText().toString());
    a.findViewById(R.id.ll_select_all).performClick();
    // A condition that is never true makes this idle for the full 300 ms; the result is ignored.
    AppRunner.idleUntil(() -> false, 300);
    // Called only for its measure and layout pass, before the total is read.
    row(a, 0, R.id.tv_shopName);
    // 2 × 59 + 69 + 3 × 39.9
    assertEquals("￥306.70", ((TextView) a.findViewById(R.id.tv_total_price)).getText().toString());

    // The order button starts ConfirmOrderActivity with the cart flag and the selected shops with
    // their lines.
    a.findViewById(R.id.tv_order).performClick();
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(next.getBooleanExtra("ShoppingCartOrdering", false));
    @SuppressWarnings("unchecked")
    ArrayList<CartShopListBean> chosen = (ArrayList<CartShopListBean>) next.getSerializableExtra("CartShopListBean");
    assertEquals(2, chosen.size());
    assertEquals(2, chosen.get(0).getList().size());
    // The first chosen line is the backend's first line, so the chosen list keeps the cart's
    // order.
    assertEquals(lines().get(0).getAsJsonObject().get("shopCardId").getAsInt(), chosen.get(0).getList().get(0).getShopCardId());
    // Only checks that the confirm screen can be built from this intent without throwing.
    Robolectric.buildActivity(ConfirmOrderActivity.class, next).setup();
  }

  @Test
  public void quantityAndDeleteReachTheBackend() throws Exception {
    add(1, 11, 2);
    add(3, 31, 1);
    Activity a = open(2);
    // Flat 1 is the sku 11 line at quantity 2, and its plus button raises it to 3 on the backend.
    // The check polls because the update is asynchronous, and a failed call counts as not yet.
    row(a, 1, R.id.tv_add).performClick();
    assertTrue(AppRunner.idleUntil(() -> {
      try { return lines().get(0).getAsJsonObject().get("commodityNum").getAsInt() == 3; } catch (Exception e) { return false; }
    }, 5000));
    // Flat 3 is the sku 31 line at quantity 1: reducing it is refused with a toast, and the
    // backend still holds 1.
    row(a, 3, R.id.tv_reduce).performClick();
    assertEquals("不能再减少了", ShadowToast.getTextOfLatestToast());
    assertEquals(1, lines().get(1).getAsJsonObject().get("commodityNum").getAsInt());

    // Deleting the only line of the second shop removes its whole group, leaving one group and one
    // backend line.
    row(a, 3, R.id.ll_delete).performClick();
    ExpandableListView list = a.findViewById(R.id.listView_cart);
    assertTrue(AppRunner.idleUntil(() -> list.getExpandableListAdapter().getGroupCount() == 1, 5000));
    assertEquals(1, lines().size());
  }

  @Test
  public void outOfStockLineCannotBeSelected() throws Exception {
    add(1, 11, 1);
    // Sku 13 is the out-of-stock line; flat 1 is the sku 11 line and flat 2 the sku 13 line.
    add(1, 13, 1);
    Activity a = open(1);
    row(a, 2, R.id.ll_select).performClick();
    assertEquals("该商品库存不足", ShadowToast.getTextOfLatestToast());
    a.findViewById(R.id.ll_select_all).performClick();
    // Select-all is refused too while an out-of-stock line is present.
    assertEquals("有库存不足商品", ShadowToast.getTextOfLatestToast());
    // 600 ms is longer than the 500 ms double-click guard that OrderDetailsTest's click helper
    // waits out.
    AppRunner.idleUntil(() -> false, 600);
    row(a, 1, R.id.ll_select).performClick();
    row(a, 0, R.id.tv_shopName);
    // Only the in-stock sku 11 line is selected: one unit at 59.
    assertEquals("￥59.00", ((TextView) a.findViewById(R.id.tv_total_price)).getText().toString());
  }

  @Test
  public void cartTabShowsTheUsersCart() throws Exception {
    add(2, 21, 2);
    Activity a = Robolectric.buildActivity(FirstActivity.class).setup().get();
    // part_2 switches FirstActivity to its cart tab. The list lives in that tab and may not exist
    // yet, hence the null check inside the poll.
    a.findViewById(R.id.part_2).performClick();
    assertTrue(AppRunner.idleUntil(() -> {
      ExpandableListView list = a.findViewById(R.id.listView_cart);
      return list != null && list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getChildrenCount(0) == 1;
    }, 10_000));
    // Opened as a tab, the cart hides its back icon.
    assertEquals(View.GONE, a.findViewById(R.id.iv_back).getVisibility());
  }

  @Test
  public void lineOpensItsProduct() throws Exception {
    add(2, 22, 1);
    Activity a = open(1);
    // The line image opens the product with both its commodity id and its sku id.
    row(a, 1, R.id.iv_skuImage).performClick();
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
    CommodityInfosBean bean = (CommodityInfosBean) next.getSerializableExtra("CommodityInfosBean");
    assertEquals(2, bean.getId());
    assertEquals(22, bean.getAppCommoditySkuId());
  }

}
