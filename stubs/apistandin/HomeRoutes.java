/*
 * Part of the API stand-in (see ApiStandIn): the Home tab's calls.
 */
package apistandin;

public class HomeRoutes {
    static void register(ApiStandIn s) {
    }
}
