// Stand-in for the app's backend: the /api/* endpoints of config, banners, the Home grid, products and messages (see StubBackend).
package stubs.backend;

import static stubs.backend.StubBackend.filter;
import static stubs.backend.StubBackend.page;
import static stubs.backend.StubBackend.sort;
import static stubs.backend.StubBackend.text;

import com.google.gson.JsonArray;

final class HomeApi {
  private HomeApi() {}

  static void register(StubBackend b) {
    b.data("home.json");
    b.routes.put("/api/config", c -> b.store.get("config"));
    b.routes.put("/api/carousel/", c -> filter(b.list("carousel"),
        o -> text(o, "carouselType").equals(c.path.substring("/api/carousel/".length()))));
    b.routes.put("/api/newsClass", c -> b.list("newsClass"));
    b.routes.put("/api/commodityInfos", c -> {
      JsonArray found = filter(b.list("commodityInfos"), o ->
          (c.str("classinicationId").isEmpty() || text(o, "classificationId").equals(c.str("classinicationId")))
              && text(o, "commodityName").contains(c.str("commodityName")));
      if (!c.str("price").isEmpty()) found = sort(found, "price", "DESC".equals(c.str("price")));
      else if (!c.str("commoditySales").isEmpty()) found = sort(found, "commoditySales", "DESC".equals(c.str("commoditySales")));
      return page(found, c);
    });
    b.routes.put("/api/listMsgContent", c -> page(sort(b.list("listMsgContent"), "createTime", true), c));
  }
}
