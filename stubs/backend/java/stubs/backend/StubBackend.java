// Stand-in for the app's backend (/api/*), which can't be had here: a small HTTP server on 127.0.0.1
// answering in the app's envelope {"code": 0 = success, "msg", "data"} from an in-memory store loaded
// from stubs/backend/data/store.json (a plain file a person can edit). Every endpoint works on that store.
package stubs.backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class StubBackend {
  /** The port the app's manifest meta-data "API" names (http://127.0.0.1:18080); -Dstub.port overrides. */
  public static final int DEFAULT_PORT = 18080;

  interface Handler { JsonElement handle(Call call); }

  /** One request: its body, query and the user its token names (null when none). */
  static final class Call {
    final JsonObject body; final Map<String, String> query; final JsonObject user; final String path;
    Call(String path, JsonObject body, Map<String, String> query, JsonObject user) {
      this.path = path; this.body = body; this.query = query; this.user = user;
    }
    String str(String key) { JsonElement e = body.get(key); return e == null || e.isJsonNull() ? "" : e.getAsString(); }
    int num(String key, int def) { String s = str(key); return s.isEmpty() ? def : (int) Double.parseDouble(s); }
  }

  /** A failure answered as {"code": 1, "msg": message}. */
  static final class Failure extends RuntimeException { Failure(String msg) { super(msg); } }

  final JsonObject store;
  private final String dataDir;
  final Map<String, Handler> routes = new HashMap<>();
  final Map<String, String> tokens = new HashMap<>();
  final Map<String, String> smsCodes = new HashMap<>();
  /** Areas with their own paths and envelope (the scaffold's): path prefix -> handler. */
  final Map<String, com.sun.net.httpserver.HttpHandler> contexts = new HashMap<>();
  private HttpServer server;

  /** Loads the data files (store.json and each area's) from dataDir, or from the class path when null. */
  public StubBackend(String dataDir) throws IOException {
    this.dataDir = dataDir;
    this.store = new JsonObject();
    data("store.json");
    routes();
  }

  /** Merges one data file's top-level entries into the store; a missing file adds nothing. */
  void data(String name) {
    byte[] bytes = file(name);
    if (bytes == null) return;
    JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject()
        .entrySet().forEach(e -> store.add(e.getKey(), e.getValue()));
  }

  /** A data file's bytes (from dataDir, or the class path when null); null when missing. */
  byte[] file(String name) {
    try (InputStream in = dataDir != null ? Files.newInputStream(Paths.get(dataDir, name))
        : StubBackend.class.getResourceAsStream("/stubs/backend/" + name)) {
      return in == null ? null : in.readAllBytes();
    } catch (java.nio.file.NoSuchFileException e) {
      return null;
    } catch (IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
  }

  public static void main(String[] args) throws IOException {
    StubBackend backend = new StubBackend(System.getProperty("stub.data", "").isEmpty() ? null : System.getProperty("stub.data"));
    int port = backend.start(Integer.getInteger("stub.port", DEFAULT_PORT));
    System.out.println("stub backend on http://127.0.0.1:" + port);
  }

  public synchronized int start(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::serve);
    contexts.forEach(server::createContext);
    server.start();
    return server.getAddress().getPort();
  }

  /** Not under the lock: stop waits for a request in flight, whose handler may be waiting for the lock. */
  public void stop() { if (server != null) server.stop(0); }

  /** The port it listens on. */
  int port() { return server.getAddress().getPort(); }

  // ---------------------------------------------------------------- transport

  private void serve(HttpExchange ex) throws IOException {
    JsonObject answer = new JsonObject();
    try {
      String path = ex.getRequestURI().getPath();
      Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
      JsonObject body = parseBody(ex);
      Handler h = routes.get(path);
      // a route ending in "/" answers the paths one level below it (the last segment is a parameter)
      if (h == null) h = routes.get(path.substring(0, path.lastIndexOf('/') + 1));
      if (h == null) { ex.sendResponseHeaders(404, -1); ex.close(); return; }
      JsonElement data;
      synchronized (this) { data = h.handle(new Call(path, body, query, userByToken(query.get("token")))); }
      answer.addProperty("code", 0);
      answer.addProperty("msg", "success");
      answer.add("data", data == null ? JsonNull.INSTANCE : data);
    } catch (Failure f) {
      answer.addProperty("code", 1);
      answer.addProperty("msg", f.getMessage());
    }
    byte[] bytes = new GsonBuilder().serializeNulls().create().toJson(answer).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
    ex.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
  }

  private static Map<String, String> parseQuery(String raw) {
    Map<String, String> q = new HashMap<>();
    if (raw == null) return q;
    for (String pair : raw.split("&")) {
      int i = pair.indexOf('=');
      if (i > 0) q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
    }
    return q;
  }

  private static JsonObject parseBody(HttpExchange ex) throws IOException {
    byte[] raw = ex.getRequestBody().readAllBytes();
    String type = ex.getRequestHeaders().getFirst("Content-Type");
    if (type != null && type.startsWith("multipart/")) return multipart(raw, type);
    String text = new String(raw, StandardCharsets.UTF_8).trim();
    if (!text.startsWith("{")) return new JsonObject();
    return JsonParser.parseString(text).getAsJsonObject();
  }

  /** The text parts of a multipart body by name, and the file part as "fileSize" and base64 "fileBytes". */
  private static JsonObject multipart(byte[] raw, String type) {
    JsonObject parts = new JsonObject();
    String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
    String text = new String(raw, StandardCharsets.ISO_8859_1);
    for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
      int head = part.indexOf("\r\n\r\n");
      int n = part.indexOf("name=\"");
      if (head < 0 || n < 0) continue;
      String name = part.substring(n + 6, part.indexOf('"', n + 6));
      String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
      if (part.substring(0, head).contains("filename=")) {
        parts.addProperty("fileSize", value.length());
        parts.addProperty("fileBytes", java.util.Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.ISO_8859_1)));
      } else parts.addProperty(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
    }
    return parts;
  }

  // ---------------------------------------------------------------- store helpers

  JsonArray list(String name) {
    if (!store.has(name)) store.add(name, new JsonArray());
    return store.getAsJsonArray(name);
  }

  private JsonObject userByToken(String token) {
    String mobile = token == null ? null : tokens.get(token);
    return mobile == null ? null : userByMobile(mobile);
  }

  JsonObject userByMobile(String mobile) {
    for (JsonElement e : list("users")) {
      if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return e.getAsJsonObject();
    }
    return null;
  }

  static JsonObject login(Call c) {
    if (c.user == null) throw new Failure("请先登录");
    return c.user;
  }

  static String text(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e == null || e.isJsonNull() ? "" : e.getAsString();
  }

  static JsonArray filter(JsonArray all, Predicate<JsonObject> keep) {
    JsonArray out = new JsonArray();
    for (JsonElement e : all) if (keep.test(e.getAsJsonObject())) out.add(e);
    return out;
  }

  static JsonArray sort(JsonArray all, String field, boolean desc) {
    List<JsonElement> items = new ArrayList<>();
    all.forEach(items::add);
    Comparator<JsonElement> by = Comparator.comparing(e -> text(e.getAsJsonObject(), field),
        (a, b) -> isNumber(a) && isNumber(b) ? Double.compare(Double.parseDouble(a), Double.parseDouble(b)) : a.compareTo(b));
    items.sort(desc ? by.reversed() : by);
    JsonArray out = new JsonArray();
    items.forEach(out::add);
    return out;
  }

  private static boolean isNumber(String s) { return s.matches("-?\\d+(\\.\\d+)?"); }

  /** The page {list, totalPage, totalCount, currPage, pageSize} of currPage (1-based). */
  static JsonObject page(JsonArray all, int currPage, int pageSize) {
    JsonObject page = new JsonObject();
    JsonArray items = new JsonArray();
    int from = Math.max(0, (currPage - 1) * pageSize);
    for (int i = from; i < Math.min(all.size(), from + pageSize); i++) items.add(all.get(i));
    page.add("list", items);
    page.addProperty("totalCount", all.size());
    page.addProperty("totalPage", pageSize <= 0 ? 0 : (all.size() + pageSize - 1) / pageSize);
    page.addProperty("currPage", currPage);
    page.addProperty("pageSize", pageSize);
    return page;
  }

  static JsonObject page(JsonArray all, Call c) { return page(all, c.num("currPage", 1), c.num("pageSize", 10)); }

  static JsonObject find(JsonArray all, String field, String value) { return find(all, field, value, "未找到"); }

  /** The first item whose field is value; fails with missing when none is. */
  static JsonObject find(JsonArray all, String field, String value, String missing) {
    for (JsonElement e : all) if (text(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
    throw new Failure(missing);
  }

  /** The user's list of that name, created empty when missing. */
  static JsonArray userList(JsonObject user, String name) {
    if (!user.has(name)) user.add(name, new JsonArray());
    return user.getAsJsonArray(name);
  }

  /** One more than the largest "id" in the list (1 when it is empty). */
  static int nextId(JsonArray list) {
    int max = 0;
    for (JsonElement e : list) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
    return max + 1;
  }

  /** An id unique over all users' lists of that name. */
  int nextUserId(String name) {
    int next = 1;
    for (JsonElement u : list("users")) next = Math.max(next, nextId(userList(u.getAsJsonObject(), name)));
    return next;
  }

  /** The current time as the backend writes times. */
  static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

  // ---------------------------------------------------------------- endpoints

  /** Each area's endpoints; a new area adds its register call here. */
  private void routes() {
    AccountApi.register(this);
    HomeApi.register(this);
    HelpApi.register(this);
    ArticleApi.register(this);
    MyApi.register(this);
    ShopApi.register(this);
    OrderApi.register(this);
    AddressApi.register(this);
    ProductApi.register(this);
    ScaffoldApi.register(this);
    FileApi.register(this);
    CommunityApi.register(this);
  }

  void checkSms(Call c) {
    String code = smsCodes.get(c.str("mobile"));
    if (code == null || !code.equals(c.str("phoneCode"))) throw new Failure("验证码错误");
    smsCodes.remove(c.str("mobile"));
  }
}
