// Stand-in for the app's backend: the /api/* endpoints of product details, reviews and the user's collection (see StubBackend).
package stubs.backend;

import static stubs.backend.StubBackend.filter;
import static stubs.backend.StubBackend.find;
import static stubs.backend.StubBackend.login;
import static stubs.backend.StubBackend.page;
import static stubs.backend.StubBackend.sort;
import static stubs.backend.StubBackend.text;
import static stubs.backend.StubBackend.userList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

final class ProductApi {
  private ProductApi() {}

  static void register(StubBackend b) {
    b.data("product.json");
    b.routes.put("/api/commodityDetails", c -> details(b, c.str("commodityId")));
    b.routes.put("/api/comments", c -> page(sort(filter(b.list("comments"),
        o -> text(o, "commodityId").equals(c.str("shopInfoId"))), "createTime", true), c));
    b.routes.put("/api/collect", c -> new JsonPrimitive(collection(login(c)).contains(new JsonPrimitive(c.num("shopId", 0)))));
    b.routes.put("/api/shopCollect", c -> {
      JsonArray mine = collection(login(c));
      JsonPrimitive id = new JsonPrimitive(find(b.list("commodityInfos"), "id", c.str("shopId")).get("id").getAsInt());
      if (!mine.contains(id)) mine.add(id);
      return new JsonPrimitive("收藏成功");
    });
    b.routes.put("/api/cancelCollect", c -> {
      if (!collection(login(c)).remove(new JsonPrimitive(c.num("shopId", 0)))) throw new StubBackend.Failure("该商品未收藏");
      return new JsonPrimitive("已取消收藏");
    });
    b.routes.put("/api/collectInfos", c -> {
      JsonArray mine = collection(login(c)), found = new JsonArray();
      for (int i = mine.size() - 1; i >= 0; i--) found.add(find(b.list("commodityInfos"), "id", mine.get(i).getAsString()));
      return page(found, c);
    });
  }

  /** The user's collected commodity ids, oldest first (created empty on first use). */
  private static JsonArray collection(JsonObject user) {
    return userList(user, "collect");
  }

  /** One SKU (a colour/size pair with its stock and price) by id. */
  static JsonObject sku(StubBackend b, String id) {
    return find(b.list("skus"), "id", id);
  }

  /** The details: the product, its images and its SKUs grouped by skuName, sizes joined by commas in the same order. */
  private static JsonObject details(StubBackend b, String commodityId) {
    JsonObject info = find(b.list("commodityInfos"), "id", commodityId);
    JsonObject extra = find(b.list("commodityDetails"), "id", commodityId);
    JsonObject entity = new JsonObject();
    entity.add("id", info.get("id"));
    entity.add("commodityName", info.get("commodityName"));
    entity.add("commoditySales", info.get("commoditySales"));
    entity.add("detailsVideo", extra.get("detailsVideo"));
    Map<String, JsonObject> groups = new LinkedHashMap<>();
    for (JsonElement e : filter(b.list("skus"), o -> text(o, "commodityId").equals(commodityId))) {
      JsonObject s = e.getAsJsonObject();
      JsonObject g = groups.get(text(s, "skuName"));
      if (g == null) {
        groups.put(text(s, "skuName"), g = s.deepCopy());
        for (String k : new String[] {"id", "secondarySkuName", "skuNum", "skuPrice"}) g.addProperty(k, text(s, k));
      } else {
        for (String k : new String[] {"id", "secondarySkuName", "skuNum", "skuPrice"}) g.addProperty(k, text(g, k) + "," + text(s, k));
      }
    }
    JsonArray skus = new JsonArray();
    groups.values().forEach(skus::add);
    JsonObject out = new JsonObject();
    out.add("appCommodityInfoEntity", entity);
    out.add("appCommodityAnnexEntityList", extra.get("annex"));
    out.add("appCommoditySkuEntityList", skus);
    return out;
  }
}
