// Stand-in for the app's backend: /api/picture (multipart upload) and /api/annex, and the files it serves: the
// uploads, and a placeholder for each image the data names (see StubBackend).
package stubs.backend;

import static stubs.backend.StubBackend.login;
import static stubs.backend.StubBackend.text;

import stubs.backend.StubBackend.Failure;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLConnection;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class FileApi {
  private FileApi() {}

  /** Plain placeholder images (one solid shape each) in data/images. */
  private static final String[] PLACEHOLDERS = {"images/circle.png", "images/square.png", "images/triangle.png", "images/diamond.png"};

  static void register(StubBackend b) {
    // The uploaded bytes by path, served back as they came by a GET of the path, also under the
    // config's fileBaseUrl (/files/ + path).
    Map<String, byte[]> stored = new ConcurrentHashMap<>();
    com.sun.net.httpserver.HttpHandler serve = ex -> {
      String path = ex.getRequestURI().getPath().replaceFirst("^/files/+", "/");
      byte[] data = stored.get(path);
      String type = URLConnection.guessContentTypeFromName(path);
      // an image the data names (banners, icons, products …) answers a placeholder, picked by its name
      if (data == null && type != null && type.startsWith("image/") && named(b, path)) {
        data = b.file(PLACEHOLDERS[Math.floorMod(path.hashCode(), PLACEHOLDERS.length)]);
        type = "image/png";
      }
      if (data == null) {
        ex.sendResponseHeaders(404, -1);
      } else {
        ex.getResponseHeaders().add("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, data.length);
        ex.getResponseBody().write(data);
      }
      ex.close();
    };
    b.contexts.put("/upload/", serve);
    b.contexts.put("/files/", serve);
    // Stores the upload (its bytes, and a record of owner, name and size) and answers its path.
    b.routes.put("/api/picture", c -> {
      if (!c.body.has("fileSize")) throw new Failure("请选择文件");
      String name = c.str("fileName");
      String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
      JsonObject file = new JsonObject();
      file.addProperty("path", "/upload/" + UUID.randomUUID().toString().replace("-", "") + ext);
      file.addProperty("fileName", name);
      file.add("fileSize", c.body.get("fileSize"));
      file.add("userAccount", login(c).getAsJsonObject("info").get("userAccount"));
      b.list("files").add(file);
      stored.put(text(file, "path"), Base64.getDecoder().decode(c.str("fileBytes")));
      return file.get("path");
    });
    // An annex record for an uploaded picture; answers its id.
    b.routes.put("/api/annex", c -> {
      login(c);
      StubBackend.find(b.list("files"), "path", c.str("imageAnnex"));
      JsonObject annex = new JsonObject();
      annex.addProperty("id", b.list("annexes").size() + 1);
      annex.addProperty("imageAnnex", c.str("imageAnnex"));
      b.list("annexes").add(annex);
      return new JsonPrimitive(annex.get("id").getAsString());
    });
  }

  /** Whether a text in the store is this path (with or without its leading "/"). */
  private static boolean named(StubBackend b, String path) {
    synchronized (b) { return names(b.store, path); }
  }

  private static boolean names(JsonElement e, String path) {
    if (e.isJsonPrimitive()) return path.equals(e.getAsString()) || path.equals("/" + e.getAsString());
    if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (names(x, path)) return true;
    if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) if (names(x.getValue(), path)) return true;
    return false;
  }
}
