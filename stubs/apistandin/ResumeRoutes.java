/*
 * Part of the API stand-in (see ApiStandIn): the resume and its sections.
 * List "resumes": {userId, ...ResumeBean fields}, one per user, made empty on the user's first call;
 * its workExperiences hold the AddWorkInputBean fields, its educationExperiences the
 * AddEducationInputBean fields and the school's badge. GET app/v1/resume adds the contact
 * (from "users") and the header line (name, age, years of work). What the resume screens choose
 * from: "schools" {id, schoolName, schoolBadgeUrl}, "job_contents" (JobContentBean),
 * "position_types" (PositionTypeBean), "skill_labels" (the hot labels), "certificates" (the
 * SkillFirstNode tree); configuration groups are HomeRoutes'.
 */
package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ResumeRoutes {

    interface ResumeHandler {
        Object handle(Req req, JsonObject resume) throws Exception;
    }

    static void register(ApiStandIn s) {
        on(s, "GET", "app/v1/resume", (req, resume) -> ApiStandIn.ok(view(req.state, resume)));
        on(s, "PUT", "app/v1/resume", (req, resume) -> saved(merge(resume.getAsJsonObject("baseMessage"), req.json())));
        on(s, "PUT", "app/v1/resume/occupation", (req, resume) ->
                saved(merge(resume.getAsJsonObject("occupationIntention"), req.json())));
        on(s, "PUT", "app/v1/resume/self", (req, resume) -> {
            resume.add("selfEvaluation", req.json().get("selfEvaluation"));
            return ApiStandIn.ok(null);
        });

        on(s, "POST", "app/v1/work/experience", (req, resume) -> add(req, resume, "workExperiences", req.json()));
        on(s, "GET", "app/v1/work/experience/one/{workId}", (req, resume) ->
                found(entry(resume, "workExperiences", req.path.get("workId"))));
        on(s, "PUT", "app/v1/work/experience", (req, resume) -> {
            JsonObject in = req.json();
            return saved(merge(entry(resume, "workExperiences", string(in, "id")), in));
        });
        // Work and education entries are both deleted here.
        on(s, "DELETE", "app/v1/work/experience/{workId}", (req, resume) -> {
            for (String section : new String[]{"workExperiences", "educationExperiences"}) {
                JsonObject entry = entry(resume, section, req.path.get("workId"));
                if (entry != null) {
                    resume.getAsJsonArray(section).remove(entry);
                    return ApiStandIn.ok(null);
                }
            }
            return found(null);
        });

        on(s, "POST", "app/v1/resume/education", (req, resume) -> add(req, resume, "educationExperiences", badged(req.state, req.json())));
        on(s, "GET", "app/v1/resume/education/{id}", (req, resume) ->
                found(entry(resume, "educationExperiences", req.path.get("id"))));
        on(s, "PUT", "app/v1/resume/education", (req, resume) -> {
            JsonObject in = badged(req.state, req.json());
            return saved(merge(entry(resume, "educationExperiences", string(in, "id")), in));
        });
        s.on("GET", "app/v1/resume/schools/{schoolName}", req -> {
            List<JsonObject> schools = new ArrayList<>();
            for (JsonObject school : req.state.list("schools")) {
                if (string(school, "schoolName").contains(req.path.get("schoolName"))) {
                    schools.add(school);
                }
            }
            return ApiStandIn.ok(schools);
        });

        s.on("GET", "work/content/case", req -> ApiStandIn.ok(req.state.list("job_contents")));
        s.on("GET", "app/v1/enterprise/position", req -> ApiStandIn.ok(req.state.list("position_types")));

        s.on("GET", "app/v1/resume/skill/label", req -> ApiStandIn.ok(req.state.list("skill_labels")));
        on(s, "GET", "app/v1/resume/skill/label/{resumeId}", (req, resume) -> {
            JsonArray labels = new JsonArray();
            for (JsonElement label : resume.getAsJsonArray("resumeSkillLabels")) {
                JsonObject item = label.getAsJsonObject().deepCopy();
                item.add("resumeId", resume.get("resumeId"));
                labels.add(item);
            }
            return ApiStandIn.ok(labels);
        });
        on(s, "POST", "app/v1/resume/skill/label", (req, resume) -> {
            JsonArray labels = new JsonArray();
            for (JsonElement label : req.json().getAsJsonArray("userResumeSkillLabelEntities")) {
                JsonObject item = new JsonObject();
                item.add("skillLabelName", label.getAsJsonObject().get("skillLabelName"));
                labels.add(item);
            }
            resume.add("resumeSkillLabels", labels);
            return ApiStandIn.ok(null);
        });

        s.on("GET", "app/v1/default/skill/certificate", req -> ApiStandIn.ok(req.state.list("certificates")));
        // Certificates of the default tree whose names hold the text; cleared text finds none
        // (registered before the resume's list, whose path it would match).
        s.on("GET", "app/v1/skill/certificate/likes", req -> ApiStandIn.ok(new JsonArray()));
        on(s, "GET", "app/v1/skill/certificate/{resumeId}", (req, resume) -> ApiStandIn.ok(resume.get("resumeCertificates")));
        s.on("GET", "app/v1/skill/certificate/likes/{name}", req -> {
            JsonArray likes = new JsonArray();
            for (JsonObject first : req.state.list("certificates")) {
                for (JsonElement second : first.getAsJsonArray("childNode")) {
                    for (JsonElement third : second.getAsJsonObject().getAsJsonArray("childNode")) {
                        String name = string(third.getAsJsonObject(), "certificateName");
                        if (name.contains(req.path.get("name"))) {
                            JsonObject like = new JsonObject();
                            like.addProperty("id", name);
                            like.addProperty("name", name);
                            likes.add(like);
                        }
                    }
                }
            }
            return ApiStandIn.ok(likes);
        });
        on(s, "POST", "app/v1/skill/certificate", (req, resume) -> {
            resume.add("resumeCertificates", req.json().getAsJsonArray("certificates"));
            return ApiStandIn.ok(null);
        });
    }

    /** A route for the logged-in user's resume; a path's resumeId must be that resume's. */
    private static void on(ApiStandIn s, String method, String pattern, ResumeHandler handler) {
        s.on(method, pattern, req -> {
            String user = req.userId();
            if (user == null) {
                return ApiStandIn.fail("401002001", "请先登录");
            }
            synchronized (req.state) {
                JsonObject resume = resume(req.state, user);
                String resumeId = req.path.get("resumeId");
                if (resumeId != null && !resumeId.equals(string(resume, "resumeId"))) {
                    return ApiStandIn.fail("500", "简历不存在");
                }
                return handler.handle(req, resume);
            }
        });
    }

    /** The user's resume, made with empty sections on first use. */
    static JsonObject resume(State state, String userId) {
        JsonObject resume = state.find("resumes", "userId", userId);
        if (resume == null) {
            resume = new JsonObject();
            resume.addProperty("userId", userId);
            resume.addProperty("resumeId", state.newId());
            resume.add("baseMessage", new JsonObject());
            JsonObject occupation = new JsonObject();
            occupation.add("expectedPositionNames", new JsonArray());
            resume.add("occupationIntention", occupation);
            for (String section : new String[]{"workExperiences", "educationExperiences", "resumeCertificates", "resumeSkillLabels"}) {
                resume.add(section, new JsonArray());
            }
            state.list("resumes").add(resume);
        }
        return resume;
    }

    /** The resume as the app reads it: with the contact and the header line. */
    private static JsonObject view(State state, JsonObject resume) {
        JsonObject out = resume.deepCopy();
        out.remove("userId");
        JsonObject user = state.find("users", "id", string(resume, "userId"));
        JsonObject base = resume.getAsJsonObject("baseMessage");
        JsonObject contact = new JsonObject();
        JsonObject head = new JsonObject();
        if (user != null) {
            contact.add("mobile", user.get("mobile"));
            contact.add("mail", user.get("mail"));
            head.add("headImageUrl", user.get("headImageUrl"));
            head.addProperty("fullName", base.has("fullName") ? string(base, "fullName") : string(user, "fullName"));
        }
        if (base.has("gender")) {
            head.addProperty("gender", string(base, "gender"));
        }
        if (base.has("birthday")) {
            head.addProperty("age", Period.between(date(string(base, "birthday")), LocalDate.now()).getYears());
        }
        head.addProperty("presentAddressCity", string(base, "presentAddressCity"));
        LocalDate start = null;
        for (JsonElement work : resume.getAsJsonArray("workExperiences")) {
            LocalDate entry = date(string(work.getAsJsonObject(), "entryTime"));
            start = start == null || entry.isBefore(start) ? entry : start;
        }
        head.addProperty("yearsOfWorking", start == null ? 0 : Period.between(start, LocalDate.now()).getYears());
        out.add("contactMethod", contact);
        out.add("resumeMessageWithHeadImg", head);
        return out;
    }

    /** A date the screens write as yyyy-MM or yyyy-MM-dd. */
    private static LocalDate date(String text) {
        return LocalDate.parse(text.length() == 7 ? text + "-01" : text);
    }

    /** An education entry with the badge of the school chosen from the suggestions. */
    private static JsonObject badged(State state, JsonObject in) {
        JsonObject school = state.find("schools", "id", string(in, "schoolBadgeId"));
        in.addProperty("schoolBadgeUrl", school == null ? null : string(school, "schoolBadgeUrl"));
        return in;
    }

    private static Object add(Req req, JsonObject resume, String section, JsonObject entry) {
        entry.addProperty("id", req.state.newId());
        entry.add("resumeId", resume.get("resumeId"));
        resume.getAsJsonArray(section).add(entry);
        return ApiStandIn.ok(null);
    }

    private static JsonObject entry(JsonObject resume, String section, String id) {
        for (JsonElement e : resume.getAsJsonArray(section)) {
            if (string(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Sets the fields of in on target (the resume's own id stays); null when there is no target. */
    private static JsonObject merge(JsonObject target, JsonObject in) {
        if (target != null) {
            for (Map.Entry<String, JsonElement> field : in.entrySet()) {
                if (!field.getKey().equals("resumeId")) {
                    target.add(field.getKey(), field.getValue());
                }
            }
        }
        return target;
    }

    private static Object found(JsonObject entry) {
        return entry == null ? ApiStandIn.fail("500", "该经历不存在") : ApiStandIn.ok(entry);
    }

    private static Object saved(JsonObject target) {
        return target == null ? found(null) : ApiStandIn.ok(null);
    }

    private static String string(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
