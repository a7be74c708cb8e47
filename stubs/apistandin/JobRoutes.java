/*
 * Part of the API stand-in (see ApiStandIn): job search, job detail, applying, collections, companies, reports and uploads.
 */
package apistandin;

public class JobRoutes {
    static void register(ApiStandIn s) {
    }
}
