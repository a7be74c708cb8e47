/*
 * Part of the API stand-in (see ApiStandIn): the My tab's screens: settings, privacy, interviews, deliveries, collections, feedback, avatar.
 * Lists: "blacklist" {userId, enterpriseId}; "interviews" {userId, interviewTimeYearMonthDay, interviewTimeHourMin,
 * interviewStatus, ...}; "deliveries" {userId, positionId, status, gmtUserDelivery} (status "examine", "interview"
 * or "inappropriate"; the job's fields are filled in from "jobs"); "collections_position" and "collections_enterprise"
 * {userId, id}; "feedbacks"; "versions" (the last one is the latest release); the resume score reads "resumes".
 */
package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers My-tab handlers, most of them through on, which answers 401002001 when the request has
 * no user and otherwise passes the user id to the handler. mine filters a list by userId while
 * holding the state's lock, newestFirst reverses that result so later entries come first, and page
 * wraps the results as {total, data} using the route's pageSize and pageNum path values.
 * Deliveries copy each entry and fill in missing job and company fields. Interviews are sorted by
 * day and time and grouped per day before paging, so paging counts days. The resume score is the
 * share of seven sections that filled finds non-empty, rounded down: 3 of 7 gives 42.
 */
public class MineRoutes {
    /** The resume's sections that count for its score, as ResumeBean names them. */
    private static final String[] RESUME_SECTIONS = {"baseMessage", "occupationIntention", "workExperiences",
            "educationExperiences", "selfEvaluation", "resumeSkillLabels", "resumeCertificates"};

    interface UserHandler {
        Object handle(Req req, String userId) throws Exception;
    }

    static void register(ApiStandIn s) {
        on(s, "GET", "app/v1/collections/collect/position/{pageSize}/{pageNum}", (req, user) -> {
            List<JsonObject> jobs = new ArrayList<>();
            for (JsonObject c : newestFirst(req.state, "collections_position", user)) {
                JsonObject job = req.state.find("jobs", "id", string(c, "id"));
                if (job != null) {
                    jobs.add(job);
                }
            }
            return page(req, jobs);
        });
        on(s, "GET", "app/v1/collections/collect/company/{pageSize}/{pageNum}", (req, user) -> {
            List<JsonObject> companies = new ArrayList<>();
            for (JsonObject c : newestFirst(req.state, "collections_enterprise", user)) {
                JsonObject company = req.state.find("enterprises", "id", string(c, "id"));
                if (company != null) {
                    companies.add(company);
                }
            }
            return page(req, companies);
        });
        on(s, "GET", "app/v1/user/delivery/{pageSize}/{pageNum}", (req, user) -> page(req, deliveries(req.state, user, null)));
        on(s, "GET", "app/v1/user/delivery/{type}/{pageSize}/{pageNum}", (req, user) ->
                page(req, deliveries(req.state, user, req.path.get("type"))));
        // Interviews by day: "group" holds those still to come, "all" every one with its status.
        on(s, "GET", "app/v1/interview/group/{pageSize}/{pageNum}", (req, user) -> interviews(req, user, "待面试"));
        on(s, "GET", "app/v1/interview/all/{pageSize}/{pageNum}", (req, user) -> interviews(req, user, null));
        on(s, "GET", "app/v1/blacklist", (req, user) -> {
            List<Map<String, Object>> blocked = new ArrayList<>();
            for (JsonObject b : mine(req.state, "blacklist", user)) {
                JsonObject company = req.state.find("enterprises", "id", string(b, "enterpriseId"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("enterpriseId", string(b, "enterpriseId"));
                row.put("firmName", company == null ? null : string(company, "enterpriseName"));
                blocked.add(row);
            }
            return ApiStandIn.ok(blocked);
        });
        on(s, "POST", "app/v1/blacklist/{enterpriseInfoId}", (req, user) -> {
            String id = req.path.get("enterpriseInfoId");
            if (req.state.find("enterprises", "id", id) == null) {
                return ApiStandIn.fail("500002001", "该公司尚未入驻");
            }
            synchronized (req.state) {
                if (blocked(req.state, user, id) == null) {
                    JsonObject b = new JsonObject();
                    b.addProperty("userId", user);
                    b.addProperty("enterpriseId", id);
                    req.state.list("blacklist").add(b);
                }
            }
            return ApiStandIn.ok(null);
        });
        on(s, "GET", "app/v1/info/black/{enterpriseId}", (req, user) -> {
            synchronized (req.state) {
                req.state.list("blacklist").remove(blocked(req.state, user, req.path.get("enterpriseId")));
            }
            return ApiStandIn.ok(null);
        });
        // Companies whose name holds the text, for the blacklist's suggestions.
        on(s, "GET", "app/v1/info/{enterpriseName}", (req, user) -> {
            List<Map<String, Object>> found = new ArrayList<>();
            String text = req.path.get("enterpriseName").trim();
            for (JsonObject company : req.state.list("enterprises")) {
                if (!text.isEmpty() && string(company, "enterpriseName").contains(text)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", string(company, "id"));
                    row.put("enterpriseName", string(company, "enterpriseName"));
                    found.add(row);
                }
            }
            return ApiStandIn.ok(found);
        });
        on(s, "PUT", "app/v1/info/settings", (req, user) -> {
            JsonObject in = req.json();
            JsonObject u = req.state.find("users", "id", user);
            u.add("pushDontDisturb", in.get("pushDontDisturb"));
            u.add("smsOpen", in.get("smsOpen"));
            return ApiStandIn.ok(null);
        });
        on(s, "PUT", "app/v1/info/profile", (req, user) -> {
            JsonObject in = req.json();
            JsonObject u = req.state.find("users", "id", user);
            u.add("headImageUrl", in.get("headImageUrl"));
            return ApiStandIn.ok(null);
        });
        on(s, "POST", "app/v1/feedback", (req, user) -> {
            JsonObject feedback = req.json();
            feedback.addProperty("userId", user);
            synchronized (req.state) {
                req.state.list("feedbacks").add(feedback);
            }
            return ApiStandIn.ok(null);
        });
        on(s, "GET", "app/v1/resume/score", (req, user) -> {
            Map<String, Object> score = new LinkedHashMap<>();
            score.put("score", resumeScore(req.state, user));
            return ApiStandIn.ok(score);
        });
        s.on("GET", "version/android", req -> {
            List<JsonObject> versions = req.state.list("versions");
            return ApiStandIn.ok(versions.isEmpty() ? null : versions.get(versions.size() - 1));
        });
    }

    /** The share (0 to 100) of the resume's sections that are filled in. */
    public static int resumeScore(State state, String userId) {
        JsonObject resume = state.find("resumes", "userId", userId);
        int filled = 0;
        for (String section : RESUME_SECTIONS) {
            if (resume != null && filled(resume.get(section))) {
                filled++;
            }
        }
        return filled * 100 / RESUME_SECTIONS.length;
    }

    private static boolean filled(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return false;
        }
        if (e.isJsonArray()) {
            return e.getAsJsonArray().size() > 0;
        }
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                if (!field.getKey().equals("resumeId") && filled(field.getValue())) {
                    return true;
                }
            }
            return false;
        }
        return !e.getAsString().trim().isEmpty();
    }

    /** The user's deliveries of this status (or all), newest first, each with its job's fields. */
    private static List<JsonObject> deliveries(State state, String user, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : newestFirst(state, "deliveries", user)) {
            if (status != null && !status.equals(string(d, "status"))) {
                continue;
            }
            JsonObject row = d.deepCopy();
            JsonObject job = state.find("jobs", "id", string(d, "positionId"));
            JsonObject company = job == null ? null : state.find("enterprises", "id", string(job, "enterpriseId"));
            for (String field : new String[]{"positionName", "enterpriseName", "salary", "enterpriseLogo"}) {
                JsonObject from = field.equals("enterpriseLogo") ? company : job;
                if (!row.has(field) && from != null && from.has(field)) {
                    row.add(field, from.get(field));
                }
            }
            out.add(row);
        }
        return out;
    }

    private static Object interviews(Req req, String user, String status) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject i : mine(req.state, "interviews", user)) {
            if (status == null || status.equals(string(i, "interviewStatus"))) {
                mine.add(i);
            }
        }
        mine.sort(Comparator.comparing((JsonObject i) -> string(i, "interviewTimeYearMonthDay"))
                .thenComparing(i -> string(i, "interviewTimeHourMin")));
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject i : mine) {
            days.computeIfAbsent(string(i, "interviewTimeYearMonthDay"), d -> new JsonArray()).add(i);
        }
        List<JsonObject> groups = new ArrayList<>();
        for (Map.Entry<String, JsonArray> day : days.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("interviewTimeYearMonthDay", day.getKey());
            group.add("data", day.getValue());
            groups.add(group);
        }
        return page(req, groups);
    }

    private static JsonObject blocked(State state, String user, String enterpriseId) {
        for (JsonObject b : mine(state, "blacklist", user)) {
            if (string(b, "enterpriseId").equals(enterpriseId)) {
                return b;
            }
        }
        return null;
    }

    private static List<JsonObject> mine(State state, String list, String user) {
        synchronized (state) {
            return HomeRoutes.filter(state.list(list), "userId", user);
        }
    }

    private static List<JsonObject> newestFirst(State state, String list, String user) {
        List<JsonObject> items = mine(state, list, user);
        Collections.reverse(items);
        return items;
    }

    /** A page {total, data} of the items, by the route's {pageSize} and {pageNum}. */
    private static Object page(Req req, List<JsonObject> items) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", items.size());
        page.put("data", State.page(items, Integer.parseInt(req.path.get("pageSize")),
                Integer.parseInt(req.path.get("pageNum"))));
        return ApiStandIn.ok(page);
    }

    /** A route that needs a login; the handler gets the user's id. */
    private static void on(ApiStandIn s, String method, String pattern, UserHandler handler) {
        s.on(method, pattern, req -> {
            String user = req.userId();
            return user == null ? ApiStandIn.fail("401002001", "请先登录") : handler.handle(req, user);
        });
    }

    private static String string(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
