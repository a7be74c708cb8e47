/*
 * Part of the API stand-in (see ApiStandIn): login, registration, SMS and e-mail codes, passwords, phone binding.
 */
package apistandin;

public class LoginRoutes {
    static void register(ApiStandIn s) {
    }
}
