// Stand-in for the app's backend: feedback (kept per user under "feedback"), the veteran directory and
// merchant applications (kept per user under "business", with their review state) (see StubBackend).
// Saves answer a message as data: the app reads "data" of every answer and toasts it.
package stubs.backend;

import static stubs.backend.StubBackend.filter;
import static stubs.backend.StubBackend.login;
import static stubs.backend.StubBackend.now;
import static stubs.backend.StubBackend.page;
import static stubs.backend.StubBackend.sort;
import static stubs.backend.StubBackend.text;
import static stubs.backend.StubBackend.userList;

import stubs.backend.StubBackend.Failure;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class CommunityApi {
  private CommunityApi() {}

  static void register(StubBackend b) {
    b.data("community.json");
    // The 关爱老兵 pages (ueditorType 3 health, 4 running group, 5 check-ups) join ArticleApi's rich-text pages.
    b.list("ueditor").addAll(b.list("healthPages"));
    b.routes.put("/api/listFeedback", c -> page(sort(userList(login(c), "feedback"), "createTime", true), c));
    b.routes.put("/api/feedback", c -> {
      JsonObject user = login(c);
      if (c.str("content").isEmpty()) throw new Failure("请留下您的宝贵意见");
      if (!c.str("picUrls").isEmpty() && c.str("picUrls").split(",").length > 5) throw new Failure("最多上传5张图片");
      JsonObject f = new JsonObject();
      f.addProperty("username", c.str("username"));
      f.addProperty("mobile", c.str("mobile"));
      f.addProperty("content", c.str("content"));
      f.addProperty("picUrls", c.str("picUrls"));
      f.addProperty("createTime", now());
      userList(user, "feedback").add(f);
      return new JsonPrimitive("感谢您的反馈");
    });

    // Each filled field narrows the search: name and unit by part, region exactly, dates as the earliest
    // enlistment / latest discharge.
    b.routes.put("/api/veteranList", c -> page(sort(filter(b.list("veterans"), o ->
        text(o, "veteranName").contains(c.str("veteranName"))
            && text(o, "originalUnitNumber").contains(c.str("originalUnitNumber"))
            && (c.str("militaryRegion").isEmpty() || text(o, "militaryRegion").equals(c.str("militaryRegion")))
            && (c.str("joinTime").isEmpty() || text(o, "joinTime").compareTo(c.str("joinTime")) >= 0)
            && (c.str("exitTime").isEmpty() || text(o, "exitTime").compareTo(c.str("exitTime")) <= 0)),
        "id", true), c));
    b.routes.put("/api/addVeteran", c -> {
      JsonObject user = login(c);
      if (c.str("veteranName").isEmpty()) throw new Failure("请输入姓名");
      JsonObject v = new JsonObject();
      v.addProperty("id", b.list("veterans").size() + 1);
      for (String k : new String[] {"veteranName", "headImage", "joinTime", "exitTime", "militaryRegion",
          "originalUnitNumber", "phoneNumber", "selfIntroduction", "userAddress"}) v.addProperty(k, c.str(k));
      v.add("userAccount", user.getAsJsonObject("info").get("userAccount"));
      b.list("veterans").add(v);
      return new JsonPrimitive("提交成功");
    });

    // The user's application (null when none); saving files it again for review (state 1).
    b.routes.put("/api/business", c -> login(c).has("business") ? login(c).get("business") : JsonNull.INSTANCE);
    b.routes.put("/api/saveBusiness", c -> {
      JsonObject user = login(c);
      for (String k : new String[] {"shopName", "classificationId", "contactsName", "contactsPhone",
          "businessLicenseUrl", "idCardZmUrl", "idCardFmUrl", "personPhotoUrl"}) {
        if (c.str(k).isEmpty()) throw new Failure("请填写完整");
      }
      JsonObject s = user.has("business") ? user.getAsJsonObject("business") : new JsonObject();
      if (!c.str("shopInfoId").isEmpty() && !c.str("shopInfoId").equals(text(s, "id"))) throw new Failure("未找到");
      s.add("id", user.getAsJsonObject("info").get("id"));
      s.addProperty("shopName", c.str("shopName"));
      s.addProperty("classificationId", c.str("classificationId"));
      s.addProperty("contactsName", c.str("contactsName"));
      s.addProperty("contactsPhone", c.str("contactsPhone"));
      s.addProperty("businessLicense", c.str("businessLicenseUrl"));
      s.addProperty("idCardZm", c.str("idCardZmUrl"));
      s.addProperty("idCardFm", c.str("idCardFmUrl"));
      s.addProperty("personPhoto", c.str("personPhotoUrl"));
      s.addProperty("shopState", "1");
      s.addProperty("reason", "");
      user.add("business", s);
      return new JsonPrimitive("提交成功，请等待审核");
    });
  }
}
