/*
 * Common HTTP status codes as int fields for comparing response codes. statusFailed is negative,
 * so no real HTTP response code can ever equal it.
 */
package app.api;

public class HttpStatus {
    public static int statusOk = 200;
    public static int statusFailed = -200;
    public static int statusBadRequest = 400;
    public static int statusUnauthorized = 401;
    public static int statusForbidden = 403;
    public static int statusNotFound = 404;
    public static int statusServerError = 500;
    public static int statusNotImplemented = 501;
    public static int statusBadGateway = 502;
}
