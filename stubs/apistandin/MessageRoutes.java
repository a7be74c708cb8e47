/*
 * Part of the API stand-in (see ApiStandIn): messages, message categories and interview invitations.
 * The list "messages" holds each message with its category "type" (1 the secretary's, 2 the system's)
 * and, when it is for one user only, its "userId"; "messageContent" is text, a link, or (for
 * invitations, messageCategory 2, and interview notices, 3) an object the app gets as a JSON string.
 * An invitation or notice is answered once: 0 accepts it (the app's "接受" button), 1 declines it.
 */
package apistandin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageRoutes {
    static final String[] NAMES = {"", "保聘小秘书", "系统消息"};

    static void register(ApiStandIn s) {
        s.on("GET", "messages/new", req -> {
            Map<String, Object> categories = new LinkedHashMap<>();
            categories.put("bpxb", category(req, 1));
            categories.put("xtxx", category(req, 2));
            return ApiStandIn.ok(categories);
        });
        s.on("GET", "messages/{type}", req -> {
            String page = req.query.get("pageNum");
            return ApiStandIn.ok(State.page(messages(req, Integer.parseInt(req.path.get("type"))), 10,
                    page == null ? 1 : Integer.parseInt(page)));
        });
        s.on("PUT", "app/v1/user/delivery/invitation/{relPositionId}/{type}", req -> answer(req, 2, "邀请"));
        s.on("PUT", "app/v1/info/confirm/{relPositionId}/{type}", req -> answer(req, 3, "面试"));
    }

    /** The user's messages of one category (with those for everyone), newest first, as the app reads them. */
    static List<JsonObject> messages(Req req, int type) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (req.state) {
            for (JsonObject m : req.state.list("messages")) {
                if (m.get("type").getAsInt() == type
                        && (!m.has("userId") || m.get("userId").getAsString().equals(req.userId()))) {
                    JsonObject copy = m.deepCopy();
                    if (copy.get("messageContent").isJsonObject()) {
                        copy.addProperty("messageContent", copy.get("messageContent").toString());
                    }
                    out.add(copy);
                }
            }
        }
        out.sort(Comparator.comparing((JsonObject m) -> m.get("messageTime").getAsString()).reversed());
        return out;
    }

    /** A category's row of the Message tab: its name, icon and newest message. */
    static Map<String, Object> category(Req req, int type) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", NAMES[type]);
        row.put("icon", req.state.base + "files/message" + type + ".png");
        List<JsonObject> all = messages(req, type);
        if (!all.isEmpty()) {
            JsonObject newest = all.get(0);
            row.put("msgTime", newest.get("messageTime").getAsString());
            row.put("msgDigest", (newest.has("messageSummary") ? newest.get("messageSummary")
                    : newest.has("title") ? newest.get("title") : newest.get("messageContent")).getAsString());
        }
        return row;
    }

    /** Accepts (0) or declines (1) the user's pending invitation or notice of this relPositionId. */
    static Object answer(Req req, int category, String what) {
        if (req.userId() == null) {
            return ApiStandIn.fail("401002001", "请先登录");
        }
        String status = req.path.get("type");
        if (!status.equals("0") && !status.equals("1")) {
            return ApiStandIn.fail("400", "状态错误");
        }
        synchronized (req.state) {
            for (JsonObject m : req.state.list("messages")) {
                if (m.get("messageCategory").getAsInt() == category && m.has("userId")
                        && m.get("userId").getAsString().equals(req.userId())
                        && m.getAsJsonObject("messageContent").get("relPositionId").getAsString()
                        .equals(req.path.get("relPositionId"))) {
                    if (m.has("answer")) {
                        return ApiStandIn.fail("500003001", "该" + what + "已回复");
                    }
                    m.addProperty("answer", status);
                    m.addProperty("messageSummary", (status.equals("0") ? "您已接受" : "您已拒绝") + what);
                    return ApiStandIn.ok(null);
                }
            }
        }
        return ApiStandIn.fail("404", "没有这条" + what);
    }
}
