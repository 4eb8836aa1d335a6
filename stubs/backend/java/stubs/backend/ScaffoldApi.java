// The scaffold's (android.slc) server: its own paths (client/…, box/…, blade-system/…, equip/…), the token in the
// Authorization header and its envelope {"code": 200 = success, "msg", "data"}; failures answer 400 (401 without
// login). Data in data/scaffold.json: scUsers (with deptId), scDepts (a tree by parentId), scDicts (by code and
// parentId), scFiles (uploaded files; their bytes are kept by path), scVersions (downloadUrl: a file under data),
// scNotifications (per userId).
package stubs.backend;

import static stubs.backend.StubBackend.text;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

final class ScaffoldApi {
  private final StubBackend b;
  private final Map<String, String> tokens = new HashMap<>();
  private final Map<String, byte[]> files = new HashMap<>();

  private ScaffoldApi(StubBackend b) { this.b = b; }

  static void register(StubBackend b) {
    b.data("scaffold.json");
    ScaffoldApi api = new ScaffoldApi(b);
    // a version's downloadUrl (a resource name) is a data file, downloaded as the uploads are
    for (JsonElement v : b.list("scVersions")) {
      String name = text(v.getAsJsonObject(), "downloadUrl");
      byte[] file = name.isEmpty() ? null : b.file(name);
      if (file != null) api.files.put(name, file);
    }
    for (String p : new String[] {"/client/", "/blade-auth/", "/blade-system/", "/box/", "/equip/", "/common/download/"}) {
      b.contexts.put(p, api::serve);
    }
  }

  /** A failure with the scaffold's code. */
  private static final class Fail extends RuntimeException {
    final int code;
    Fail(int code, String msg) { super(msg); this.code = code; }
  }

  private void serve(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    Map<String, List<String>> q = query(ex.getRequestURI().getRawQuery());
    byte[] raw = ex.getRequestBody().readAllBytes();
    JsonObject answer = new JsonObject();
    synchronized (b) {
      if (path.equals("/common/download/resource")) {
        byte[] file = files.get(one(q, "resource"));
        if (file == null) { ex.sendResponseHeaders(404, -1); ex.close(); return; }
        send(ex, file, "application/octet-stream");
        return;
      }
      try {
        JsonElement data = handle(path, q, ex.getRequestHeaders().getFirst("Authorization"), raw,
            ex.getRequestHeaders().getFirst("Content-Type"));
        answer.addProperty("code", 200);
        answer.addProperty("msg", "操作成功");
        answer.add("data", data == null ? JsonNull.INSTANCE : data);
      } catch (Fail f) {
        answer.addProperty("code", f.code);
        answer.addProperty("msg", f.getMessage());
      }
    }
    send(ex, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
  }

  private JsonElement handle(String path, Map<String, List<String>> q, String token, byte[] raw, String type) {
    switch (path) {
      case "/client/login":
      case "/blade-auth/oauth/token": {
        JsonObject body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject user = login(text(body, "username"), text(body, "password"));
        String t = UUID.randomUUID().toString();
        tokens.put(t, text(user, "userId"));
        JsonObject result = new JsonObject();
        result.addProperty("token", t);
        result.add("user", userInfo(user));
        return result;
      }
      case "/box/version/getVersionByLast": {
        JsonObject last = null;
        for (JsonElement e : b.list("scVersions")) {
          JsonObject v = e.getAsJsonObject();
          if (last == null || v.get("versionCode").getAsInt() > last.get("versionCode").getAsInt()) last = v;
        }
        return last;
      }
      default:
    }
    JsonObject me = user(token);
    if (path.startsWith("/client/user/getInfo/")) return userInfo(byId("scUsers", "userId", path.substring(21)));
    if (path.startsWith("/client/dept/") && !path.equals("/client/dept/list")) return byId("scDepts", "deptId", path.substring(13));
    switch (path) {
      case "/client/user/list": {
        String dept = one(q, "deptId");
        JsonArray out = new JsonArray();
        for (JsonElement e : b.list("scUsers")) {
          if (dept == null || text(e.getAsJsonObject(), "deptId").equals(dept)) out.add(userInfo(e.getAsJsonObject()));
        }
        if (one(q, "pageNum") == null) return out;
        return StubBackend.page(out, Integer.parseInt(one(q, "pageNum")), Integer.parseInt(one(q, "pageSize"))).get("list");
      }
      case "/client/user/listByIds": {
        JsonArray out = new JsonArray();
        for (String id : ids(q)) out.add(userInfo(byId("scUsers", "userId", id)));
        return out;
      }
      case "/client/dept/list": {
        String parent = one(q, "parentId") == null ? "0" : one(q, "parentId");
        return StubBackend.filter(b.list("scDepts"), d -> text(d, "parentId").equals(parent));
      }
      case "/box/local_storage/upLoad": return upload(raw, type);
      case "/box/local_storage/queryByIds": {
        JsonArray out = new JsonArray();
        for (String id : ids(q)) out.add(byId("scFiles", "id", id));
        return out;
      }
      case "/blade-system/dict/dictionary": return dictTree(one(q, "code"), "0");
      case "/blade-system/dict/child-list-only": {
        String code = one(q, "code"), parent = one(q, "parentId") == null ? "0" : one(q, "parentId");
        return StubBackend.sort(StubBackend.filter(b.list("scDicts"),
            d -> text(d, "code").equals(code) && text(d, "parentId").equals(parent)), "sort", false);
      }
      case "/equip/message/notification/list": {
        String status = one(q, "status");
        JsonArray mine = StubBackend.sort(StubBackend.filter(b.list("scNotifications"), n -> text(n, "userId").equals(text(me, "userId"))
            && (status == null || text(n, "status").equals(status))), "createTime", true);
        int current = Integer.parseInt(one(q, "current")), size = Integer.parseInt(one(q, "size"));
        JsonObject page = StubBackend.page(mine, current, size), model = new JsonObject();
        model.add("records", page.get("list"));
        model.addProperty("total", mine.size());
        model.addProperty("size", size);
        model.addProperty("current", current);
        model.addProperty("pages", page.get("totalPage").getAsInt());
        model.addProperty("isLastPage", current >= page.get("totalPage").getAsInt());
        return model;
      }
      case "/equip/message/notification/messagesNumber":
        return new com.google.gson.JsonPrimitive(StubBackend.filter(b.list("scNotifications"),
            n -> text(n, "userId").equals(text(me, "userId")) && text(n, "status").equals("0")).size());
      case "/equip/message/notification/detail": {
        JsonObject n = byId("scNotifications", "id", one(q, "id"));
        if (!text(n, "userId").equals(text(me, "userId"))) throw new Fail(400, "消息不存在");
        n.addProperty("status", 1);
        JsonObject detail = n.deepCopy();
        detail.remove("userId");
        detail.remove("status");
        JsonArray out = new JsonArray();
        out.add(detail);
        return out;
      }
      default: throw new Fail(404, "接口不存在: " + path);
    }
  }

  private JsonObject login(String username, String password) {
    for (JsonElement e : b.list("scUsers")) {
      JsonObject u = e.getAsJsonObject();
      if (!text(u, "userName").equals(username)) continue;
      if (!text(u, "password").equals(password)) throw new Fail(400, "用户名或密码错误");
      if (!text(u, "status").equals("0")) throw new Fail(400, "账号 " + username + " 已停用");
      u.addProperty("loginDate", StubBackend.now());
      return u;
    }
    throw new Fail(400, "账号 " + username + " 不存在");
  }

  private JsonObject user(String token) {
    String id = token == null ? null : tokens.get(token);
    if (id == null) throw new Fail(401, "请先登录");
    return byId("scUsers", "userId", id);
  }

  private JsonObject byId(String list, String field, String id) {
    for (JsonElement e : b.list(list)) if (text(e.getAsJsonObject(), field).equals(id)) return e.getAsJsonObject();
    throw new Fail(400, "未找到: " + id);
  }

  /** The user without the password, with its department. */
  private JsonObject userInfo(JsonObject u) {
    JsonObject info = u.deepCopy();
    info.remove("password");
    for (JsonElement d : b.list("scDepts")) if (text(d.getAsJsonObject(), "deptId").equals(text(u, "deptId"))) info.add("dept", d);
    return info;
  }

  /** The dictionary entries of a code under parent, each with its children. */
  private JsonArray dictTree(String code, String parent) {
    JsonArray level = StubBackend.sort(StubBackend.filter(b.list("scDicts"),
        d -> text(d, "code").equals(code) && text(d, "parentId").equals(parent)), "sort", false);
    JsonArray out = new JsonArray();
    for (JsonElement e : level) {
      JsonObject d = e.getAsJsonObject().deepCopy();
      JsonArray children = dictTree(code, text(d, "id"));
      if (children.size() > 0) d.add("children", children);
      out.add(d);
    }
    return out;
  }

  /** Keeps the multipart file part's bytes under a new path and lists it in scFiles, named by the "name" field when one is sent. */
  private JsonObject upload(byte[] raw, String type) {
    if (type == null || !type.contains("boundary=")) throw new Fail(30003, "上传失败");
    String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
    String body = new String(raw, StandardCharsets.ISO_8859_1);
    String field = null, name = null;
    byte[] content = null;
    for (String part : body.split(Pattern.quote(boundary))) {
      int head = part.indexOf("\r\n\r\n"), f = part.indexOf("filename=\"");
      if (head < 0) continue;
      String value = part.substring(head + 4, part.length() - 2);
      if (f < 0 || f > head) {
        if (part.substring(0, head).contains("name=\"name\"")) field = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        continue;
      }
      name = new String(part.substring(f + 10, part.indexOf('"', f + 10)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
      content = value.getBytes(StandardCharsets.ISO_8859_1);
    }
    if (content != null) {
      if (field != null) name = field;
      int id = StubBackend.nextId(b.list("scFiles"));
      JsonObject file = new JsonObject();
      file.addProperty("id", id);
      file.addProperty("name", name);
      file.addProperty("path", "local_storage/" + id + "/" + name);
      file.addProperty("size", content.length);
      files.put(text(file, "path"), content);
      b.list("scFiles").add(file);
      return file;
    }
    throw new Fail(30003, "上传失败");
  }

  private static List<String> ids(Map<String, List<String>> q) {
    List<String> ids = new ArrayList<>();
    for (String v : q.getOrDefault("ids", new ArrayList<>())) for (String id : v.split(",")) if (!id.isEmpty()) ids.add(id);
    return ids;
  }

  private static String one(Map<String, List<String>> q, String key) {
    List<String> v = q.get(key);
    return v == null || v.isEmpty() ? null : v.get(0);
  }

  private static Map<String, List<String>> query(String raw) {
    Map<String, List<String>> q = new HashMap<>();
    if (raw == null) return q;
    for (String pair : raw.split("&")) {
      int i = pair.indexOf('=');
      if (i > 0) q.computeIfAbsent(pair.substring(0, i), k -> new ArrayList<>())
          .add(URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
    }
    return q;
  }

  private static void send(HttpExchange ex, byte[] bytes, String type) throws IOException {
    ex.getResponseHeaders().add("Content-Type", type);
    ex.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
  }
}
