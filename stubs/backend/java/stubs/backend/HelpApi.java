// Stand-in for the app's backend: the /api/* endpoints of the help fund (see StubBackend).
package stubs.backend;

import static stubs.backend.StubBackend.find;
import static stubs.backend.StubBackend.page;
import static stubs.backend.StubBackend.sort;

final class HelpApi {
  private HelpApi() {}

  static void register(StubBackend b) {
    b.data("help.json");
    b.routes.put("/api/helpAccount", c -> b.store.get("helpAccount"));
    b.routes.put("/api/helpAccountRecordDetails", c -> page(sort(b.list("helpAccountRecordDetails"), "createTime", true), c));
    b.routes.put("/api/appHelpProjectList", c -> page(sort(b.list("appHelpProjectList"), "createTime", true), c));
    b.routes.put("/api/appHelpProject", c -> find(b.list("appHelpProjectList"), "id", c.str("id")));
  }
}
