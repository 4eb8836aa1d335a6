/*
 * Drives the order-details screen under Robolectric with a logged-in session, against a stub
 * backend that each test starts in @Before and stops in @After. Each test gets an order id and
 * opens MyOrderDetailsActivity through details(), which waits for the loaded product name. It then
 * clicks the screen's buttons, accepts confirmations through confirm(), and reads the order back
 * with Orders.order to check what the backend stored. The after-sales test follows the recorded
 * intent into ApplyReturnActivity, sets its two wheel pickers and text fields, then submits.
 */
package com.brivolix.junlv.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.slc.SlcTestSupport;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.activity.ApplyReturnActivity;
import com.brivolix.junlv.activity.MyOrderDetailsActivity;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.StubBackend;

/** Order details: cancel an unpaid order, delete the closed one; after-sales from a paid order. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {
  private StubBackend backend;

  @Before
  public void start() throws Exception {
    backend = AppRunner.startBackend();
    Session.start(true);
  }

  @After
  public void stop() {
    if (backend != null) backend.stop();
  }

  /** Opens the details as a row of My orders does, once the order has loaded. */
  private static Activity details(String state, String id) {
    // The mState extra is the state label a list row passes, for example 待付款; setup() takes the
    // activity through create, start and resume.
    Activity a = Robolectric.buildActivity(MyOrderDetailsActivity.class,
        new Intent().putExtra("mState", state).putExtra("ShopOrderId", id)).setup().get();
    TextView name = a.findViewById(R.id.tv_commodityName);
    // The order arrives asynchronously, so this idles up to 10 s until the name matches. Both
    // tests use orders of that product; an order of another product would fail this assertion.
    assertTrue(AppRunner.idleUntil(() -> name.getText().toString().equals("军旅保温杯"), 10_000));
    return a;
  }

  private static void confirm(String message) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Fails before clicking if the latest dialog is not the expected confirmation.
    assertEquals(message, ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
    dialog.findViewById(R.id.tv_logout_confirm).performClick();
  }

  @Test
  public void cancelUnpaidOrderThenDeleteIt() throws Exception {
    int address = Orders.addAddress();
    // Places a one-item order of sku 12 through the API rather than the UI, then takes the first
    // order listed under state 00001; this relies on the new order being first in that list.
    Session.call("/api/order", "{\"addressId\":" + address + ",\"shopSkuId\":\"12\",\"num\":\"1\",\"payType\":\"A0\",\"cardShop\":\"\"}");
    String id = Session.call("/api/userOrderList", "{\"currPage\":1,\"pageSize\":10,\"orderState\":\"00001\"}")
        .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("shopOrderId").getAsString();
    Activity a = details("待付款", id);
    a.findViewById(R.id.tv_cancel).performClick();
    confirm("确认取消订单吗？");
    // The screen finishes once the cancel has gone through, and the order is then stored with
    // state 00004.
    assertTrue(AppRunner.idleUntil(a::isFinishing, 10_000));
    assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
    assertEquals("00004", Orders.order(id).get("shopOrderState").getAsString());

    // Reopened with the closed label, the same tv_cancel button reads 删除订单 and deletes instead of
    // cancelling.
    Activity closed = details("交易关闭", id);
    TextView delete = closed.findViewById(R.id.tv_cancel);
    assertEquals("删除订单", delete.getText().toString());
    delete.performClick();
    confirm("确认删除订单吗？");
    assertTrue(AppRunner.idleUntil(closed::isFinishing, 10_000));
    // Orders.order throws IOException carrying the backend's message for a missing id. The
    // AssertionError is not an IOException, so it escapes the catch and fails the test if the
    // order still exists.
    try {
      Orders.order(id);
      throw new AssertionError("order still there");
    } catch (IOException e) {
      assertEquals("订单不存在", e.getMessage());
    }
  }

  @Test
  public void afterSalesRequestFromPaidOrder() throws Exception {
    // Seed order 1001, opened with the awaiting-shipment label.
    Activity a = details("待发货", "1001");
    a.findViewById(R.id.tv_request_refund).performClick();
    // Robolectric records started activities instead of launching them, so the next screen is
    // built by hand from the recorded intent.
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(ApplyReturnActivity.class.getName(), next.getComponent().getClassName());
    Activity apply = Robolectric.buildActivity(ApplyReturnActivity.class, next).setup().get();

    click(apply.findViewById(R.id.tv_submit_application));
    // An empty form is rejected with this toast before either picker is set.
    assertEquals("选择申请类型", ShadowToast.getTextOfLatestToast());
    pick(apply, R.id.rl_application_type, 0); // 我要退款
    pick(apply, R.id.rl_reason_application, 5); // 质量问题
    ((EditText) apply.findViewById(R.id.et_reasonIllustrate)).setText("杯盖漏水");
    ((EditText) apply.findViewById(R.id.et_contact)).setText("13800000001");
    click(apply.findViewById(R.id.tv_submit_application));
    assertTrue(AppRunner.idleUntil(apply::isFinishing, 10_000));

    JsonObject order = Orders.order("1001");
    // State 00005 and type 03 are what the backend stores for the item at wheel index 0; the
    // amount 59.00 is not entered by the test.
    assertEquals("00005", order.get("shopOrderState").getAsString());
    assertEquals("质量问题", order.get("afterSalesReason").getAsString());
    assertEquals("03", order.get("afterSalesAftermarketType").getAsString());
    assertEquals("59.00", order.get("afterSalesAmount").getAsString());
  }

  /** Opens the row's picker, turns its wheel to the item and presses 确定. */
  private static void pick(Activity a, int row, int item) {
    click(a.findViewById(row));
    View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    // The picker dialog's first WheelView is set directly to the index, so pressing 确定 confirms
    // that item.
    SlcTestSupport.views(root, WheelView.class).get(0).setCurrentItem(item);
    Session.withText(root, "确定").performClick();
  }

  /** A click after the app's double-click guard (500 ms) has passed. */
  private static void click(View v) {
    // Each click of the after-sales flow goes through here, because the pickers and the submit
    // button are clicked in quick succession.
    AppRunner.clickGap();
    v.performClick();
  }
}
