// Stand-in for the app's backend: the /api/* endpoints of log in, register, SMS codes, password, the user (see StubBackend).
package stubs.backend;

import static stubs.backend.StubBackend.login;
import static stubs.backend.StubBackend.text;

import stubs.backend.StubBackend.Failure;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

final class AccountApi {
  private AccountApi() {}

  static void register(StubBackend b) {
    b.routes.put("/api/phoneNumberCode", c -> {
      if (!c.str("mobile").matches("1\\d{10}")) throw new Failure("手机号格式不正确");
      String code = String.format("%06d", (int) (Math.random() * 1_000_000));
      b.smsCodes.put(c.str("mobile"), code);
      // the SMS gateway's stand-in: the code goes to the server's log, where a person reads it
      System.out.println("stub backend: SMS code for " + c.str("mobile") + " is " + code);
      return new JsonPrimitive("验证码已发送");
    });
    b.routes.put("/api/login", c -> {
      JsonObject user = b.userByMobile(c.str("mobile"));
      if (user == null) throw new Failure("该手机号未注册");
      if (!text(user, "password").equals(c.str("password"))) throw new Failure("密码错误");
      String token = UUID.randomUUID().toString().replace("-", "");
      b.tokens.put(token, c.str("mobile"));
      JsonObject log = new JsonObject();
      log.addProperty("token", token);
      // the app reads expire in milliseconds (HomeView.LoginExpired)
      log.addProperty("expire", b.store.getAsJsonObject("settings").get("tokenExpireDays").getAsInt() * 86_400_000);
      return log;
    });
    b.routes.put("/api/register", c -> {
      if (b.userByMobile(c.str("mobile")) != null) throw new Failure("该手机号已注册");
      if (c.str("password").isEmpty()) throw new Failure("请输入密码");
      JsonObject inviter = c.str("parentMobile").isEmpty() ? null : b.userByMobile(c.str("parentMobile"));
      if (!c.str("parentMobile").isEmpty() && inviter == null) throw new Failure("邀请人不存在");
      b.checkSms(c);
      JsonObject user = new JsonObject();
      user.addProperty("mobile", c.str("mobile"));
      user.addProperty("password", c.str("password"));
      JsonObject info = b.store.getAsJsonObject("settings").getAsJsonObject("newUserInfo").deepCopy();
      info.addProperty("id", b.list("users").size() + 1);
      info.addProperty("userAccount", c.str("mobile"));
      info.addProperty("userName", c.str("mobile"));
      if (inviter != null) {
        info.add("parentUserName", inviter.getAsJsonObject("info").get("userName"));
        info.add("parentUserAccount", inviter.getAsJsonObject("info").get("userAccount"));
      }
      user.add("info", info);
      user.add("account", b.store.getAsJsonObject("settings").getAsJsonObject("newUserAccount").deepCopy());
      b.list("users").add(user);
      // the app requires a "data" field here (LogOnPresenter.getRegister)
      return new JsonPrimitive("注册成功");
    });
    b.routes.put("/api/updatePwd", c -> {
      JsonObject user = b.userByMobile(c.str("mobile"));
      if (user == null) throw new Failure("该手机号未注册");
      if (c.str("password").isEmpty()) throw new Failure("请输入密码");
      b.checkSms(c);
      user.addProperty("password", c.str("password"));
      return new JsonPrimitive("密码修改成功");
    });
    b.routes.put("/api/logout", c -> {
      b.tokens.remove(c.query.get("token"));
      return null;
    });
    b.routes.put("/api/userInfo", c -> login(c).get("info"));
  }
}
