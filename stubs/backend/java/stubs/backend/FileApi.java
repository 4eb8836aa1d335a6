// Stand-in for the app's backend: /api/picture (multipart upload) and /api/annex (see StubBackend).
package stubs.backend;

import static stubs.backend.StubBackend.login;
import static stubs.backend.StubBackend.text;

import stubs.backend.StubBackend.Failure;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

final class FileApi {
  private FileApi() {}

  static void register(StubBackend b) {
    // Keeps a record of the upload (owner, name, size) and answers its path; GET of the path answers the record.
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
      b.routes.put(text(file, "path"), g -> file);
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
}
