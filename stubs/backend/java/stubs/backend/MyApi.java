// Stand-in for the app's backend: the /api/* endpoints of the user's account, medals, profile, membership,
// wallet and bank cards (see StubBackend).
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

import java.util.UUID;

final class MyApi {
  private MyApi() {}

  static void register(StubBackend b) {
    b.data("my.json");
    b.routes.put("/api/userAccount", c -> login(c).get("account"));
    b.routes.put("/api/userMedalLevelDetails", c -> {
      JsonObject info = login(c).getAsJsonObject("info");
      JsonObject details = new JsonObject();
      JsonObject mine = new JsonObject();
      mine.add("userIntegral", info.get("userIntegral"));
      details.add("appUserMedalLevelEntity", mine);
      int integral = info.get("userIntegral").getAsInt();
      JsonObject level = null;
      for (JsonElement e : sort(b.list("medalLevelList"), "integral", false)) {
        if (e.getAsJsonObject().get("integral").getAsInt() <= integral) level = e.getAsJsonObject();
      }
      details.add("appMedalLevelEntity", level);
      return details;
    });
    b.routes.put("/api/medalLevelList", c -> sort(b.list("medalLevelList"), "grade", false));

    // Profile: nickname and avatar (a path /api/picture answered).
    b.routes.put("/api/updateUserInfo", c -> {
      JsonObject info = login(c).getAsJsonObject("info");
      if (c.str("userName").trim().isEmpty()) throw new Failure("昵称不能为空");
      if (!c.str("userImage").isEmpty()) uploaded(b, c.str("userImage"));
      info.addProperty("userName", c.str("userName").trim());
      info.addProperty("userImage", c.str("userImage"));
      return new JsonPrimitive("修改成功");
    });
    // Veteran certificate: both documents, then the user's state is 5 (under review).
    b.routes.put("/api/militaryDocument", c -> {
      JsonObject info = login(c).getAsJsonObject("info");
      uploaded(b, c.str("militaryDocument1"));
      uploaded(b, c.str("militaryDocument2"));
      info.addProperty("militaryDocument1", c.str("militaryDocument1"));
      info.addProperty("militaryDocument2", c.str("militaryDocument2"));
      info.addProperty("userState", "5");
      info.addProperty("rejectMsg", "");
      return new JsonPrimitive("提交成功，等待审核");
    });

    // Membership levels; cumulativePoint = the user's referrals who reached 先锋队 (grade 2) or above.
    b.routes.put("/api/memberlist", c -> {
      JsonObject info = login(c).getAsJsonObject("info");
      long points = b.list("users").asList().stream().map(u -> u.getAsJsonObject().getAsJsonObject("info"))
          .filter(u -> text(u, "parentUserAccount").equals(text(info, "userAccount")) && u.get("userLevel").getAsInt() >= 2).count();
      // The server grants 守望者 on referrals: with 10 of them a user below that level is raised to it and kept there.
      JsonObject watcher = find(b.list("memberlist"), "name", "守望者");
      if (points >= 10 && info.get("userLevel").getAsInt() < watcher.get("grade").getAsInt()) info.add("userLevel", watcher.get("grade"));
      JsonArray levels = new JsonArray();
      for (JsonElement e : sort(b.list("memberlist"), "grade", false)) {
        JsonObject level = e.getAsJsonObject().deepCopy();
        level.addProperty("cumulativePoint", String.valueOf(points));
        level.addProperty("currentLevel", level.get("grade").getAsInt() == info.get("userLevel").getAsInt());
        levels.add(level);
      }
      return levels;
    });
    // An unpaid upgrade order; answers the order string the app hands to Alipay.
    b.routes.put("/api/userUpgrade", c -> {
      JsonObject user = login(c);
      JsonObject level = find(b.list("memberlist"), "id", c.str("levelId"));
      if (level.get("grade").getAsInt() <= user.getAsJsonObject("info").get("userLevel").getAsInt()) throw new Failure("无需升级");
      if (!"A0".equals(c.str("payType"))) throw new Failure("不支持的支付方式");
      JsonObject order = new JsonObject();
      order.addProperty("orderNo", "UP" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
      order.add("levelId", level.get("id"));
      order.add("amount", level.get("cost"));
      order.addProperty("paid", false);
      order.addProperty("createTime", now());
      userList(user, "upgradeOrders").add(order);
      return new JsonPrimitive("out_trade_no=" + text(order, "orderNo") + "&total_amount=" + text(order, "amount")
          + "&subject=" + text(level, "name"));
    });
    // Alipay's payment notice to the backend (server to server): the order is paid, the user gets its level;
    // for a shop checkout (its payOrderNo) the unpaid orders go on to be shipped.
    b.routes.put("/api/alipayNotify", c -> {
      if (!"TRADE_SUCCESS".equals(c.str("trade_status"))) return new JsonPrimitive("success");
      for (JsonElement u : b.list("users")) {
        for (JsonElement o : userList(u.getAsJsonObject(), "upgradeOrders")) {
          JsonObject order = o.getAsJsonObject();
          if (!text(order, "orderNo").equals(c.str("out_trade_no")) || order.get("paid").getAsBoolean()) continue;
          order.addProperty("paid", true);
          JsonObject level = find(b.list("memberlist"), "id", text(order, "levelId"));
          u.getAsJsonObject().getAsJsonObject("info").add("userLevel", level.get("grade"));
          return new JsonPrimitive("success");
        }
        JsonArray shop = filter(OrderApi.orders(u.getAsJsonObject()), o -> text(o, "payOrderNo").equals(c.str("out_trade_no"))
            && text(o, "shopOrderState").equals(OrderApi.UNPAID));
        shop.forEach(o -> o.getAsJsonObject().addProperty("shopOrderState", OrderApi.TO_SHIP));
        if (!shop.isEmpty()) return new JsonPrimitive("success");
      }
      throw new Failure("订单不存在");
    });

    // Income records dated from startTime's day to endTime's day ("yyyy-MM-dd HH:mm:ss"), newest first.
    b.routes.put("/api/listAccountRecordDetails", c -> {
      String from = day(c.str("startTime")), to = day(c.str("endTime"));
      JsonArray records = filter(userList(login(c), "accountRecords"), r -> (from.isEmpty() || day(text(r, "createTime")).compareTo(from) >= 0)
          && (to.isEmpty() || day(text(r, "createTime")).compareTo(to) <= 0));
      return page(sort(records, "createTime", true), c);
    });
    b.routes.put("/api/expenditureAccountRecord", c -> page(sort(userList(login(c), "withdrawals"), "createTime", true), c));

    // Bank cards, one of them the default (isDefault 1).
    b.routes.put("/api/bankTotal", c -> b.list("bankTotal"));
    b.routes.put("/api/listBankUserInfo", c -> sort(userList(login(c), "bankCards"), "isDefault", true));
    b.routes.put("/api/addBank", c -> {
      JsonArray cards = userList(login(c), "bankCards");
      for (String f : new String[] {"peopleName", "idCardNo", "cardNo", "phoneNumber"}) {
        if (c.str(f).trim().isEmpty()) throw new Failure("请填写完整信息");
      }
      if (!c.str("cardNo").matches("\\d{12,19}")) throw new Failure("银行卡号格式不正确");
      find(b.list("bankTotal"), "bankName", c.str("bankName"));
      if (!filter(cards, k -> text(k, "cardNo").equals(c.str("cardNo"))).isEmpty()) throw new Failure("该银行卡已添加");
      JsonObject card = new JsonObject();
      card.addProperty("id", b.nextUserId("bankCards"));
      for (String f : new String[] {"bankName", "bigBankCode", "cardNo", "peopleName", "phoneNumber", "idCardNo"}) {
        card.addProperty(f, c.str(f).trim());
      }
      card.addProperty("cardType", c.num("cardType", 1));
      card.addProperty("isDefault", 0);
      cards.add(card);
      if (c.num("isDefault", 0) == 1 || cards.size() == 1) makeDefault(cards, card);
      return new JsonPrimitive("添加成功");
    });
    b.routes.put("/api/userBankInfoisDefault", c -> {
      JsonArray cards = userList(login(c), "bankCards");
      makeDefault(cards, find(cards, "id", c.str("userBankInfoId")));
      return new JsonPrimitive("设置成功");
    });
    b.routes.put("/api/removeBankInfo", c -> {
      JsonArray cards = userList(login(c), "bankCards");
      JsonObject card = find(cards, "id", c.str("userBankInfoId"));
      cards.remove(card);
      if (card.get("isDefault").getAsInt() == 1 && !cards.isEmpty()) makeDefault(cards, cards.get(0).getAsJsonObject());
      return new JsonPrimitive("删除成功");
    });
  }

  private static void makeDefault(JsonArray cards, JsonObject card) {
    for (JsonElement k : cards) k.getAsJsonObject().addProperty("isDefault", 0);
    card.addProperty("isDefault", 1);
  }

  private static void uploaded(StubBackend b, String path) {
    if (path.isEmpty()) throw new Failure("请上传证件照片");
    find(b.list("files"), "path", path);
  }

  private static String day(String time) { return time.length() > 10 ? time.substring(0, 10) : time; }
}
