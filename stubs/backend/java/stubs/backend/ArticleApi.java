// Stand-in for the app's backend: the /api/* endpoints of articles (image-text content), rich-text pages
// ("ueditor": policy, red tourism), their comments and likes, and recruitment posts (see StubBackend).
// A user's likes and views are kept in the user object under "records" by kind, as id strings.
package stubs.backend;

import static stubs.backend.StubBackend.filter;
import static stubs.backend.StubBackend.find;
import static stubs.backend.StubBackend.login;
import static stubs.backend.StubBackend.nextId;
import static stubs.backend.StubBackend.now;
import static stubs.backend.StubBackend.page;
import static stubs.backend.StubBackend.sort;
import static stubs.backend.StubBackend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class ArticleApi {
  private ArticleApi() {}

  static void register(StubBackend b) {
    b.data("article.json");
    b.routes.put("/api/imageTextClass", c -> b.list("imageTextClass"));
    b.routes.put("/api/imageTextContent", c -> {
      int typeId = c.num("typeId", 0);
      JsonArray found = filter(b.list("imageTextContent"), o -> typeId == 0 || text(o, "typeId").equals(String.valueOf(typeId)));
      String field = "read_num".equals(c.str("orderField")) ? "pageView" : "createTime";
      JsonObject page = page(sort(found, field, !"ASC".equals(c.str("order"))), c);
      page.add("list", liked(page.getAsJsonArray("list"), c.user, "imageText"));
      return page;
    });
    b.routes.put("/api/imageTextContentDetails", c -> {
      String id = c.str("imageTextId");
      JsonObject d = new JsonObject();
      d.addProperty("userPageView", holds(c.user, "imageTextView", id) ? 1 : 0);
      d.add("appImageTextContentEntity", find(b.list("imageTextContent"), "id", id));
      d.add("appImageAnnexEntities", sort(filter(b.list("imageTextAnnex"), o -> text(o, "tripartiteId").equals(id)), "annexSort", false));
      return d;
    });
    content(b, "imageText", "imageTextContent", "pageView", "/api/imageTextContentPageView", "/api/imageTextLikeRecord",
        "/api/cancelImageTextLikeRecord", "/api/imageTextComment", "/api/imageTextCommentList",
        "/api/imageTextCommentLikeRecord", "/api/cancelImageCommentTextLikeRecord");

    b.routes.put("/api/listUeditor", c -> page(sort(filter(b.list("ueditor"),
        o -> text(o, "ueditorType").equals(c.str("ueditorType"))), "createTime", true), c));
    b.routes.put("/api/ueditorContentDetails", c -> {
      String id = c.str("ueditorId");
      JsonObject d = new JsonObject();
      d.add("appUeditorEntity", find(b.list("ueditor"), "id", id));
      d.addProperty("userLikeRecord", holds(c.user, "ueditor", id) ? 1 : 0);
      d.addProperty("userPageView", holds(c.user, "ueditorView", id) ? 1 : 0);
      return d;
    });
    content(b, "ueditor", "ueditor", "readNum", "/api/ueditorPageView", "/api/ueditorLikeRecord",
        "/api/cancelUeditorLikeRecord", "/api/ueditorComment", "/api/ueditorCommentList",
        "/api/ueditorCommentLikeRecord", "/api/cancelImageCommentUeditorRecord");

    b.routes.put("/api/recruit", c -> {
      JsonObject page = page(sort(b.list("recruit"), "id", true), c);
      JsonArray items = new JsonArray();
      for (JsonElement e : page.getAsJsonArray("list")) {
        JsonObject o = e.getAsJsonObject().deepCopy();
        StringBuilder titles = new StringBuilder();
        for (JsonElement j : (JsonArray) o.remove("jobs")) titles.append(titles.length() > 0 ? "," : "").append(text(j.getAsJsonObject(), "jobTitle"));
        o.addProperty("jobTitle", titles.toString());
        items.add(o);
      }
      page.add("list", items);
      return page;
    });
    b.routes.put("/api/recruitDetails", c -> {
      JsonObject o = find(b.list("recruit"), "id", c.str("recruitId")).deepCopy();
      JsonObject d = new JsonObject();
      d.add("appRecruitProductJobEntityList", o.remove("jobs"));
      d.add("appRecruitProductEntity", o);
      return d;
    });
  }

  /** View count, like/unlike, comments and comment likes of one kind of content; paths in that order. */
  private static void content(StubBackend b, String kind, String items, String viewField, String... paths) {
    String comments = kind + "Comments";
    b.routes.put(paths[0], c -> {
      String id = c.str("tripartiteId");
      mark(login(c), kind + "View", id, true);
      return bump(find(b.list(items), "id", id), viewField, 1);
    });
    b.routes.put(paths[1], c -> like(find(b.list(items), "id", c.str("tripartiteId")), login(c), kind, true));
    b.routes.put(paths[2], c -> like(find(b.list(items), "id", c.str("tripartiteId")), login(c), kind, false));
    b.routes.put(paths[3], c -> {
      JsonObject user = login(c);
      String content = c.str("commentContent").trim();
      if (content.isEmpty()) throw new StubBackend.Failure("评论内容不能为空");
      JsonObject item = find(b.list(items), "id", c.str("imageTextId"));
      JsonArray all = b.list(comments);
      JsonObject info = user.getAsJsonObject("info");
      JsonObject o = new JsonObject();
      o.addProperty("id", nextId(all));
      o.addProperty("contentId", text(item, "id"));
      o.add("userName", info.get("userName"));
      o.add("userImage", info.get("userImage"));
      o.addProperty("commentContent", content);
      o.addProperty("createTime", now());
      o.addProperty("platformComment", "");
      o.addProperty("commentLike", 0);
      all.add(o);
      bump(item, "comment", 1);
      return new JsonPrimitive("评论成功");
    });
    b.routes.put(paths[4], c -> {
      JsonObject page = page(sort(filter(b.list(comments), o -> text(o, "contentId").equals(c.str("imageTextId"))), "id", true), c);
      page.add("list", liked(page.getAsJsonArray("list"), c.user, kind + "Comment"));
      return page;
    });
    b.routes.put(paths[5], c -> like(find(b.list(comments), "id", c.str("tripartiteId")), login(c), kind + "Comment", true));
    b.routes.put(paths[6], c -> like(find(b.list(comments), "id", c.str("tripartiteId")), login(c), kind + "Comment", false));
  }

  /** Likes or unlikes once per user; the count follows only a change. Answers the message the app shows. */
  private static JsonElement like(JsonObject o, JsonObject user, String kind, boolean on) {
    String field = o.has("commentContent") ? "commentLike" : "contentLike";
    bump(o, field, mark(user, kind, text(o, "id"), on) ? (on ? 1 : -1) : 0);
    return new JsonPrimitive(on ? "点赞成功" : "已取消点赞");
  }

  /** Copies of the items with userLikeRecord 1 where the user liked them. */
  private static JsonArray liked(JsonArray list, JsonObject user, String kind) {
    JsonArray out = new JsonArray();
    for (JsonElement e : list) {
      JsonObject o = e.getAsJsonObject().deepCopy();
      o.addProperty("userLikeRecord", holds(user, kind, text(o, "id")) ? 1 : 0);
      out.add(o);
    }
    return out;
  }

  private static JsonArray records(JsonObject user, String kind) {
    if (!user.has("records")) user.add("records", new JsonObject());
    JsonObject records = user.getAsJsonObject("records");
    if (!records.has(kind)) records.add(kind, new JsonArray());
    return records.getAsJsonArray(kind);
  }

  private static boolean holds(JsonObject user, String kind, String id) {
    return user != null && records(user, kind).contains(new JsonPrimitive(id));
  }

  /** Adds or removes the user's record; true when that changed it. */
  private static boolean mark(JsonObject user, String kind, String id, boolean on) {
    JsonArray mine = records(user, kind);
    return on ? !mine.contains(new JsonPrimitive(id)) && add(mine, id) : mine.remove(new JsonPrimitive(id));
  }

  private static boolean add(JsonArray a, String id) { a.add(id); return true; }

  private static JsonElement bump(JsonObject o, String field, int by) {
    String v = text(o, field);
    o.addProperty(field, (v.isEmpty() ? 0 : Integer.parseInt(v)) + by);
    return o.get(field);
  }
}
