// Stand-in for the app's backend: the /api/* endpoints of config, banners, the Home grid, products and messages (see StubBackend).
package stubs.backend;

import static stubs.backend.StubBackend.filter;
import static stubs.backend.StubBackend.page;
import static stubs.backend.StubBackend.sort;
import static stubs.backend.StubBackend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.Set;

final class HomeApi {
  private HomeApi() {}

  static void register(StubBackend b) {
    b.data("home.json");
    // the data names the manifest's address; the config answers with the one the stub listens on
    b.routes.put("/api/config", c -> JsonParser.parseString(b.store.get("config").toString()
        .replace("//127.0.0.1:" + StubBackend.DEFAULT_PORT + "/", "//127.0.0.1:" + b.port() + "/")));
    b.routes.put("/api/carousel/", c -> filter(b.list("carousel"),
        o -> text(o, "carouselType").equals(c.path.substring("/api/carousel/".length()))));
    b.routes.put("/api/newsClass", c -> b.list("newsClass"));
    b.routes.put("/api/allClassification", c -> b.list("allClassification"));
    b.routes.put("/api/oneClassification", c -> b.list("allClassification"));
    // the ten keywords searched most through /api/commodityInfos (a search's first request sends its name with the
    // deviceId; refresh, paging and sorting send none); the data's keywords start at 1
    for (JsonElement e : b.list("searchRecord")) e.getAsJsonObject().addProperty("count", 1);
    b.routes.put("/api/searchRecord", c -> {
      JsonArray top = new JsonArray();
      for (JsonElement e : sort(b.list("searchRecord"), "count", true)) if (top.size() < 10) top.add(e);
      return top;
    });
    // by category (the node or any below it) and name; price sort first, sales second; paged
    b.routes.put("/api/commodityInfos", c -> {
      if (!c.str("commodityName").isEmpty() && !c.str("deviceId").isEmpty()) searched(b.list("searchRecord"), c.str("commodityName"));
      Set<String> ids = new HashSet<>();
      if (!c.str("classinicationId").isEmpty()) below(b.list("allClassification"), c.str("classinicationId"), false, ids);
      JsonArray found = filter(b.list("commodityInfos"), o ->
          (c.str("classinicationId").isEmpty() || ids.contains(text(o, "classificationId")))
              && text(o, "commodityName").contains(c.str("commodityName")));
      if (!c.str("commoditySales").isEmpty()) found = sort(found, "commoditySales", "DESC".equals(c.str("commoditySales")));
      if (!c.str("price").isEmpty()) found = sort(found, "price", "DESC".equals(c.str("price")));
      return page(found, c);
    });
    b.routes.put("/api/listMsgContent", c -> page(sort(b.list("listMsgContent"), "createTime", true), c));
  }

  /** Counts one more search of this keyword. */
  private static void searched(JsonArray records, String key) {
    for (JsonElement e : records) {
      JsonObject r = e.getAsJsonObject();
      if (text(r, "search_key").equals(key)) {
        r.addProperty("count", r.get("count").getAsInt() + 1);
        return;
      }
    }
    JsonObject r = new JsonObject();
    r.addProperty("search_key", key);
    r.addProperty("count", 1);
    records.add(r);
  }

  /** Adds the id and every id below the node with this id (inside: already below it). */
  private static void below(JsonArray nodes, String id, boolean inside, Set<String> ids) {
    for (JsonElement e : nodes) {
      JsonObject n = e.getAsJsonObject();
      boolean in = inside || text(n, "id").equals(id);
      if (in) ids.add(text(n, "id"));
      if (n.has("node")) below(n.getAsJsonArray("node"), id, in, ids);
    }
  }
}
