// Stand-in for the app's backend: the /api/* endpoints of the help fund (see StubBackend).
package stubs.backend;

import static stubs.backend.StubBackend.find;
import static stubs.backend.StubBackend.page;
import static stubs.backend.StubBackend.sort;
import static stubs.backend.StubBackend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

final class HelpApi {
  private HelpApi() {}

  /** How far (km) a love-relay point may lie from the position sent. */
  static final double NEAR_KM = 50;

  static void register(StubBackend b) {
    b.data("help.json");
    // The fund's totals: the donations in, the projects' spending out, the rest on hand.
    b.routes.put("/api/helpAccount", c -> {
      double in = 0, out = 0;
      for (JsonElement e : b.list("helpAccountRecordDetails")) in += e.getAsJsonObject().get("amountRecord").getAsDouble();
      for (JsonElement e : b.list("appHelpProjectList")) out += e.getAsJsonObject().get("projectPayment").getAsDouble();
      JsonObject totals = new JsonObject();
      totals.addProperty("accumulateAmount", String.format(Locale.ROOT, "%.2f", in));
      totals.addProperty("useAmount", String.format(Locale.ROOT, "%.2f", out));
      totals.addProperty("currentAmount", String.format(Locale.ROOT, "%.2f", in - out));
      return totals;
    });
    // second: how long ago (in seconds) the donation was made, from its createTime
    b.routes.put("/api/helpAccountRecordDetails", c -> {
      JsonObject page = page(sort(b.list("helpAccountRecordDetails"), "createTime", true), c);
      JsonArray items = new JsonArray();
      for (JsonElement e : page.getAsJsonArray("list")) {
        JsonObject o = e.getAsJsonObject().deepCopy();
        LocalDateTime made = LocalDateTime.parse(text(o, "createTime"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        o.addProperty("second", Duration.between(made, LocalDateTime.now()).getSeconds());
        items.add(o);
      }
      page.add("list", items);
      return page;
    });
    b.routes.put("/api/appHelpProjectList", c -> page(sort(b.list("appHelpProjectList"), "createTime", true), c));
    b.routes.put("/api/appHelpProject", c -> find(b.list("appHelpProjectList"), "id", c.str("id")));
    b.routes.put("/api/loveRelayList", c -> {
      double lat = Double.parseDouble(c.str("latitude")), lng = Double.parseDouble(c.str("longitude"));
      JsonArray near = new JsonArray();
      for (JsonElement e : b.list("loveRelayList")) {
        JsonObject o = e.getAsJsonObject().deepCopy();
        double km = km(lat, lng, o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble());
        o.addProperty("distance", Math.round(km * 1000) / 1000.0);
        if (km <= NEAR_KM) near.add(o);
      }
      return page(sort(near, "distance", false), c);
    });
  }

  /** Great-circle distance in km. */
  private static double km(double lat1, double lng1, double lat2, double lng2) {
    double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
    double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
    return 6371 * 2 * Math.asin(Math.sqrt(a));
  }
}
