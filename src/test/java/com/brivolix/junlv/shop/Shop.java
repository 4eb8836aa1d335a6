package com.brivolix.junlv.shop;

import com.brivolix.junlv.Session;
import com.brivolix.junlv.bean.CommodityInfosBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;

/** Shared steps of the shop tests. */
final class Shop {
  private Shop() {}

  /** A product of the Home list (home.json) as its adapters pass it on. */
  static CommodityInfosBean product(int id) throws IOException {
    for (JsonElement e : Session.call("/api/commodityInfos", "{\"currPage\":1,\"pageSize\":50}").getAsJsonObject().getAsJsonArray("list")) {
      if (e.getAsJsonObject().get("id").getAsInt() == id) return new Gson().fromJson(e, CommodityInfosBean.class);
    }
    throw new IOException("no product " + id);
  }
}
