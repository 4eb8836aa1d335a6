// Stand-in for the app's backend: the /api/* endpoints of articles (image-text content) (see StubBackend).
package stubs.backend;

import static stubs.backend.StubBackend.filter;
import static stubs.backend.StubBackend.page;
import static stubs.backend.StubBackend.sort;
import static stubs.backend.StubBackend.text;

import com.google.gson.JsonArray;

final class ArticleApi {
  private ArticleApi() {}

  static void register(StubBackend b) {
    b.data("article.json");
    b.routes.put("/api/imageTextContent", c -> {
      int typeId = c.num("typeId", 0);
      JsonArray found = filter(b.list("imageTextContent"), o -> typeId == 0 || text(o, "typeId").equals(String.valueOf(typeId)));
      String field = "read_num".equals(c.str("orderField")) ? "pageView" : "createTime";
      return page(sort(found, field, !"ASC".equals(c.str("order"))), c);
    });
  }
}
