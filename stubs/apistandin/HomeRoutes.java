/*
 * Part of the API stand-in (see ApiStandIn): the Home tab's calls (banners, configuration groups,
 * the paged job list) and the images it links to.
 */
package apistandin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeRoutes {
    static void register(ApiStandIn s) {
        s.on("GET", "v1/banner/search/banners/{type}", req -> ApiStandIn.ok(
                filter(req.state.list("banners"), "bannerType", req.path.get("type"))));
        s.on("GET", "app/configuration/{configGroupName}", req -> ApiStandIn.ok(
                filter(req.state.list("configuration"), "configGroupName", req.path.get("configGroupName"))));
        s.on("GET", "app/v1/enterprise/station/{pageSize}/{pageNum}", req -> {
            List<JsonObject> jobs = req.state.list("jobs");
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("total", jobs.size());
            page.put("data", State.page(jobs, Integer.parseInt(req.path.get("pageSize")),
                    Integer.parseInt(req.path.get("pageNum"))));
            return ApiStandIn.ok(page);
        });
        s.on("GET", "files/{name}", req -> {
            byte[] file = req.state.files.get(req.path.get("name"));
            return new ApiStandIn.Raw("image/png", file != null ? file
                    : ApiStandIn.readAll(ApiStandIn.class.getResourceAsStream("seed/placeholder.png")));
        });
    }

    /** The items whose field equals value. */
    static List<JsonObject> filter(List<JsonObject> items, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                out.add(o);
            }
        }
        return out;
    }
}
