/*
 * Part of the API stand-in (see ApiStandIn): the Find tab's discover feed and the My tab's user info.
 */
package apistandin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class FindRoutes {
    /** The user's fields that the My tab shows, as MyInfoBean names them. */
    private static final String[] INFO_FIELDS = {"fullName", "headImageUrl", "mail", "age", "presentAddressCity",
            "education", "yearsOfWorking", "perfection"};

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
                        return "<html><body>" + page + "</body></html>";
                    }
                }
            }
            return ApiStandIn.fail("404", "no such page");
        });
        s.on("GET", "app/v1/info", req -> {
            JsonObject user = req.userId() == null ? null : req.state.find("users", "id", req.userId());
            if (user == null) {
                return ApiStandIn.fail("401002001", "请先登录");
            }
            JsonObject info = new JsonObject();
            for (String field : INFO_FIELDS) {
                if (user.has(field)) {
                    info.add(field, user.get(field));
                }
            }
            info.addProperty("collectionAttention", countOf(req.state, "collections_position", user)
                    + countOf(req.state, "collections_enterprise", user));
            info.addProperty("myDelivery", countOf(req.state, "deliveries", user));
            info.addProperty("myInterview", countOf(req.state, "interviews", user));
            return ApiStandIn.ok(info);
        });
    }

    /** How many items of a list belong to the user. */
    private static int countOf(State state, String list, JsonObject user) {
        return HomeRoutes.filter(state.list(list), "userId", user.get("id").getAsString()).size();
    }
}
