/*
 * Part of the API stand-in (see ApiStandIn): its in-memory state. Each named list starts as the
 * seed file of that name (seed/NAME.json, an array of objects) and then changes as routes change it.
 */
package apistandin;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTVerificationException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class State {
    private final Map<String, List<JsonObject>> lists = new HashMap<>();
    /** Signs the login tokens this state hands out; a reset makes the earlier ones invalid. */
    private final Algorithm tokenKey = Algorithm.HMAC256(UUID.randomUUID().toString());
    /** Uploaded files by name, served at files/NAME. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** This server's URL, for the links it hands out. */
    public final String base;

    public State(String base) {
        this.base = base;
    }

    public synchronized List<JsonObject> list(String name) {
        return lists.computeIfAbsent(name, n -> {
            List<JsonObject> items = new ArrayList<>();
            if (ApiStandIn.class.getResource("seed/" + n + ".json") != null) {
                for (JsonElement e : ApiStandIn.seed(n, base).getAsJsonArray()) {
                    items.add(e.getAsJsonObject());
                }
            }
            return items;
        });
    }

    /** The first item of a list whose field has this value, or null. */
    public synchronized JsonObject find(String list, String field, String value) {
        for (JsonObject o : list(list)) {
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * A signed login token for the user: its id is the user id, its subject the mobile, and its
     * "extra" claim holds the chat account (hx) and profile (info) as JSON strings.
     */
    public String issueToken(String userId) {
        JsonObject user = find("users", "id", userId);
        JsonObject hx = new JsonObject();
        JsonObject info = new JsonObject();
        String mobile = null;
        if (user != null) {
            hx.add("userName", user.get("hxUserName"));
            info.add("headImageUrl", user.get("headImageUrl"));
            info.add("fullName", user.get("fullName"));
            mobile = user.get("mobile").getAsString();
        }
        Map<String, Object> extra = new HashMap<>();
        extra.put("hx", hx.toString());
        extra.put("info", info.toString());
        return JWT.create().withJWTId(userId).withSubject(mobile).withClaim("extra", extra).sign(tokenKey);
    }

    /** The user of a token this state signed, or null. */
    public String userIdFor(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        try {
            return JWT.require(tokenKey).build().verify(token).getId();
        } catch (JWTVerificationException e) {
            return null;
        }
    }

    /** Page pageNum (from 1) of pageSize items. */
    public static <T> List<T> page(List<T> all, int pageSize, int pageNum) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }
}
