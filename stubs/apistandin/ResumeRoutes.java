/*
 * Part of the API stand-in (see ApiStandIn): the resume and its sections.
 */
package apistandin;

public class ResumeRoutes {
    static void register(ApiStandIn s) {
    }
}
