// Stand-in for the app's backend: the /api/* endpoints of the user's account, medals (see StubBackend).
package stubs.backend;

import static stubs.backend.StubBackend.login;
import static stubs.backend.StubBackend.sort;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
  }
}
