/*
 * Drives the my orders screen in Robolectric against a stub backend whose fixed orders are one
 * awaiting shipment, one awaiting receipt and one received but not yet reviewed. open starts the
 * screen on a tab index; rows finds that tab's fragment by its title and waits for its list to
 * reach a count. row inflates a row through the adapter, so rows below the short screen can still
 * be checked. Row actions are driven by clicking the inflated views. Payment answers unpaid unless
 * PayTask.setTestResult sets a paid answer, which stop clears.
 */
package com.brivolix.junlv.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;
import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.activity.MyOrderActivity;
import com.brivolix.junlv.activity.MyOrderDetailsActivity;
import com.brivolix.junlv.activity.PaymentSuccessfulActivity;
import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.StubBackend;

/** My orders: the tab the caller picks lists its state; a row's actions (pay, confirm receipt) and its details. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {
  private StubBackend backend;

  @Before
  public void start() throws Exception {
    backend = AppRunner.startBackend();
    Session.start(true);
  }

  @After
  public void stop() {
    PayTask.setTestResult(null);
    if (backend != null) backend.stop();
  }

  /**
   * mid selects the starting tab; it indexes the same titles that rows uses.
   */
  private static Activity open(int mid) {
    return Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("mid", mid)).setup().get();
  }

  /** The list of the tab at mid once it shows count rows. */
  private static ListView rows(Activity a, int mid, int count) {
    // Indexes 0 to 5 map to the titles; any larger mid throws ArrayIndexOutOfBoundsException.
    String title = new String[] {"全部", "待付款", "待发货", "待收货", "待评价", "售后"}[mid];
    // Each tab fragment keeps its title under the argument key 全部; findFirst().get() throws if no
    // fragment carries the title.
    ListView list = ((FragmentActivity) a).getSupportFragmentManager().getFragments().stream()
        .filter(f -> title.equals(f.getArguments().getString("全部"))).findFirst().get().getView().findViewById(R.id.my_order_listView);
    // Waits up to ten seconds until the adapter reports exactly count rows.
    assertTrue(AppRunner.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count, 10_000));
    return list;
  }

  /** The row as the list shows it (the screen is too short to lay out every row). */
  private static View row(ListView list, int row) {
    // A null convertView makes the adapter inflate a fresh row, so any row can be checked whether
    // it is laid out or not.
    return list.getAdapter().getView(row, null, list);
  }

  private static String state(ListView list, int row) {
    return ((TextView) row(list, row).findViewById(R.id.tv_state)).getText().toString();
  }

  @Test
  public void tabsListOrdersByState() throws Exception {
    Activity a = open(0);
    ListView all = rows(a, 0, 3);
    assertEquals("交易成功", state(all, 0)); // newest first: the received order (待评价)
    assertEquals("待收货", state(all, 1));
    assertEquals("待发货", state(all, 2));
    // The 待发货 row has ll_state hidden, and here it is passed in as convertView. This checks that
    // the adapter shows ll_state and the action button again when a recycled row is reused for an
    // order awaiting receipt.
    View toReceive = all.getAdapter().getView(1, row(all, 2), all); // scrolling hands the 待发货 row on
    assertEquals(View.VISIBLE, toReceive.findViewById(R.id.ll_state).getVisibility());
    assertEquals(View.VISIBLE, toReceive.findViewById(R.id.tv_go_state).getVisibility());
    ListView toShip = rows(open(2), 2, 1);
    assertEquals("待发货", state(toShip, 0));
    assertEquals(View.GONE, row(toShip, 0).findViewById(R.id.ll_state).getVisibility());
    // No unpaid orders exist before a test places one.
    rows(open(1), 1, 0);
  }

  @Test
  public void confirmReceiptMovesOrderToReview() throws Exception {
    Activity a = open(3);
    ListView list = rows(a, 3, 1);
    // On an order awaiting receipt, the action button confirms receipt.
    TextView go = row(list, 0).findViewById(R.id.tv_go_state);
    assertEquals("确认收货", go.getText().toString());
    go.performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals("确认收货吗？", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
    // Confirming in the dialog sends the receipt to the backend and reloads the tab.
    dialog.findViewById(R.id.tv_logout_confirm).performClick();
    // The order leaves the awaiting-receipt tab.
    assertTrue(AppRunner.idleUntil(() -> list.getAdapter().getCount() == 0, 10_000));
    assertEquals("00009", Orders.order("1002").get("shopOrderState").getAsString());
  }

  @Test
  public void openOrdersOfferNoDelete() throws Exception {
    // Places an unpaid order for one of sku 21 at a new address.
    Session.call("/api/order", "{\"addressId\":" + Orders.addAddress() + ",\"shopSkuId\":\"21\",\"num\":\"1\",\"payType\":\"A0\",\"cardShop\":\"\"}");
    // Four rows: the new order plus the three from the stub.
    ListView all = rows(open(0), 0, 4); // 待付款, 交易成功 (not reviewed yet), 待收货, 待发货
    // No order in any of these states offers delete.
    for (int i = 0; i < 4; i++) assertEquals(View.GONE, row(all, i).findViewById(R.id.tv_delete_state).getVisibility());
  }

  @Test
  public void payFromListAnsweredUnpaidKeepsOrderUnpaidAndPaidOpensSuccessThenNoticeMovesItToShip() throws Exception {
    int address = Orders.addAddress();
    Session.call("/api/order", "{\"addressId\":" + address + ",\"shopSkuId\":\"21\",\"num\":\"1\",\"payType\":\"A0\",\"cardShop\":\"\"}");
    Activity a = open(1);
    ListView list = rows(a, 1, 1);
    TextView go = row(list, 0).findViewById(R.id.tv_go_state);
    assertEquals("去付款", go.getText().toString());
    go.performClick();
    // No test result is set, so this payment answers unpaid; idling two seconds shows that no
    // screen opens.
    AppRunner.idleUntil(() -> false, 2_000);
    assertNull(shadowOf(a).getNextStartedActivity());
    JsonObject unpaid = Session.call("/api/userOrderList", "{\"currPage\":1,\"pageSize\":10,\"orderState\":\"00001\"}")
        .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
    // Kept to check that the details row opens this same order.
    String id = unpaid.get("shopOrderId").getAsString();

    PayTask.setTestResult(Map.of("resultStatus", "9000", "result", "", "memo", ""));
    // The row view from before is clicked again, so its listener still targets the same order.
    go.performClick();
    Intent[] next = new Intent[1];
    assertTrue(AppRunner.idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, 10_000));
    assertEquals(PaymentSuccessfulActivity.class.getName(), next[0].getComponent().getClassName());
    assertEquals("137.00", next[0].getStringExtra("skuPrice")); // ¥129 + ¥8 freight

    // The details intent carries the row's order id and the unpaid state the row was built with.
    row(list, 0).findViewById(R.id.ll_order_details).performClick();
    Intent details = shadowOf(a).getNextStartedActivity();
    assertEquals(MyOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
    assertEquals(id, details.getStringExtra("ShopOrderId"));
    assertEquals("待付款", details.getStringExtra("mState"));

    // Alipay's notice of the payment reaches the backend: the order waits to be shipped.
    Session.call("/api/alipayNotify", "{\"out_trade_no\":\"" + unpaid.get("payOrderNo").getAsString() + "\",\"trade_status\":\"TRADE_SUCCESS\"}");
    // After the notice, the new order joins the stub's order awaiting shipment and is listed first
    // as the newest.
    ListView toShip = rows(open(2), 2, 2);
    // The order number shown is the payOrderNo of the order that was paid.
    assertEquals("订单编号：" + unpaid.get("payOrderNo").getAsString(), ((TextView) row(toShip, 0).findViewById(R.id.tv_shopOrderNo)).getText().toString());
    assertEquals("待发货", state(toShip, 0));
  }

}
