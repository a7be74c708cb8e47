/*
 * Part of the API stand-in (see ApiStandIn): job search, job detail, applying, collections, companies, reports and uploads.
 */
package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JobRoutes {
    /** Days back from today that the filter's release times 0..5 (今天 .. 半年内) reach. */
    private static final int[] RELEASE_DAYS = {0, 3, 7, 14, 30, 180};

    static void register(ApiStandIn s) {
        s.on("GET", "app/v1/user/search", req -> {
            List<JsonObject> hot = new ArrayList<>(req.state.list("searches"));
            hot.sort((a, b) -> b.get("count").getAsInt() - a.get("count").getAsInt());
            return ApiStandIn.ok(State.page(hot, 10, 1));
        });
        s.on("POST", "app/v1/collections/job/selection/{pageSize}/{pageNum}", req -> {
            JsonObject in = req.json();
            String keyword = str(in, "longStaticWorld");
            if (keyword != null && !keyword.isEmpty() && "1".equals(req.path.get("pageNum"))) {
                countSearch(req.state, keyword);
            }
            List<String> blocked = new ArrayList<>();
            for (JsonObject b : req.state.list("blacklist")) {
                if (b.get("userId").getAsString().equals(req.userId())) {
                    blocked.add(b.get("enterpriseId").getAsString());
                }
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject job : req.state.list("jobs")) {
                if (matches(job, in) && !blocked.contains(job.get("enterpriseId").getAsString())) {
                    found.add(job);
                }
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("total", found.size());
            page.put("data", State.page(found, Integer.parseInt(req.path.get("pageSize")),
                    Integer.parseInt(req.path.get("pageNum"))));
            return ApiStandIn.ok(page);
        });
        s.on("GET", "app/v1/enterprise/position/details/{positionId}", req -> {
            JsonObject job = req.state.find("jobs", "id", req.path.get("positionId"));
            return job == null ? ApiStandIn.fail("404", "岗位不存在") : ApiStandIn.ok(detail(req, job));
        });
        s.on("POST", "app/v1/info/apply", req -> {
            String user = req.userId();
            JsonObject job = req.state.find("jobs", "id", str(req.json(), "positionId"));
            if (user == null) {
                return ApiStandIn.fail("401", "请先登录");
            }
            if (job == null) {
                return ApiStandIn.fail("404", "岗位不存在");
            }
            List<JsonObject> deliveries = req.state.list("deliveries");
            synchronized (req.state) {
                if (owned(deliveries, user, "positionId", str(job, "id")) != null) {
                    return ApiStandIn.fail("500", "您已投递该岗位");
                }
                JsonObject d = new JsonObject();
                d.addProperty("userId", user);
                d.addProperty("positionId", str(job, "id"));
                d.addProperty("status", "examine");
                d.addProperty("gmtUserDelivery", LocalDate.now().toString());
                deliveries.add(d);
            }
            return ApiStandIn.ok(null);
        });
        s.on("POST", "app/v1/collections/position/{positionId}", req -> toggle(req, "collections_position", req.path.get("positionId")));
        s.on("POST", "app/v1/collections/enterprise/{enterpriseInfoId}", req -> toggle(req, "collections_enterprise", req.path.get("enterpriseInfoId")));
        s.on("GET", "app/v1/enterprise/info/{enterpriseInfoId}", req -> {
            JsonObject e = req.state.find("enterprises", "id", req.path.get("enterpriseInfoId"));
            if (e == null) {
                return ApiStandIn.fail("404", "企业不存在");
            }
            JsonObject out = e.deepCopy();
            out.addProperty("userCollectionStatus", collected(req, "collections_enterprise", str(e, "id")));
            out.add("shareResponse", share(req, str(e, "enterpriseName"), str(e, "companyProfile"), "enterprise/" + str(e, "id"), str(e, "enterpriseLogo")));
            return ApiStandIn.ok(out);
        });
        s.on("GET", "app/v1/enterprise/positions/{enterpriseInfoId}", req -> {
            JsonObject e = req.state.find("enterprises", "id", req.path.get("enterpriseInfoId"));
            if (e == null) {
                return ApiStandIn.fail("404", "企业不存在");
            }
            JsonObject head = new JsonObject();
            head.addProperty("enterpriseName", str(e, "enterpriseName"));
            head.addProperty("enterpriseNatureName", str(e, "enterpriseNatureName"));
            JsonArray positions = new JsonArray();
            for (JsonObject job : HomeRoutes.filter(req.state.list("jobs"), "enterpriseId", str(e, "id"))) {
                JsonObject p = new JsonObject();
                for (String f : new String[]{"enterpriseId", "positionName", "enterpriseName", "experience", "educationBelow", "releaseTime", "salary"}) {
                    p.add(f, job.get(f));
                }
                p.add("positionId", job.get("id"));
                p.add("positionAddress", job.get("address"));
                JsonObject hr = job.getAsJsonObject("enterpriseHrEntity");
                for (String f : new String[]{"headImageUrl", "enterpriseHrName", "position"}) {
                    p.add(f, hr.get(f));
                }
                p.addProperty("positionStatus", job.has("positionStatus") ? job.get("positionStatus").getAsInt() : 0);
                positions.add(p);
            }
            JsonObject out = new JsonObject();
            out.add("positionHeadVO", head);
            out.add("positionModuleVOList", positions);
            return ApiStandIn.ok(out);
        });
        s.on("POST", "app/v1/files/{uploadType}", req -> {
            byte[] file = req.filePart();
            if (file == null || file.length == 0) {
                return ApiStandIn.fail("400", "没有文件");
            }
            String id = req.state.newId();
            String name = req.path.get("uploadType") + "_" + id;
            req.state.files.put(name, file);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", id);
            out.put("domainUrl", req.state.base + "files/" + name);
            return ApiStandIn.ok(out);
        });
        s.on("POST", "app/v1/feedback/{type}", req -> {
            JsonObject report = req.json();
            report.addProperty("id", req.state.newId());
            report.addProperty("type", req.path.get("type"));
            report.addProperty("userId", req.userId());
            req.state.list("reports").add(report);
            return ApiStandIn.ok(null);
        });
    }

    /** Whether a job passes every criterion the search sets; an unset criterion lets every job through. */
    static boolean matches(JsonObject job, JsonObject in) {
        String keyword = str(in, "longStaticWorld");
        if (keyword != null && !keyword.isEmpty()
                && !str(job, "positionName").contains(keyword) && !str(job, "enterpriseName").contains(keyword)) {
            return false;
        }
        String city = str(in, "positionAddressCity");
        if (city != null && !city.isEmpty() && !city.startsWith(str(job, "address")) && !str(job, "address").startsWith(city)) {
            return false;
        }
        String industry = str(in, "industryCategoryId");
        if (industry != null && !industry.isEmpty() && !industry.equals(str(job, "industryId"))) {
            return false;
        }
        // The salary wheels are in 万 (10 000) a month; a job passes when its range meets the chosen one.
        if (has(in, "salaryBelow") && job.get("salaryMax").getAsInt() < in.get("salaryBelow").getAsInt() * 10000) {
            return false;
        }
        if (has(in, "salaryTop") && job.get("salaryMin").getAsInt() > in.get("salaryTop").getAsInt() * 10000) {
            return false;
        }
        if (!listHas(in, "educations", "education", str(job, "educationBelow"))
                || !listHas(in, "positionCharacters", "positionCharacter", str(job, "positionCharacter"))) {
            return false;
        }
        if (has(in, "releaseTime") && in.get("releaseTime").getAsInt() >= 0) {
            int days = RELEASE_DAYS[Math.min(in.get("releaseTime").getAsInt(), RELEASE_DAYS.length - 1)];
            return !LocalDate.parse(str(job, "releaseTime")).isBefore(LocalDate.now().minusDays(days));
        }
        return true;
    }

    /** True when the list criterion is unset or empty, or one of its entries names the value. */
    private static boolean listHas(JsonObject in, String list, String field, String value) {
        if (!has(in, list) || in.getAsJsonArray(list).size() == 0) {
            return true;
        }
        for (JsonElement e : in.getAsJsonArray(list)) {
            if (String.valueOf(value).equals(str(e.getAsJsonObject(), field))) {
                return true;
            }
        }
        return false;
    }

    /** The detail page of a job: the job, its company and what the asking user has done with it. */
    private static JsonObject detail(Req req, JsonObject job) {
        JsonObject e = req.state.find("enterprises", "id", str(job, "enterpriseId"));
        if (e == null) {
            e = new JsonObject();
        }
        JsonObject hr = job.getAsJsonObject("enterpriseHrEntity");
        JsonObject d = new JsonObject();
        d.addProperty("positionStatus", job.has("positionStatus") ? job.get("positionStatus").getAsInt() : 0);
        for (String f : new String[]{"positionName", "salary", "experience", "responsibilities", "requirements"}) {
            d.add(f, job.get(f));
        }
        for (String f : new String[]{"enterpriseLogo", "enterpriseName", "enterpriseNatureName", "listedState", "enterpriseScale",
                "specificLocation", "activeState", "chatWill", "feedbackTime", "hxUserName"}) {
            d.add(f, e.get(f));
        }
        d.add("headImageUrl", hr.get("headImageUrl"));
        d.add("enterpriseHrName", hr.get("enterpriseHrName"));
        d.add("latitude", e.get("enterpriseLatitude"));
        d.add("longitude", e.get("enterpriseLongitude"));
        d.add("enterpriseInfoId", job.get("enterpriseId"));
        JsonArray labels = new JsonArray();
        if (e.has("welfareLabels")) {
            for (JsonElement w : e.getAsJsonArray("welfareLabels")) {
                JsonObject l = new JsonObject();
                l.add("welfareLabelName", w.getAsJsonObject().get("createName"));
                labels.add(l);
            }
        }
        d.add("enterpriseWelfareLabels", labels);
        d.addProperty("userCollectionStatus", collected(req, "collections_position", str(job, "id")));
        String user = req.userId();
        d.addProperty("userDeliveryStatus", user != null && owned(req.state.list("deliveries"), user, "positionId", str(job, "id")) != null ? "1" : "0");
        // Up to three other jobs of the same industry.
        JsonArray recommendations = new JsonArray();
        for (JsonObject other : HomeRoutes.filter(req.state.list("jobs"), "industryId", str(job, "industryId"))) {
            if (other != job && recommendations.size() < 3) {
                recommendations.add(other);
            }
        }
        d.add("recommendations", recommendations);
        d.add("shareResponse", share(req, str(job, "positionName"), str(job, "enterpriseName") + " " + str(job, "salary"),
                "position/" + str(job, "id"), str(e, "enterpriseLogo")));
        return d;
    }

    private static JsonObject share(Req req, String title, String summary, String path, String picture) {
        JsonObject share = new JsonObject();
        share.addProperty("shareTitle", title);
        share.addProperty("shareSummary", summary);
        share.addProperty("shareConnectionUrl", req.state.base + path);
        share.addProperty("sharePictures", picture);
        return share;
    }

    /** Adds the user's {userId, id} entry to the list, or removes it when it is there. */
    private static Object toggle(Req req, String list, String id) {
        String user = req.userId();
        if (user == null) {
            return ApiStandIn.fail("401", "请先登录");
        }
        List<JsonObject> entries = req.state.list(list);
        synchronized (req.state) {
            JsonObject entry = owned(entries, user, "id", id);
            if (entry != null) {
                entries.remove(entry);
            } else {
                entry = new JsonObject();
                entry.addProperty("userId", user);
                entry.addProperty("id", id);
                entries.add(entry);
            }
        }
        return ApiStandIn.ok(null);
    }

    private static int collected(Req req, String list, String id) {
        String user = req.userId();
        return user != null && owned(req.state.list(list), user, "id", id) != null ? 1 : 0;
    }

    /** The entry of the user whose field has this value, or null. */
    private static JsonObject owned(List<JsonObject> entries, String user, String field, String value) {
        for (JsonObject o : entries) {
            if (user.equals(str(o, "userId")) && String.valueOf(value).equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    /** Counts a searched word for the hot searches. */
    private static void countSearch(State state, String keyword) {
        synchronized (state) {
            JsonObject log = state.find("searches", "userInfoPublicSearchLogContent", keyword);
            if (log == null) {
                log = new JsonObject();
                log.addProperty("userInfoPublicSearchLogContent", keyword);
                log.addProperty("count", 0);
                state.list("searches").add(log);
            }
            log.addProperty("count", log.get("count").getAsInt() + 1);
        }
    }

    private static boolean has(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull();
    }

    private static String str(JsonObject o, String field) {
        return has(o, field) ? o.get(field).getAsString() : null;
    }
}
