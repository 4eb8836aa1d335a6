// Stand-in for the app's backend: the /api/* endpoints of the cart (see StubBackend).
package stubs.backend;

import static stubs.backend.StubBackend.login;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ShopApi {
  private ShopApi() {}

  static void register(StubBackend b) {
    b.routes.put("/api/cartShopList", c -> {
      JsonObject user = login(c);
      if (!user.has("cart")) user.add("cart", new JsonArray());
      return user.get("cart");
    });
  }
}
