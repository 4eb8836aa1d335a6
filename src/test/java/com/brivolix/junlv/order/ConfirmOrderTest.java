/*
 * Drives the confirm order screen in Robolectric against a stub backend, starting it with the same
 * extras that the product details "buy now" path or the cart uses. Each test adds an address in
 * setup and taps the pay button. It then checks both the screen the app moves to and the orders
 * the backend holds, read back through Session.call. PayTask.setTestResult decides how payment
 * answers: left null, payment ends unpaid and the unpaid orders tab opens; set to the map with
 * resultStatus 9000, the payment successful screen opens. The answer is reset in stop so it never
 * leaks into the next test.
 */
package com.brivolix.junlv.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.activity.ConfirmOrderActivity;
import com.brivolix.junlv.activity.MyOrderActivity;
import com.brivolix.junlv.activity.PaymentSuccessfulActivity;
import com.brivolix.junlv.bean.AppCommoditySkuEntityListBean;
import com.brivolix.junlv.bean.CartShopListBean;
import com.brivolix.junlv.bean.CommodityDetailsBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.StubBackend;

/** Confirm order from the product details ("buy now"): lines, address, total, the order placed, payment answered. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderTest {
  private StubBackend backend;
  /**
   * Id of the address added before each test; buyNow passes it as AddressId, and
   * noAddressRefusesOrder deletes it.
   */
  private int addressId;

  @Before
  public void start() throws Exception {
    backend = AppRunner.startBackend();
    Session.start(true);
    addressId = Orders.addAddress();
  }

  @After
  public void stop() {
    // Cleared before the backend stops, so a test that set a paid answer does not leave it behind
    // for the next one.
    PayTask.setTestResult(null);
    if (backend != null) backend.stop();
  }

  /** Starts the screen as ProductDetailsView does: 2 × 军绿 350ml (sku 11, ¥59) of product 1. */
  private Activity buyNow() throws Exception {
    AppCommoditySkuEntityListBean sku = new AppCommoditySkuEntityListBean("11,12", "1", "军绿", "", "cup_green.png", "颜色", "容量", new ArrayList<>());
    sku.list.add(new AppCommoditySkuEntityListBean.List("11", "350ml", "20", "59.0"));
    sku.list.add(new AppCommoditySkuEntityListBean.List("12", "500ml", "15", "69.0"));
    // Selecting two of the first option at 59.0 each gives the total the tests expect: 2 × 59.0 =
    // 118.00.
    sku.list.get(0).setSelectQuantity(2);
    // The details bean comes from the stub backend, so the screen sees the same product data the
    // app would.
    CommodityDetailsBean details = new Gson().fromJson(Session.call("/api/commodityDetails", "{\"commodityId\":\"1\"}"), CommodityDetailsBean.class);
    Intent intent = new Intent().putExtra("AddressId", addressId).putExtra("AppCommoditySkuEntityListBeanList", sku)
        .putExtra("CommodityDetailsBean", details);
    // The explicit component makes the intent resolve to ConfirmOrderActivity in the app's
    // package.
    return Robolectric.buildActivity(ConfirmOrderActivity.class, intent.setClassName("com.brivolix.junlv", ConfirmOrderActivity.class.getName())).setup().get();
  }

  private static JsonArray unpaid() throws Exception {
    // First page of the signed-in user's orders filtered by the unpaid state, as a JSON array of
    // order objects.
    return Session.call("/api/userOrderList", "{\"currPage\":1,\"pageSize\":10,\"orderState\":\"00001\"}").getAsJsonObject().getAsJsonArray("list");
  }

  @Test
  public void placesUnpaidOrderAndPaymentAnsweredUnpaidOpensUnpaidTab() throws Exception {
    Activity a = buyNow();
    TextView name = a.findViewById(R.id.tv_userName);
    // The address arrives asynchronously; the screen shows its contact name once it has loaded.
    assertTrue(AppRunner.idleUntil(() -> "张三".equals(name.getText().toString()), 10_000));
    assertEquals("北京市北京市朝阳区光华路1号", ((TextView) a.findViewById(R.id.tv_detail_address)).getText().toString());
    assertEquals("¥118.00", ((TextView) a.findViewById(R.id.tv_total_price)).getText().toString());

    // No test result is set, so payment answers unpaid.
    a.findViewById(R.id.tv_go_pay).performClick();
    Intent next = awaitNext(a);
    assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
    // Tab index 1 of the order list is the unpaid tab, matching MyOrderTest's tab titles.
    assertEquals(1, next.getIntExtra("mid", 0));
    assertEquals("支付未完成，可在待付款订单中继续支付", ShadowToast.getTextOfLatestToast());
    // The order was placed before payment, so it exists even though payment did not complete, with
    // buyNow's quantity and the 118.00 total.
    JsonObject order = unpaid().get(0).getAsJsonObject();
    assertEquals("军旅保温杯", order.get("commodityName").getAsString());
    assertEquals("2", order.get("num").getAsString());
    assertEquals("118.00", order.get("orderRealityAmount").getAsString());
    assertEquals("朝阳区", order.get("county").getAsString());
  }

  @Test
  public void paymentAnsweredPaidOpensPaymentSuccessful() throws Exception {
    PayTask.setTestResult(Map.of("resultStatus", "9000", "result", "", "memo", ""));
    Activity a = buyNow();
    AppRunner.idleUntil(() -> ((TextView) a.findViewById(R.id.tv_userName)).getText().length() > 0, 10_000);
    a.findViewById(R.id.tv_go_pay).performClick();
    Intent next = awaitNext(a);
    assertEquals(PaymentSuccessfulActivity.class.getName(), next.getComponent().getClassName());
    // The amount handed to the success screen is the order total as a string with two decimals.
    assertEquals("118.00", next.getStringExtra("skuPrice"));
    // Building the screen from the handed intent checks that it can start with those extras.
    Activity paid = Robolectric.buildActivity(PaymentSuccessfulActivity.class, next).setup().get();
    assertNotNull(paid);
  }

  @Test
  public void ordersCartLinesWithFreightAndRemovesThemFromCart() throws Exception {
    PayTask.setTestResult(Map.of("resultStatus", "9000", "result", "", "memo", ""));
    // The cart holds one of sku 12 at 69 and two of sku 21 at 129 each, from two different
    // products.
    Session.call("/api/addCartShop", "{\"commodityId\":1,\"commoditySkuId\":12,\"commodityNum\":1}");
    Session.call("/api/addCartShop", "{\"commodityId\":2,\"commoditySkuId\":21,\"commodityNum\":2}");
    ArrayList<CartShopListBean> cart = new Gson().fromJson(Session.call("/api/cartShopList", null),
        new TypeToken<ArrayList<CartShopListBean>>() {}.getType());
    // No AddressId is passed, so the screen picks an address itself.
    Intent intent = new Intent().putExtra("ShoppingCartOrdering", true).putExtra("CartShopListBean", cart);
    Activity a = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
    TextView name = a.findViewById(R.id.tv_userName);
    assertTrue(AppRunner.idleUntil(() -> "张三".equals(name.getText().toString()), 10_000)); // the first address by default
    assertEquals("¥335.00", ((TextView) a.findViewById(R.id.tv_total_price)).getText().toString()); // 69 + 2 × 129 + 8 freight
    a.findViewById(R.id.tv_go_pay).performClick();
    assertEquals("335.00", awaitNext(a).getStringExtra("skuPrice"));
    JsonArray orders = unpaid();
    // Each product in the cart becomes its own order with a distinct shopOrderId, and the two
    // totals add up to the 335.00 paid.
    assertEquals(2, orders.size());
    assertEquals(335.0, orders.get(0).getAsJsonObject().get("orderRealityAmount").getAsDouble()
        + orders.get(1).getAsJsonObject().get("orderRealityAmount").getAsDouble(), 0.001);
    assertTrue(!orders.get(0).getAsJsonObject().get("shopOrderId").equals(orders.get(1).getAsJsonObject().get("shopOrderId")));
    // Placing the order empties the cart.
    assertEquals(0, Session.call("/api/cartShopList", null).getAsJsonArray().size());
  }

  @Test
  public void noAddressRefusesOrder() throws Exception {
    // Removes the only address, so the screen has none to select.
    Session.call("/api/delAddress", "{\"userAddressId\":\"" + addressId + "\"}");
    Activity a = buyNow();
    // Idles the full two seconds so the address lookup can finish, and find nothing, before the
    // tap.
    AppRunner.idleUntil(() -> false, 2_000);
    a.findViewById(R.id.tv_go_pay).performClick();
    AppRunner.idleUntil(() -> false, 1_000);
    assertEquals("请先选择收货地址", ShadowToast.getTextOfLatestToast());
    // The refusal comes before any order is placed.
    assertEquals(0, unpaid().size());
  }

  /**
   * Polls for the next started activity for up to ten seconds; the one-element array lets the
   * lambda keep the intent it found, and assertNotNull fails the test if none started.
   */
  private static Intent awaitNext(Activity a) {
    Intent[] next = new Intent[1];
    AppRunner.idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, 10_000);
    assertNotNull(next[0]);
    return next[0];
  }
}
