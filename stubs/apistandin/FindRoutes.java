/*
 * Part of the API stand-in (see ApiStandIn): the Find tab's discover feed and the My tab's user info.
 */
package apistandin;

public class FindRoutes {
    static void register(ApiStandIn s) {
    }
}
