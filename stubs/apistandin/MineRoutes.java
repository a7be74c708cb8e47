/*
 * Part of the API stand-in (see ApiStandIn): the My tab's screens: settings, privacy, interviews, deliveries, collections, feedback, avatar.
 */
package apistandin;

public class MineRoutes {
    static void register(ApiStandIn s) {
    }
}
