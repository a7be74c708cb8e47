/*
 * Part of the API stand-in (see ApiStandIn): its in-memory state. Each named list starts as the
 * seed file of that name (seed/NAME.json, an array of objects) and then changes as routes change it.
 */
package apistandin;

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
    /** Login tokens and the user each belongs to. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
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

    public String issueToken(String userId) {
        String token = newId();
        tokens.put(token, userId);
        return token;
    }

    public String userIdFor(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Page pageNum (from 1) of pageSize items. */
    public static <T> List<T> page(List<T> all, int pageSize, int pageNum) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }
}
