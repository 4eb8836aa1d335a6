/*
 * Robolectric tests that drive the category screen, the product list and the hot-search list
 * against a stub backend that is started for each test and stopped after it. The list helper opens
 * the product list with whatever intent a test built or caught, then waits for its first page. The
 * names helper turns the rows into one comma-joined string, so a whole order can be checked in one
 * assertion. Tests follow the app from screen to screen by taking the intent a click started from
 * Home.next and opening the next screen with it.
 */
package com.brivolix.junlv.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.slc.SlcTestSupport;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.activity.CategoryActivity;
import com.brivolix.junlv.activity.HotSearchListActivity;
import com.brivolix.junlv.activity.ProductDetailsActivity;
import com.brivolix.junlv.activity.SingleProductListActivity;
import com.brivolix.junlv.bean.CommodityInfosBean;
import com.brivolix.junlv.bean.OneClassification1Bean;
import com.brivolix.junlv.bean.SearchRecordBean;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.StubBackend;

/** Categories, the product list by category or keyword with its sort, and the hot-search list. */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {
  /**
   * Assigned in setUp; it stays null if startBackend throws, which is why tearDown checks it.
   */
  private StubBackend backend;

  @Before
  public void setUp() throws Exception {
    backend = AppRunner.startBackend();
  }

  @After
  public void tearDown() {
    // The null check keeps a failed setUp from adding a NullPointerException during teardown.
    if (backend != null) backend.stop();
  }

  /** The product list as the caller starts it, once its first page arrived. */
  private static Activity list(Intent intent) {
    Activity a = Robolectric.buildActivity(SingleProductListActivity.class, intent).setup().get();
    RecyclerView rv = a.findViewById(R.id.recyclerView_like);
    // The adapter is assigned only when the first page has arrived, so waiting for it stands in
    // for waiting on the network; the test fails after 10 000 ms.
    assertTrue(AppRunner.idleUntil(() -> rv.getAdapter() != null, 10_000));
    return a;
  }

  private static String names(Activity a) {
    RecyclerView rv = a.findViewById(R.id.recyclerView_like);
    StringBuilder s = new StringBuilder();
    // Loops over the adapter's item count rather than the RecyclerView's child count, so the
    // string covers every item the list holds.
    for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
      // Only the first name has no leading comma, so two items give "A,B" and an empty list gives
      // "".
      s.append(i == 0 ? "" : ",").append(((TextView) Home.item(rv, i).findViewById(R.id.tv_commodity_name)).getText());
    }
    return s.toString();
  }

  @Test
  public void categoryShowsLevelsAndAChildOpensItsProducts() throws Exception {
    // mId 0 and the title label are the extras the category screen reads to choose the root it
    // shows.
    Activity a = Robolectric.buildActivity(CategoryActivity.class,
        new Intent().putExtra("mId", 0).putExtra("titleLabel", "精选产品")).setup().get();
    RecyclerView left = a.findViewById(R.id.rv_category_recyclerView1);
    RecyclerView right = a.findViewById(R.id.rv_category_recyclerView2);
    assertTrue(AppRunner.idleUntil(() -> left.getAdapter() != null, 10_000));
    assertEquals(2, left.getAdapter().getItemCount());
    // the unselected level-1 row shows in the theme's primary text colour
    assertEquals(0xDE000000, ((TextView) Home.shown(left, 1).findViewById(R.id.tvName)).getCurrentTextColor());
    assertEquals(5, right.getAdapter().getItemCount()); // 粮油 + 2, 茶饮 + 1

    // Selecting the second level-1 row replaces the right-hand list; as in the count above, each
    // heading takes one row besides its children, so one heading with three children gives 4.
    Home.click(Home.shown(left, 1).findViewById(R.id.tvName));
    assertEquals(4, right.getAdapter().getItemCount()); // 军旅装备 + 3
    // Row 2 is a child, not a heading, so clicking it opens a product list rather than doing
    // nothing.
    View bag = Home.shown(right, 2);
    assertEquals("背包", ((TextView) bag.findViewById(R.id.tv_title)).getText().toString());
    Home.click(bag);
    // The started intent carries the picked category bean, and its id 212 is what the product list
    // queries by.
    Intent next = Home.next();
    assertEquals(212, ((OneClassification1Bean) next.getSerializableExtra("OneClassification1Bean")).getId());
    Activity products = list(next);
    // The list opens in ascending price order with no sort chosen.
    assertEquals("战术腰包,迷彩双肩包", names(products)); // price ascending
  }

  @Test
  public void keywordSearchSortsByPriceAndAnItemOpensItsDetails() {
    // A keyword extra in place of a category bean makes the list search by name.
    Activity a = list(new Intent().putExtra("mEtVeteranName", "小米"));
    assertEquals("特产小米,有机黄小米", names(a));

    // 综合 → 价格降序
    Home.click(a.findViewById(R.id.ll_comprehensive));
    // The dialog the sort row just opened is the latest one, and its first wheel holds the sort
    // options.
    Dialog picker = ShadowDialog.getLatestDialog();
    // Index 1 on the wheel is the descending-price entry that the confirm click then applies.
    SlcTestSupport.views(picker.getWindow().getDecorView(), WheelView.class).get(0).setCurrentItem(1);
    Home.click(Session.withText(picker.getWindow().getDecorView(), "确定"));
    // The reload after a sort change arrives asynchronously, so the order is polled rather than
    // asserted at once.
    assertTrue(AppRunner.idleUntil(() -> "有机黄小米,特产小米".equals(names(a)), 5000));
    assertEquals("价格降序", ((TextView) a.findViewById(R.id.tv_comprehensive)).getText().toString());
    // 销量 puts the default order back
    Home.click(a.findViewById(R.id.ll_sales_volume));
    assertTrue(AppRunner.idleUntil(() -> "特产小米,有机黄小米".equals(names(a)), 5000));

    RecyclerView rv = a.findViewById(R.id.recyclerView_like);
    // After the reset, item 1 is 有机黄小米, so the details intent must carry that product, id 4.
    Home.click(Home.item(rv, 1).findViewById(R.id.ll_product_details));
    Intent details = Home.next();
    assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
    assertEquals(4, ((CommodityInfosBean) details.getSerializableExtra("CommodityInfosBean")).getId());
  }

  @Test
  public void aSearchWithoutMatchesIsEmptyAndIsItsOwnLastPage() {
    // A keyword that no product contains gives an empty first page.
    Activity a = list(new Intent().putExtra("mEtVeteranName", "坦克"));
    assertEquals(0, ((RecyclerView) a.findViewById(R.id.recyclerView_like)).getAdapter().getItemCount());
    ((RefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore();
    assertTrue(AppRunner.idleUntil(() -> "已经到底了！".equals(ShadowToast.getTextOfLatestToast()), 5000));
  }

  @Test
  public void aTappedHotKeywordOpensItsProductList() throws Exception {
    // The records come from the stub's own /api/searchRecord data; the anonymous TypeToken
    // subclass keeps the generic ArrayList<SearchRecordBean> type that erasure would otherwise
    // lose for Gson.
    ArrayList<SearchRecordBean> records = new Gson().fromJson(Session.answer("/api/searchRecord", "").get("data"),
        new TypeToken<ArrayList<SearchRecordBean>>() {}.getType());
    Activity a = Robolectric.buildActivity(HotSearchListActivity.class, new Intent().putExtra("SearchRecordBean", records)).setup().get();
    ListView lv = a.findViewById(R.id.listView_help_record);
    assertEquals(3, lv.getAdapter().getCount());
    // getView builds row 1 straight from the adapter with no recycled view, so the test needs no
    // layout pass to reach it.
    View row = lv.getAdapter().getView(1, null, lv);
    assertEquals("茶", ((TextView) row.findViewById(R.id.tv_search_key)).getText().toString());
    Home.click(row.findViewById(R.id.ll_search_for));
    // The tapped keyword "茶" opens a list that matches three products by name.
    Activity products = list(Home.next());
    assertEquals("高山绿茶,山茶油,红茶礼盒", names(products));
  }
}
