// Stand-in for the app's backend: the /api/* endpoints of the delivery addresses, kept per user in user.addresses (see StubBackend).
package stubs.backend;

import static stubs.backend.StubBackend.find;
import static stubs.backend.StubBackend.login;
import static stubs.backend.StubBackend.now;
import static stubs.backend.StubBackend.userList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class AddressApi {
  private AddressApi() {}

  static void register(StubBackend b) {
    b.data("address.json");
    b.routes.put("/api/address", c -> addresses(login(c)));
    b.routes.put("/api/getAddress", c -> find(addresses(login(c)), "id", c.str("userAddressId")));
    b.routes.put("/api/addAddress", c -> {
      JsonArray all = addresses(login(c));
      JsonObject a = new JsonObject();
      a.addProperty("id", b.nextUserId("addresses"));
      a.addProperty("create_time", now());
      fill(b, a, c);
      all.add(a);
      return new JsonPrimitive("添加成功");
    });
    b.routes.put("/api/updataAddress", c -> {
      fill(b, find(addresses(login(c)), "id", c.str("userAddId")), c);
      return new JsonPrimitive("修改成功");
    });
    b.routes.put("/api/delAddress", c -> {
      JsonArray all = addresses(login(c));
      all.remove(find(all, "id", c.str("userAddressId")));
      return new JsonPrimitive("删除成功");
    });
  }

  /** The user's addresses (created empty on first use). */
  static JsonArray addresses(JsonObject user) {
    return userList(user, "addresses");
  }

  /** The fields of an add/update request; the ids are the regions' own (the region list is the app's province.json). */
  private static void fill(StubBackend b, JsonObject a, StubBackend.Call c) {
    int p = c.num("provinceId", 0), ci = c.num("cityId", 0), co = c.num("countyId", 0);
    JsonObject province = at(b.list("regions"), p);
    JsonObject city = province == null || !province.has("city") ? null : at(province.getAsJsonArray("city"), ci);
    JsonObject area = city == null || !city.has("area") ? null : at(city.getAsJsonArray("area"), co);
    a.addProperty("userName", c.str("userName"));
    a.addProperty("user_phone_number", c.str("userPhoneNumber"));
    a.addProperty("address_details", c.str("addressDetails"));
    a.addProperty("provinceId", p);
    a.addProperty("cityId", ci);
    a.addProperty("countyId", co);
    a.addProperty("province", province == null ? "" : province.get("name").getAsString());
    a.addProperty("city", city == null ? "" : city.get("name").getAsString());
    a.addProperty("county", area == null ? "" : area.get("name").getAsString());
  }

  private static JsonObject at(JsonArray list, int id) {
    for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
    return null;
  }
}
