/*
 * Part of the API stand-in (see ApiStandIn): login, registration, SMS and e-mail codes, passwords, phone binding.
 * Users are the list "users"; the codes it sends are kept in "sms_codes" and "mail_codes", where a test
 * (or a try by hand) reads them, as a user would read the message.
 */
package apistandin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Random;

/**
 * Registers handlers that read a JSON body and answer through ApiStandIn.ok or fail with a code;
 * passwords arrive Base64-encoded and are stored decoded. Each accepted code request appends a
 * six-digit code to sms_codes. The sms helper checks only the newest code of a type for a mobile,
 * so an earlier code stops matching once a new one is sent, and used removes a code after
 * registration, reset, binding or a mobile change. A reset takes two calls: validation marks the
 * code verified, then reset/password requires that mark on the given codeId. WeChat sign-in
 * without a linked user stores the profile in wx_profiles for bind/phone, which creates or links
 * the user and issues a token. Additions to and removals from shared lists are made while holding
 * the state's lock.
 */
public class LoginRoutes {
    /** The code WeChat sign-in answers while the WeChat account has no phone bound. */
    static final String WX_NOT_BOUND = "500001014";
    private static final Random RANDOM = new Random();

    static void register(ApiStandIn s) {
        s.on("POST", "app/authentication/login", req -> {
            JsonObject in = req.json();
            JsonObject user = req.state.find("users", "mobile", string(in, "userName"));
            if (user == null || !string(user, "password").equals(decode(string(in, "password")))) {
                return ApiStandIn.fail("500001001", "用户名或密码错误");
            }
            return ApiStandIn.ok(req.state.issueToken(string(user, "id")));
        });
        s.on("GET", "app/authentication/sms/{smsType}/{phoneNum}", req -> {
            String type = req.path.get("smsType");
            String mobile = req.path.get("phoneNum");
            JsonObject user = req.state.find("users", "mobile", mobile);
            if (type.equals("register") && user != null) {
                return ApiStandIn.fail("500001002", "该手机号已注册");
            }
            if (type.equals("reset") && user == null) {
                return ApiStandIn.fail("500001003", "该手机号未注册");
            }
            if (type.equals("modify_self_mobile")) {
                if (req.userId() == null) {
                    return ApiStandIn.fail("401002001", "请先登录");
                }
                if (user != null) {
                    return ApiStandIn.fail("500001004", "该手机号已被绑定");
                }
            }
            JsonObject sms = new JsonObject();
            sms.addProperty("id", req.state.newId());
            sms.addProperty("type", type);
            sms.addProperty("mobile", mobile);
            sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            sms.addProperty("verified", false);
            synchronized (req.state) {
                req.state.list("sms_codes").add(sms);
            }
            return ApiStandIn.ok(string(sms, "id"));
        });
        // Checks a reset code; the id it answers with then stands for the checked code.
        s.on("PUT", "app/authentication/v1/validation/sms/code", req -> {
            JsonObject in = req.json();
            JsonObject sms = sms(req.state, null, "reset", string(in, "mobile"), string(in, "code"));
            if (sms == null) {
                return ApiStandIn.fail("500001005", "验证码错误");
            }
            sms.addProperty("verified", true);
            return ApiStandIn.ok(string(sms, "id"));
        });
        s.on("PUT", "app/authentication/v1/reset/password", req -> {
            JsonObject in = req.json();
            JsonObject sms = req.state.find("sms_codes", "id", string(in, "codeId"));
            if (sms == null || !sms.get("verified").getAsBoolean()) {
                return ApiStandIn.fail("500001006", "验证码已失效");
            }
            JsonObject user = req.state.find("users", "mobile", string(sms, "mobile"));
            user.addProperty("password", decode(string(in, "password")));
            used(req.state, sms);
            return ApiStandIn.ok(null);
        });
        s.on("PUT", "app/authentication/v1/reset/password/old", req -> {
            JsonObject in = req.json();
            JsonObject user = req.userId() == null ? null : req.state.find("users", "id", req.userId());
            if (user == null) {
                return ApiStandIn.fail("401002001", "请先登录");
            }
            if (!string(user, "password").equals(decode(string(in, "oldPassword")))) {
                return ApiStandIn.fail("500001007", "原密码错误");
            }
            user.addProperty("password", decode(string(in, "newPassword")));
            return ApiStandIn.ok(null);
        });
        // The Sms-Type header carries the id that the code request answered with.
        s.on("POST", "app/authentication/register", req -> {
            JsonObject in = req.json();
            String mobile = string(in, "phoneNum");
            JsonObject sms = sms(req.state, req.header("Sms-Type"), "register", mobile, string(in, "validateCode"));
            if (sms == null) {
                return ApiStandIn.fail("500001005", "验证码错误");
            }
            if (req.state.find("users", "mobile", mobile) != null) {
                return ApiStandIn.fail("500001002", "该手机号已注册");
            }
            JsonObject user = newUser(req.state, mobile);
            user.addProperty("password", decode(string(in, "password")));
            used(req.state, sms);
            return ApiStandIn.ok(null);
        });
        s.on("POST", "app/authentication/register/wx", req -> {
            JsonObject in = req.json();
            String unionId = string(in, "unionId");
            if (unionId.isEmpty()) {
                return ApiStandIn.fail("500001008", "微信授权失败");
            }
            JsonObject user = req.state.find("users", "wxUnionId", unionId);
            if (user != null) {
                return ApiStandIn.ok(req.state.issueToken(string(user, "id")));
            }
            // Kept for the phone binding that follows.
            synchronized (req.state) {
                List<JsonObject> profiles = req.state.list("wx_profiles");
                profiles.remove(req.state.find("wx_profiles", "unionId", unionId));
                profiles.add(in);
            }
            return ApiStandIn.fail(WX_NOT_BOUND, "请绑定手机号");
        });
        s.on("POST", "app/authentication/bind/phone", req -> {
            JsonObject in = req.json();
            String mobile = string(in, "phoneNum");
            JsonObject profile = req.state.find("wx_profiles", "unionId", string(in, "wxUnionId"));
            JsonObject sms = sms(req.state, req.header("Sms-Type"), "bind", mobile, string(in, "validateCode"));
            if (sms == null) {
                return ApiStandIn.fail("500001005", "验证码错误");
            }
            if (profile == null) {
                return ApiStandIn.fail("500001008", "微信授权失败");
            }
            JsonObject user = req.state.find("users", "mobile", mobile);
            if (user == null) {
                user = newUser(req.state, mobile);
                user.add("fullName", profile.get("name"));
                user.add("headImageUrl", profile.get("iconUrl"));
            }
            user.add("wxUnionId", profile.get("unionId"));
            used(req.state, sms);
            return ApiStandIn.ok(req.state.issueToken(string(user, "id")));
        });
        s.on("PUT", "app/v1/resume/contact", req -> {
            JsonObject in = req.json();
            JsonObject user = req.userId() == null ? null : req.state.find("users", "id", req.userId());
            if (user == null) {
                return ApiStandIn.fail("401002001", "请先登录");
            }
            String mobile = string(in, "mobile");
            JsonObject sms = sms(req.state, null, "modify_self_mobile", mobile, string(in, "code"));
            if (sms == null) {
                return ApiStandIn.fail("500001005", "验证码错误");
            }
            user.addProperty("mobile", mobile);
            used(req.state, sms);
            return ApiStandIn.ok(null);
        });
        // Sends the confirmation link for a new mail address: the link ends in the code kept here.
        s.on("POST", "app/v1/validation/mail/code", req -> {
            JsonObject in = req.json();
            if (req.userId() == null) {
                return ApiStandIn.fail("401002001", "请先登录");
            }
            JsonObject mail = new JsonObject();
            mail.addProperty("userId", req.userId());
            mail.addProperty("mail", string(in, "newMailAddress"));
            mail.addProperty("code", req.state.newId());
            mail.addProperty("link", req.state.base + "mail/confirm/" + string(mail, "code"));
            synchronized (req.state) {
                req.state.list("mail_codes").add(mail);
            }
            return ApiStandIn.ok(null);
        });
        // The confirmation link of the mail: opening it binds the address.
        s.on("GET", "mail/confirm/{code}", req -> {
            JsonObject mail = req.state.find("mail_codes", "code", req.path.get("code"));
            if (mail == null) {
                return "<html><body>链接已失效</body></html>";
            }
            req.state.find("users", "id", string(mail, "userId")).add("mail", mail.get("mail"));
            synchronized (req.state) {
                req.state.list("mail_codes").remove(mail);
            }
            return "<html><body>邮箱已绑定</body></html>";
        });
    }

    /** The latest unused code of this type sent to the mobile, if it is this code (and has this id). */
    private static JsonObject sms(State state, String id, String type, String mobile, String code) {
        synchronized (state) {
            List<JsonObject> codes = state.list("sms_codes");
            for (int i = codes.size() - 1; i >= 0; i--) {
                JsonObject sms = codes.get(i);
                if (string(sms, "type").equals(type) && string(sms, "mobile").equals(mobile)) {
                    boolean right = string(sms, "code").equals(code) && (id == null || string(sms, "id").equals(id));
                    return right ? sms : null;
                }
            }
            return null;
        }
    }

    private static void used(State state, JsonObject sms) {
        synchronized (state) {
            state.list("sms_codes").remove(sms);
        }
    }

    private static JsonObject newUser(State state, String mobile) {
        JsonObject user = new JsonObject();
        String id = state.newId();
        user.addProperty("id", id);
        user.addProperty("mobile", mobile);
        user.addProperty("fullName", mobile);
        user.addProperty("hxUserName", "hx_" + id);
        synchronized (state) {
            state.list("users").add(user);
        }
        return user;
    }

    /** A password as the app sends it: Base64 of its UTF-8 bytes. */
    private static String decode(String encoded) {
        try {
            return new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String string(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
