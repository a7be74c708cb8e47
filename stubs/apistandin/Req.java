/*
 * Part of the API stand-in (see ApiStandIn): one request as a route sees it.
 */
package apistandin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Wraps one HttpExchange for a route: the method, path parameters and already-read body are fixed
 * when it is built, and the query string is decoded once into an ordered map. Its helpers read the
 * body as UTF-8 text, as JSON (an empty object unless it starts with "{"), as form fields laid
 * over the query, as the token's user through State, or as the first multipart file part.
 */
public class Req {
    public final String method;
    public final Map<String, String> path;
    public final Map<String, String> query;
    public final byte[] body;
    public final State state;
    private final HttpExchange exchange;

    Req(HttpExchange ex, Map<String, String> path, byte[] body, State state) {
        this.exchange = ex;
        this.method = ex.getRequestMethod();
        this.path = path;
        this.query = parseForm(ex.getRequestURI().getRawQuery());
        this.body = body;
        this.state = state;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The JSON body, or an empty object. */
    public JsonObject json() {
        String t = text().trim();
        return t.startsWith("{") ? JsonParser.parseString(t).getAsJsonObject() : new JsonObject();
    }

    /** Query and form-encoded body parameters together. */
    public Map<String, String> params() {
        Map<String, String> all = new LinkedHashMap<>(query);
        String type = header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            all.putAll(parseForm(text()));
        }
        return all;
    }

    /** The user whose token the Authorization header carries, or null. */
    public String userId() {
        return state.userIdFor(header("Authorization"));
    }

    /** The bytes of the first file part of a multipart body, or null. */
    public byte[] filePart() {
        String type = header("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return null;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head >= 0 && part.substring(0, head).contains("filename=")) {
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                m.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return m;
    }
}
