/*
 * Part of the API stand-in (see ApiStandIn): messages, message categories and interview invitations.
 */
package apistandin;

public class MessageRoutes {
    static void register(ApiStandIn s) {
    }
}
