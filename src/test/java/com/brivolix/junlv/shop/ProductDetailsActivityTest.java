/*
 * Drives the page of product 1 against the stub backend with a logged-in session. open() builds
 * ProductDetailsActivity from the bean Shop.product gives and waits for the name. Tests then use
 * the specification sheet from openSheet(), the collect toggle, the address picker and the cart
 * icon. They check the recorded intents or the backend's cart, collection and address data. Clicks
 * reach the backend asynchronously, so backend-side checks poll with AppRunner.idleUntil.
 */
package com.brivolix.junlv.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.activity.AddNewAddressActivity;
import com.brivolix.junlv.activity.ConfirmOrderActivity;
import com.brivolix.junlv.activity.ProductDetailsActivity;
import com.brivolix.junlv.activity.ShoppingCartPageActivity;
import com.brivolix.junlv.bean.AppCommoditySkuEntityListBean;
import com.brivolix.junlv.bean.CommodityDetailsBean;
import com.brivolix.junlv.reconstitution.api.OkHttps;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest {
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

  /** Opens product 1 (军旅保温杯) as the Home list does and waits for its details. */
  private Activity open() throws Exception {
    Intent intent = new Intent().putExtra("CommodityInfosBean", Shop.product(1));
    Activity a = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
    TextView name = a.findViewById(R.id.tv_commodity_name);
    // Waits up to 10 s for any non-empty name text.
    assertTrue(AppRunner.idleUntil(() -> name.getText().length() > 0, 10_000));
    return a;
  }

  private static Dialog openSheet(Activity a) {
    // The sheet is a dialog, so it is found as Robolectric's latest dialog rather than inside the
    // activity.
    a.findViewById(R.id.rl_select_specifications).performClick();
    Dialog d = ShadowDialog.getLatestDialog();
    assertTrue(d.isShowing());
    return d;
  }

  @Test
  public void showsDetailsReviewsAndToggleCollect() throws Exception {
    Activity a = open();
    assertEquals("军旅保温杯", ((TextView) a.findViewById(R.id.tv_commodity_name)).getText().toString());
    assertEquals("59.00", ((TextView) a.findViewById(R.id.tv_price)).getText().toString());
    // The summary counts the product's options: two colours and three capacities.
    assertEquals("2种颜色3种容量 可选", ((TextView) a.findViewById(R.id.tv_specification_selection)).getText().toString());
    ListView comments = a.findViewById(R.id.lv_comments);
    assertTrue(AppRunner.idleUntil(() -> comments.getAdapter() != null, 5000));
    // Two review rows here, while AllEvaluationsActivity lists three for the same product.
    assertEquals(2, comments.getAdapter().getCount());

    a.findViewById(R.id.ll_collect_details).performClick();
    assertTrue(AppRunner.idleUntil(() -> {
      // /api/collect answers whether product 1 is collected; a failing call counts as not yet.
      try { return Session.call("/api/collect", "{\"shopId\":1}").getAsBoolean(); } catch (Exception e) { return false; }
    }, 5000));
    // Idles 700 ms before the second click, longer than the 500 ms click guard.
    AppRunner.idleUntil(() -> false, 700);
    a.findViewById(R.id.ll_collect_details).performClick();
    assertTrue(AppRunner.idleUntil(() -> {
      try { return !Session.call("/api/collect", "{\"shopId\":1}").getAsBoolean(); } catch (Exception e) { return false; }
    }, 5000));
  }

  /** The only line of the user's cart (none: commodityNum 0). */
  private static JsonObject line() {
    // An empty object is returned for zero or several shops, zero or several lines, or a failed
    // call; callers test has("commodityNum") before reading it.
    try {
      JsonArray shops = Session.call("/api/cartShopList", null).getAsJsonArray();
      if (shops.size() != 1) return new JsonObject();
      JsonArray lines = shops.get(0).getAsJsonObject().getAsJsonArray("list");
      return lines.size() == 1 ? lines.get(0).getAsJsonObject() : new JsonObject();
    } catch (java.io.IOException e) {
      return new JsonObject();
    }
  }

  @Test
  public void addToCartTwiceAddsToTheLine() throws Exception {
    Activity a = open();
    // Each round reopens the sheet and adds once. The wait for quantity i also fails if a second
    // line appears, because line() then gives an empty object.
    for (int i = 1; i <= 2; i++) {
      Dialog sheet = openSheet(a);
      sheet.findViewById(R.id.ll_add_shopping_cart).performClick();
      // An effectively final copy of i, so the lambda can use it.
      int n = i;
      assertTrue(AppRunner.idleUntil(() -> line().has("commodityNum") && line().get("commodityNum").getAsInt() == n, 5000));
      // Without a specification chosen, the sheet adds sku 11.
      assertEquals(11, line().get("skuId").getAsInt());
      AppRunner.idleUntil(() -> false, 700);
    }
  }

  @Test
  public void buyNowOpensConfirmOrderWithTheChosenSku() throws Exception {
    // The address is stored before the page opens, so the page loads it as the delivery address.
    Session.call("/api/addAddress", "{\"userName\":\"张三\",\"userPhoneNumber\":\"13800000001\",\"provinceId\":110000,\"cityId\":110100,\"countyId\":110105,\"addressDetails\":\"光华路1号\"}");
    Activity a = open();
    TextView address = a.findViewById(R.id.tv_add_address);
    // The label shows the province and city names for the stored ids 110000 and 110100.
    assertTrue(AppRunner.idleUntil(() -> address.getText().toString().equals("送至 北京市北京市"), 5000));

    openSheet(a).findViewById(R.id.ll_confirm_order).performClick();
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
    JsonObject stored = Session.call("/api/address", null).getAsJsonArray().get(0).getAsJsonObject();
    // The intent carries the stored address id; the default 0 would mean it is missing.
    assertEquals(stored.get("id").getAsInt(), next.getIntExtra("AddressId", 0));
    AppCommoditySkuEntityListBean sku = (AppCommoditySkuEntityListBean) next.getSerializableExtra("AppCommoditySkuEntityListBeanList");
    assertEquals("军绿", sku.getSkuName());
    // The sku id is carried as a string, and the quantity defaults to 1.
    assertEquals("11", sku.getList().get(0).getId());
    assertEquals(1, sku.getList().get(0).getSelectQuantity());
    assertEquals(1, ((CommodityDetailsBean) next.getSerializableExtra("CommodityDetailsBean")).getAppCommodityInfoEntity().getId());
    // Only checks that the confirm screen can be built from this intent.
    assertNotNull(Robolectric.buildActivity(ConfirmOrderActivity.class, next).setup().get());
  }

  @Test
  public void addressPickerChoosesAnAddressOrOpensAddNew() throws Exception {
    String add = "{\"userName\":\"张三\",\"userPhoneNumber\":\"13800000001\",\"provinceId\":%d,\"cityId\":%d,\"countyId\":%d,\"addressDetails\":\"1号\"}";
    // The page starts with the first of these two addresses, as the label check below shows.
    Session.call("/api/addAddress", String.format(add, 110000, 110100, 110102));
    Session.call("/api/addAddress", String.format(add, 140000, 140100, 140106));
    Activity a = open();
    TextView label = a.findViewById(R.id.tv_add_address);
    assertTrue(AppRunner.idleUntil(() -> label.getText().toString().equals("送至 北京市北京市"), 5000));
    a.findViewById(R.id.rl_shipping_address).performClick();
    Dialog picker = ShadowDialog.getLatestDialog();
    RecyclerView list = picker.findViewById(R.id.shipping_address_recyclerView);
    assertTrue(AppRunner.idleUntil(() -> list.getChildCount() == 2, 5000));
    // Choosing the second row switches the label to its province and city and closes the picker.
    list.getChildAt(1).findViewById(R.id.ll_click_select).performClick();
    assertTrue(AppRunner.idleUntil(() -> label.getText().toString().equals("送至 山西省太原市"), 5000));
    assertFalse(picker.isShowing());

    a.findViewById(R.id.rl_shipping_address).performClick();
    // The reopened picker's add-new button starts AddNewAddressActivity.
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_new_address).performClick();
    assertEquals(AddNewAddressActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void cartIconOpensTheCartPage() throws Exception {
    Activity a = open();
    a.findViewById(R.id.ll_ShoppingCartPage).performClick();
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(ShoppingCartPageActivity.class.getName(), next.getComponent().getClassName());
    // This is the extra that CartTest.open uses for the cart page.
    assertTrue(next.getBooleanExtra("ChooseCome", false));
  }

  @Test
  public void loggedOutCollectAsksToLogIn() throws Exception {
    // With the token and the cached user info cleared, the collect click only shows a dialog.
    OkHttps.apiToken = null;
    WholeConfig.mUserInfoBean = null;
    Activity a = open();
    a.findViewById(R.id.ll_collect_details).performClick();
    AppRunner.idleUntil(() -> false, 500);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    // A new session, used only to query the backend, shows that the click stored nothing.
    Session.start(true);
    assertFalse(Session.call("/api/collect", "{\"shopId\":1}").getAsBoolean());
  }
}
