/*
 * Part of the API stand-in (see ApiStandIn): the Find tab's discover feed and the My tab's user info.
 */
package apistandin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;

public class FindRoutes {
    static void register(ApiStandIn s) {
        s.on("GET", "app/v1/discover", req -> ApiStandIn.ok(req.state.list("discover")));
        // The page a feed item links to: the title and intro of the item that has this link.
        s.on("GET", "discover/page/{id}", req -> {
            String link = req.state.base + "discover/page/" + req.path.get("id");
            for (JsonObject module : req.state.list("discover")) {
                for (JsonElement wrapper : module.getAsJsonArray("appDiscoverElementWrapperList")) {
                    StringBuilder page = new StringBuilder();
                    boolean linked = false;
                    for (JsonElement e : wrapper.getAsJsonObject().getAsJsonArray("elements")) {
                        JsonObject element = e.getAsJsonObject();
                        linked |= link.equals(element.get("elementLink").getAsString());
                        int type = element.get("elementType").getAsInt();
                        if (type == 1 || type == 2) {
                            String tag = type == 1 ? "h2" : "p";
                            page.append('<').append(tag).append('>').append(element.get("elementValue").getAsString())
                                    .append("</").append(tag).append('>');
                        }
                    }
                    if (linked) {
                        return new ApiStandIn.Raw("text/html; charset=utf-8",
                                ("<html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
            return ApiStandIn.fail("404", "no such page");
        });
        // The header of the My tab: the user's account, the line and score of their resume ("resumes", see
        // ResumeRoutes and MineRoutes.resumeScore), and how many collections, deliveries and interviews they have.
        s.on("GET", "app/v1/info", req -> {
            JsonObject user = req.userId() == null ? null : req.state.find("users", "id", req.userId());
            if (user == null) {
                return ApiStandIn.fail("401002001", "请先登录");
            }
            JsonObject resume = req.state.find("resumes", "userId", req.userId());
            JsonObject base = resume == null || !resume.has("baseMessage") ? new JsonObject() : resume.getAsJsonObject("baseMessage");
            JsonObject info = new JsonObject();
            info.add("fullName", base.has("fullName") ? base.get("fullName") : user.get("fullName"));
            info.add("headImageUrl", user.get("headImageUrl"));
            info.add("mail", user.get("mail"));
            if (base.has("birthday")) {
                info.addProperty("age", yearsSince(base.get("birthday").getAsString()));
            }
            info.addProperty("presentAddressCity", base.has("presentAddressCity") ? base.get("presentAddressCity").getAsString() : "");
            info.addProperty("education", "");
            String graduated = null;
            String firstEntry = null;
            if (resume != null) {
                for (JsonElement e : resume.getAsJsonArray("educationExperiences")) {
                    JsonObject education = e.getAsJsonObject();
                    if (graduated == null || education.get("graduationYear").getAsString().compareTo(graduated) > 0) {
                        graduated = education.get("graduationYear").getAsString();
                        info.add("education", education.get("educationBackground"));
                    }
                }
                for (JsonElement e : resume.getAsJsonArray("workExperiences")) {
                    String entry = e.getAsJsonObject().get("entryTime").getAsString();
                    firstEntry = firstEntry == null || entry.compareTo(firstEntry) < 0 ? entry : firstEntry;
                }
            }
            info.addProperty("yearsOfWorking", firstEntry == null ? 0 : yearsSince(firstEntry));
            info.addProperty("perfection", MineRoutes.resumeScore(req.state, req.userId()));
            info.addProperty("collectionAttention", countOf(req.state, "collections_position", req.userId())
                    + countOf(req.state, "collections_enterprise", req.userId()));
            info.addProperty("myDelivery", countOf(req.state, "deliveries", req.userId()));
            info.addProperty("myInterview", countOf(req.state, "interviews", req.userId()));
            return ApiStandIn.ok(info);
        });
    }

    /** Whole years from a date written yyyy-MM or yyyy-MM-dd until today. */
    private static int yearsSince(String date) {
        return Period.between(LocalDate.parse(date.length() == 7 ? date + "-01" : date), LocalDate.now()).getYears();
    }

    /** How many items of a list belong to the user. */
    private static int countOf(State state, String list, String userId) {
        return HomeRoutes.filter(state.list(list), "userId", userId).size();
    }
}
