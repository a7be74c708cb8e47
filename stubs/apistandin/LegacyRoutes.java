/*
 * Part of the API stand-in (see ApiStandIn): the older screens' calls (Config/Constants URLs under
 * index.php/). Requests are form posts carrying the login token as "token". Replies use that API's
 * envelopes: {message, state:"success"} or {info, status:1, datas}, as each screen reads them.
 */
package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Registers handlers on the given ApiStandIn, each reading form parameters and the shared lists in
 * req.state, and answering through the state or list envelope builders, which are LinkedHashMaps
 * so the keys keep their order. Logged-in routes resolve the token parameter through user, which
 * resume and messages build on. Ads rewrite each ad's adCode into a URL on this server, whose
 * static route draws a 64 by 32 PNG filled with a colour from the name's hash. Job lists keep jobs
 * whose tile or companyname contains the word, and the list route pages them four at a time.
 */
public class LegacyRoutes {
    static final int PAGE_SIZE = 4;
    static final String[] RESUME_FIELDS = {"name", "mobile", "intention", "city", "education", "experience"};

    static void register(ApiStandIn s) {
        s.on("POST", "index.php/api/ad/index", req -> ads(s, req));
        s.on("GET", "index.php/static/{name}", req -> new ApiStandIn.Raw("image/png", png(req.path.get("name"))));
        s.on("POST", "index.php/api/jobs/lists", req -> {
            String p = req.params().get("p");
            List<JsonObject> page = State.page(jobs(req, req.params().get("w")), PAGE_SIZE, p == null ? 1 : Integer.parseInt(p));
            return page.isEmpty() ? list("没有更多数据", 0, new JsonArray()) : list("ok", 1, ApiStandIn.GSON.toJsonTree(page));
        });
        s.on("POST", "index.php/search/page/index", req -> {
            List<JsonObject> found = jobs(req, req.params().get("w"));
            return found.isEmpty() ? list("没有找到", 0, new JsonArray()) : list("ok", 1, ApiStandIn.GSON.toJsonTree(found));
        });
        s.on("POST", "index.php/api/jobs/detail", req -> {
            JsonObject job = req.state.find("legacy_jobs", "id", String.valueOf(req.params().get("id")));
            return job == null ? list("职位不存在，返回", 0, null) : list("ok", 1, job);
        });
        s.on("POST", "index.php/api/login/pass", req -> {
            JsonObject user = req.state.find("legacy_users", "mobile", String.valueOf(req.params().get("mobile")));
            if (user == null || !user.get("password").getAsString().equals(req.params().get("password"))) {
                return state("手机号或密码错误", false, null);
            }
            JsonObject datas = new JsonObject();
            datas.addProperty("userid", user.get("userid").getAsString());
            datas.addProperty("username", user.get("username").getAsString());
            datas.addProperty("token", req.state.issueToken(user.get("userid").getAsString()));
            return state("登录成功", true, datas);
        });
        s.on("POST", "index.php/api/user/msgcount", req -> {
            String user = user(req);
            if (user == null) {
                return state("请先登录", false, null);
            }
            JsonObject datas = new JsonObject();
            datas.addProperty("count", messages(req, user, true).size());
            return state("ok", true, datas);
        });
        s.on("POST", "index.php/api/user/msg", req -> {
            String user = user(req);
            return user == null ? list("请先登录", 0, null) : list("ok", 1, ApiStandIn.GSON.toJsonTree(messages(req, user, false)));
        });
        s.on("POST", "index.php/api/user/msg_read", req -> {
            String user = user(req);
            JsonObject msg = req.state.find("legacy_messages", "id", String.valueOf(req.params().get("id")));
            if (user == null || msg == null || !user.equals(msg.get("user_id").getAsString())) {
                return state("消息不存在", false, null);
            }
            msg.addProperty("read", true);
            return state("已读", true, null);
        });
        s.on("POST", "index.php/api/user/resume_complete", req -> {
            JsonObject resume = resume(req);
            if (resume == null) {
                return list("请先登录", -1, null);
            }
            for (String f : RESUME_FIELDS) {
                if (!resume.has(f) || resume.get(f).getAsString().isEmpty()) {
                    return list("简历未完善", 0, null);
                }
            }
            return list("简历已完善", 1, null);
        });
        s.on("POST", "index.php/api/user/ucenter", req -> {
            String user = user(req);
            if (user == null) {
                return list("请先登录", 0, null);
            }
            if ("1".equals(req.params().get("resume"))) {
                return list("ok", 1, resume(req));
            }
            JsonObject u = req.state.find("legacy_users", "userid", user).deepCopy();
            u.remove("password");
            u.addProperty("unread", messages(req, user, true).size());
            return list("ok", 1, u);
        });
        s.on("POST", "index.php/api/user/resume_save", req -> {
            JsonObject resume = resume(req);
            if (resume == null) {
                return state("请先登录", false, null);
            }
            for (String f : RESUME_FIELDS) {
                String v = req.params().get(f);
                if (v != null) {
                    resume.addProperty(f, v.trim());
                }
            }
            return state("保存成功", true, null);
        });
        // The update check's URL as Constants writes it, doubled slash included; the last version is the latest.
        s.on("GET", "index.php//api/client/android", req -> {
            List<JsonObject> versions = req.state.list("legacy_versions");
            return versions.get(versions.size() - 1);
        });
        s.on("GET", "index.php/api/city/change", req -> {
            StringBuilder html = new StringBuilder("<html><body><h3>当前：" + req.params().getOrDefault("lan", "") + "</h3><ul>");
            for (JsonObject a : req.state.list("legacy_areas")) {
                html.append("<li><a href=\"javascript:jshook.forAreaResult('area_name=").append(a.get("area_name").getAsString())
                        .append("&area_id=").append(a.get("area_id").getAsString()).append("')\">")
                        .append(a.get("area_name").getAsString()).append("</a></li>");
            }
            return new ApiStandIn.Raw("text/html; charset=utf-8", html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    /** type=splash: {state, datas:[ads]}; otherwise {status:1, datas:{type:[ads], ...}} for the types asked. */
    static Object ads(ApiStandIn s, Req req) {
        String type = req.params().getOrDefault("type", "");
        if (type.equals("splash")) {
            return state("ok", true, ApiStandIn.GSON.toJsonTree(adsAt(s, req, "splash")));
        }
        JsonObject datas = new JsonObject();
        for (String t : type.split(",")) {
            if (!t.isEmpty()) {
                datas.add(t, ApiStandIn.GSON.toJsonTree(adsAt(s, req, t)));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message", "ok");
        m.put("status", 1);
        m.put("datas", datas);
        return m;
    }

    /** The ads placed at a position, their images on this server. */
    static List<JsonObject> adsAt(ApiStandIn s, Req req, String position) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ad : req.state.list("legacy_ads")) {
            if (ad.get("position").getAsString().equals(position)) {
                JsonObject copy = ad.deepCopy();
                copy.addProperty("adCode", s.url() + "index.php/static/" + ad.get("adCode").getAsString());
                out.add(copy);
            }
        }
        return out;
    }

    static List<JsonObject> jobs(Req req, String word) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject job : req.state.list("legacy_jobs")) {
            if (word == null || word.isEmpty() || job.get("tile").getAsString().contains(word)
                    || job.get("companyname").getAsString().contains(word)) {
                out.add(job);
            }
        }
        return out;
    }

    static String user(Req req) {
        return req.state.userIdFor(req.params().get("token"));
    }

    static JsonObject resume(Req req) {
        String user = user(req);
        return user == null ? null : req.state.find("legacy_resumes", "user_id", user);
    }

    static List<JsonObject> messages(Req req, String user, boolean unreadOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : req.state.list("legacy_messages")) {
            if (m.get("user_id").getAsString().equals(user) && !(unreadOnly && m.get("read").getAsBoolean())) {
                out.add(m);
            }
        }
        return out;
    }

    static Map<String, Object> state(String message, boolean ok, JsonElement datas) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message", message);
        m.put("state", ok ? "success" : "fail");
        m.put("datas", datas);
        return m;
    }

    static Map<String, Object> list(String info, int status, JsonElement datas) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("info", info);
        m.put("status", status);
        m.put("datas", datas);
        return m;
    }

    /** A small image in a colour taken from its name, so each ad shows apart. */
    static byte[] png(String name) throws Exception {
        BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 64, 32);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
