// Stand-in for the app's backend: the /api/* endpoints of the cart (see StubBackend). Each user's cart lines
// {id, commodityId, skuId, commodityNum, createTime} are kept in user.cart; names, stock and prices come from the products' SKUs.
package stubs.backend;

import static stubs.backend.StubBackend.find;
import static stubs.backend.StubBackend.login;
import static stubs.backend.StubBackend.now;
import static stubs.backend.StubBackend.text;
import static stubs.backend.StubBackend.userList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

final class ShopApi {
  private ShopApi() {}

  static void register(StubBackend b) {
    b.routes.put("/api/cartShopList", c -> cartShopList(b, cart(login(c))));
    b.routes.put("/api/addCartShop", c -> {
      JsonArray cart = cart(login(c));
      int num = quantity(c);
      JsonObject sku = ProductApi.sku(b, c.str("commoditySkuId"));
      if (!text(sku, "commodityId").equals(c.str("commodityId"))) throw new StubBackend.Failure("商品规格不存在");
      for (JsonElement e : cart) {
        JsonObject line = e.getAsJsonObject();
        if (text(line, "skuId").equals(text(sku, "id"))) {
          line.addProperty("commodityNum", line.get("commodityNum").getAsInt() + num);
          return new JsonPrimitive("加入购物车成功");
        }
      }
      JsonObject line = new JsonObject();
      line.addProperty("id", b.nextUserId("cart"));
      line.add("commodityId", sku.get("commodityId"));
      line.add("skuId", sku.get("id"));
      line.addProperty("commodityNum", num);
      line.addProperty("createTime", now());
      cart.add(line);
      return new JsonPrimitive("加入购物车成功");
    });
    b.routes.put("/api/updateUserCartShop", c -> {
      JsonObject line = line(cart(login(c)), c.str("id"));
      line.addProperty("commodityNum", quantity(c));
      return null;
    });
    b.routes.put("/api/removeCartShop", c -> {
      JsonArray cart = cart(login(c));
      for (String id : c.str("ids").split(",")) cart.remove(line(cart, id.trim()));
      return new JsonPrimitive("删除成功");
    });
  }

  /** The user's cart lines (created empty on first use). */
  static JsonArray cart(JsonObject user) {
    return userList(user, "cart");
  }

  private static JsonObject line(JsonArray cart, String id) {
    return find(cart, "id", id, "购物车中没有该商品");
  }

  private static int quantity(StubBackend.Call c) {
    int num = c.num("commodityNum", 0);
    if (num < 1) throw new StubBackend.Failure("商品数量不能少于1件");
    return num;
  }

  /** The lines grouped by shop; in a line "id" is the commodity's id and "shopCardId" the line's own. */
  private static JsonArray cartShopList(StubBackend b, JsonArray cart) {
    Map<String, JsonObject> shops = new LinkedHashMap<>();
    for (JsonElement e : cart) {
      JsonObject line = e.getAsJsonObject();
      JsonObject sku = ProductApi.sku(b, text(line, "skuId"));
      JsonObject info = find(b.list("commodityInfos"), "id", text(line, "commodityId"));
      JsonObject shop = shops.computeIfAbsent(text(info, "shopId"), id -> {
        JsonObject s = find(b.list("shops"), "id", id).deepCopy();
        s.add("list", new JsonArray());
        return s;
      });
      JsonObject item = new JsonObject();
      item.add("id", info.get("id"));
      item.add("shopCardId", line.get("id"));
      item.add("commodityId", info.get("id"));
      item.add("commodityName", info.get("commodityName"));
      item.add("skuId", sku.get("id"));
      for (String k : new String[] {"skuName", "skuTitle", "secondarySkuName", "secondarySkuTitle", "skuImage", "skuNum", "skuPrice"}) {
        item.add(k, sku.get(k));
      }
      item.add("commodityNum", line.get("commodityNum"));
      item.add("commodityFreight", find(b.list("commodityDetails"), "id", text(info, "id")).get("commodityFreight"));
      item.add("createTime", line.get("createTime"));
      shop.getAsJsonArray("list").add(item);
      shop.addProperty("count", shop.getAsJsonArray("list").size());
    }
    JsonArray out = new JsonArray();
    shops.values().forEach(out::add);
    return out;
  }
}
