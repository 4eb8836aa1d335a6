package com.brivolix.junlv.order;

import com.brivolix.junlv.Session;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

/** The seed user's orders (a paid, a shipped and a received one) and addresses as the stub backend holds them. */
final class Orders {
  private Orders() {}

  /** The user's order by id as the backend holds it. */
  static JsonObject order(String id) throws IOException {
    return Session.call("/api/orderDetails", "{\"userOrderId\":\"" + id + "\"}").getAsJsonObject();
  }

  /** Adds a delivery address (北京市北京市朝阳区) and answers its id. */
  static int addAddress() throws IOException {
    Session.call("/api/addAddress", "{\"userName\":\"张三\",\"userPhoneNumber\":\"13800000001\",\"provinceId\":110000,\"cityId\":110100,\"countyId\":110105,\"addressDetails\":\"光华路1号\"}");
    JsonArray all = Session.call("/api/address", null).getAsJsonArray();
    return all.get(all.size() - 1).getAsJsonObject().get("id").getAsInt();
  }
}
