// Stand-in for the app's backend: the /api/* endpoints of orders, payment requests, reviews and after-sales (see StubBackend).
// Each user's orders live in user.orders, one per SKU line; lines of one checkout share payOrderNo. Payment goes to the
// billing service (its stand-in never pays), so orders stay unpaid ("00001") until Alipay's notice (/api/alipayNotify,
// MyApi) names their payOrderNo; then they are to be shipped ("00000").
// The state actions answer a message the app shows.
package stubs.backend;

import static stubs.backend.StubBackend.filter;
import static stubs.backend.StubBackend.find;
import static stubs.backend.StubBackend.login;
import static stubs.backend.StubBackend.now;
import static stubs.backend.StubBackend.page;
import static stubs.backend.StubBackend.sort;
import static stubs.backend.StubBackend.text;
import static stubs.backend.StubBackend.userList;

import stubs.backend.StubBackend.Failure;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

final class OrderApi {
  private OrderApi() {}

  // The state codes the app's MyOrderPresenter reads.
  static final String UNPAID = "00001", TO_SHIP = "00000", TO_RECEIVE = "00002", TO_REVIEW = "00009",
      CLOSED = "00004", REFUNDING = "00005", REFUNDED = "00003", REFUND_FAILED = "00007";

  static void register(StubBackend b) {
    b.routes.put("/api/order", c -> {
      JsonObject user = login(c);
      JsonObject address = find(AddressApi.addresses(user), "id", c.str("addressId"), "请选择收货地址");
      List<String> skuIds = split(c.str("shopSkuId")), nums = split(c.str("num")), cartIds = split(c.str("cardShop"));
      if (skuIds.isEmpty() || skuIds.size() != nums.size()) throw new Failure("请选择要购买的商品");
      String payOrderNo = "P" + System.currentTimeMillis();
      JsonArray made = new JsonArray();
      int id = nextId(b);
      for (int i = 0; i < skuIds.size(); i++) {
        int num = Integer.parseInt(nums.get(i));
        if (num <= 0) throw new Failure("购买数量不正确");
        JsonObject line = i < cartIds.size() ? cartLine(b, user, cartIds.get(i), skuIds.get(i)) : sku(b, skuIds.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("shopOrderId", String.valueOf(id++));
        o.addProperty("shopOrderNo", "S" + payOrderNo.substring(1) + i);
        o.addProperty("payOrderNo", payOrderNo);
        o.addProperty("shopOrderState", UNPAID);
        o.addProperty("shopSkuId", skuIds.get(i));
        for (String k : new String[] {"shopName", "skuImage", "commodityName", "skuTitle", "skuName", "secondarySkuTitle", "secondarySkuName"}) {
          o.addProperty(k, text(line, k));
        }
        o.addProperty("shopInfoId", text(line, "commodityId"));
        double price = line.get("skuPrice").getAsDouble(), freight = line.has("commodityFreight") ? line.get("commodityFreight").getAsDouble() : 0;
        o.addProperty("num", String.valueOf(num));
        o.addProperty("orderCountAmount", money(price * num));
        o.addProperty("orderFreightAmount", money(freight));
        o.addProperty("orderRealityAmount", money(price * num + freight));
        o.addProperty("orderTime", now());
        o.addProperty("payType", c.str("payType"));
        o.addProperty("userName", text(address, "userName"));
        o.addProperty("userPhoneNumber", text(address, "user_phone_number"));
        for (String k : new String[] {"province", "city", "county"}) o.addProperty(k, text(address, k));
        o.addProperty("addressDetails", text(address, "address_details"));
        made.add(o);
      }
      orders(user).addAll(made);
      for (String cartId : cartIds) removeCartLine(user, cartId);
      return payInfo(made);
    });
    b.routes.put("/api/userOrderList", c -> page(sort(filter(orders(login(c)),
        o -> c.str("orderState").isEmpty() || text(o, "shopOrderState").equals(c.str("orderState"))), "shopOrderId", true), c));
    b.routes.put("/api/orderDetails", c -> order(login(c), c.str("userOrderId")));
    b.routes.put("/api/orderNoPay", c -> {
      JsonArray unpaid = filter(orders(login(c)), o -> text(o, "payOrderNo").equals(c.str("payOrderNo")));
      if (unpaid.isEmpty()) throw new Failure("订单不存在");
      unpaid = filter(unpaid, o -> text(o, "shopOrderState").equals(UNPAID));
      if (unpaid.isEmpty()) throw new Failure("订单已支付或已关闭");
      return payInfo(unpaid);
    });
    b.routes.put("/api/orderComplete", c -> {
      JsonObject o = order(login(c), c.str("orderId"));
      if (!text(o, "shopOrderState").equals(TO_RECEIVE)) throw new Failure("该订单不能确认收货");
      o.addProperty("shopOrderState", TO_REVIEW);
      return new JsonPrimitive("确认收货成功");
    });
    b.routes.put("/api/cancelOrder", c -> {
      JsonObject o = order(login(c), c.str("orderId"));
      if (!text(o, "shopOrderState").equals(UNPAID)) throw new Failure("已付款的订单不能取消，请申请售后");
      o.addProperty("shopOrderState", CLOSED);
      return new JsonPrimitive("订单已取消");
    });
    b.routes.put("/api/removeOrder", c -> {
      JsonObject user = login(c);
      JsonObject o = order(user, c.str("orderId"));
      String s = text(o, "shopOrderState");
      if (!(s.equals(CLOSED) || s.equals(REFUNDED) || s.equals(REFUND_FAILED)
          || s.equals(TO_REVIEW) && !text(o, "commentId").isEmpty())) throw new Failure("该订单不能删除");
      orders(user).remove(o);
      return new JsonPrimitive("订单已删除");
    });
    b.routes.put("/api/shopComment", c -> {
      JsonObject user = login(c);
      JsonObject o = order(user, c.str("orderId"));
      if (!text(o, "shopOrderState").equals(TO_REVIEW) || !text(o, "commentId").isEmpty()) throw new Failure("该订单不能评价");
      if (c.str("commentDetails").isEmpty()) throw new Failure("请输入评价内容");
      JsonArray comments = b.list("comments");
      JsonObject comment = new JsonObject();
      comment.addProperty("id", comments.size() + 1);
      comment.addProperty("commodityId", Integer.parseInt(text(o, "shopInfoId")));
      comment.addProperty("orderId", text(o, "shopOrderId"));
      comment.add("userName", user.getAsJsonObject("info").get("userName"));
      comment.add("userImage", user.getAsJsonObject("info").get("userImage"));
      comment.addProperty("commentDetails", c.str("commentDetails"));
      comment.addProperty("commentGrade", c.num("commentGrade", 5));
      comment.addProperty("image", split(c.str("imageId")).stream() // the annexes' uploaded paths
          .map(id -> text(find(b.list("annexes"), "id", id), "imageAnnex")).collect(Collectors.joining(",")));
      comment.addProperty("shopReply", "");
      comment.addProperty("createTime", now());
      comments.add(comment);
      o.addProperty("commentId", comment.get("id").getAsString());
      return new JsonPrimitive("评价成功");
    });
    b.routes.put("/api/applyService", c -> {
      JsonObject o = order(login(c), c.str("orderId"));
      String s = text(o, "shopOrderState");
      if (!(s.equals(TO_SHIP) || s.equals(TO_RECEIVE) || s.equals(TO_REVIEW) || s.equals(REFUND_FAILED))) {
        throw new Failure("该订单不能申请售后");
      }
      if (c.str("reason").isEmpty() || c.str("contact").isEmpty()) throw new Failure("请填写申请原因和联系电话");
      o.addProperty("shopOrderState", REFUNDING);
      o.addProperty("afterSalesAftermarketType", c.str("aftermarketType"));
      o.addProperty("afterSalesAmount", c.str("amount"));
      o.addProperty("afterSalesReason", c.str("reason"));
      o.addProperty("afterSalesLogisticsOrder", c.str("logisticsOrder"));
      o.addProperty("afterSalesCreateTime", now());
      for (String k : new String[] {"contact", "imageIds", "reasonIllustrate"}) o.addProperty("afterSales" + Character.toUpperCase(k.charAt(0)) + k.substring(1), c.str(k));
      return new JsonPrimitive("申请已提交");
    });
  }

  static JsonArray orders(JsonObject user) {
    return userList(user, "orders");
  }

  private static JsonObject order(JsonObject user, String id) { return find(orders(user), "shopOrderId", id, "订单不存在"); }

  private static List<String> split(String s) { return s.isEmpty() ? List.of() : Arrays.asList(s.split(",")); }

  private static String money(double v) { return String.format("%.2f", v); }

  private static int nextId(StubBackend b) {
    int max = 1000;
    for (JsonElement u : b.list("users")) {
      for (JsonElement o : orders(u.getAsJsonObject())) max = Math.max(max, Integer.parseInt(text(o.getAsJsonObject(), "shopOrderId")));
    }
    return max + 1;
  }

  /** The user's cart line (ShopApi's) by id, as its SKU. */
  private static JsonObject cartLine(StubBackend b, JsonObject user, String id, String skuId) {
    for (JsonElement e : ShopApi.cart(user)) {
      if (text(e.getAsJsonObject(), "id").equals(id) && text(e.getAsJsonObject(), "skuId").equals(skuId)) return sku(b, skuId);
    }
    throw new Failure("购物车商品不存在");
  }

  private static void removeCartLine(JsonObject user, String id) {
    JsonArray cart = ShopApi.cart(user);
    for (int i = cart.size() - 1; i >= 0; i--) if (text(cart.get(i).getAsJsonObject(), "id").equals(id)) cart.remove(i);
  }

  /** A SKU (ProductApi's data) as a cart line would hold it: with its product's name, shop name and freight. */
  private static JsonObject sku(StubBackend b, String skuId) {
    JsonObject line = ProductApi.sku(b, skuId).deepCopy();
    JsonObject product = StubBackend.find(b.list("commodityInfos"), "id", text(line, "commodityId"));
    line.add("commodityName", product.get("commodityName"));
    line.add("shopName", StubBackend.find(b.list("shops"), "id", text(product, "shopId")).get("shopName"));
    line.add("commodityFreight", StubBackend.find(b.list("commodityDetails"), "id", text(line, "commodityId")).get("commodityFreight"));
    return line;
  }

  /** The order string the billing service (Alipay) is handed for these unpaid orders. */
  private static JsonPrimitive payInfo(JsonArray orders) {
    double total = 0;
    StringBuilder subject = new StringBuilder();
    for (JsonElement e : orders) {
      total += Double.parseDouble(text(e.getAsJsonObject(), "orderRealityAmount"));
      subject.append(subject.length() > 0 ? "," : "").append(text(e.getAsJsonObject(), "commodityName"));
    }
    // The string here carries only out_trade_no, total_amount and subject as top-level pairs and
    // has no signature, unlike Alipay's app-pay order string, which nests these fields in a
    // biz_content JSON and also needs app_id, charset, timestamp, version, sign_type and a sign.
    return new JsonPrimitive("method=alipay.trade.app.pay&out_trade_no=" + text(orders.get(0).getAsJsonObject(), "payOrderNo")
        + "&total_amount=" + money(total) + "&subject=" + subject);
  }
}
